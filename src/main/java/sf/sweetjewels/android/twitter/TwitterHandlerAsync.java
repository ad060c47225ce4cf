/*
 * Wraps a twitter4j AsyncTwitter that the factory creates, with a TwitterListenerImpl built from
 * the owning activity attached to it. Both postTweet methods pass the message straight to
 * updateStatus, which returns at once and reports its outcome to the attached listeners.
 */
package sf.sweetjewels.android.twitter;

import sf.sweetjewels.android.base.JewelsBaseActivity;

import twitter4j.AsyncTwitter;
import twitter4j.AsyncTwitterFactory;
import twitter4j.TwitterListener;

public class TwitterHandlerAsync {

	private AsyncTwitter twitter;
	private TwitterListenerImpl listener;
	private JewelsBaseActivity owner;

	@SuppressWarnings("unused")
	protected TwitterHandlerAsync() {
	}

	public TwitterHandlerAsync(JewelsBaseActivity activity) {
		owner = activity;
		listener = new TwitterListenerImpl(activity);
		twitter = newAsyncTwitter(listener);
	}

	@SuppressWarnings("deprecation")
	public void postTweet(final String message) {

		twitter.updateStatus(message);
	}

	@SuppressWarnings("deprecation")
	public void postTweet2(final String message) {

		twitter.updateStatus(message);
	}

	/**
	 * Attaches the listener before the instance leaves this method, so it is registered before any
	 * update is sent.
	 */
	private static AsyncTwitter newAsyncTwitter(TwitterListener listener) {
		AsyncTwitterFactory factory = new AsyncTwitterFactory();
		AsyncTwitter twitter = factory.getInstance();
		twitter.addListener(listener);
		return twitter;
	}
}
