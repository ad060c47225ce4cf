/*
 * Turns twitter4j's asynchronous results into toasts on the owning activity: a posted status shows
 * its text, and any failure shows the exception's message.
 */
package sf.sweetjewels.android.twitter;

import sf.sweetjewels.android.base.JewelsBaseActivity;

import twitter4j.Status;
import twitter4j.TwitterAdapter;
import twitter4j.TwitterException;
import twitter4j.TwitterMethod;

/**
 * Tells the player by toast how a tweet ended. It is called on twitter4j's dispatcher thread.
 */
public class TwitterListenerImpl extends TwitterAdapter {

	private JewelsBaseActivity owner;

	public TwitterListenerImpl(JewelsBaseActivity activity) {
		owner = activity;
	}

	@Override
	public void updatedStatus(Status status) {
		// showToastLongMessage posts to the UI thread, so calling it from the dispatcher thread is
		// allowed.
		owner.showToastLongMessage("Tweet posted: " + status.getText());
	}

	@Override
	public void onException(TwitterException te, TwitterMethod method) {
		owner.showToastLongMessage("Tweet failed: " + te.getMessage());
	}
}
