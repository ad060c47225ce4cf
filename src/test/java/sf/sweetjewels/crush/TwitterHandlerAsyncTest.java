/*
 * Posts through TwitterHandlerAsync against a local TwitterServer that twitter4j is pointed at,
 * and checks the toast each post ends in: the posted text on success, and a failure that mentions
 * a status for an empty tweet.
 */
package sf.sweetjewels.crush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sf.sweetjewels.android.twitter.TwitterHandlerAsync;
import sf.sweetjewels.stubs.TwitterServer;

@RunWith(RobolectricTestRunner.class)
public class TwitterHandlerAsyncTest {

	@Test
	public void postedTweetIsToldAndEmptyOneFails() throws Exception {
		TwitterServer server = new TwitterServer();
		server.pointTwitter4jHere();
		try {
			TwitterHandlerAsync twitter = new TwitterHandlerAsync(MainActivityTest.start());
			twitter.postTweet("Three in a row!");
			assertEquals("Tweet posted: Three in a row!",
					Play.awaitToast(ShadowToast.shownToastCount()));
			twitter.postTweet("");
			String failed = Play.awaitToast(ShadowToast.shownToastCount());
			assertTrue(failed, failed.startsWith("Tweet failed: ") && failed.contains("status"));
		} finally {
			// In finally, so the server stops even when an assertion fails.
			server.stop();
		}
	}
}
