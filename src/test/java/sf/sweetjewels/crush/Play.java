/*
 * Runs the app under Robolectric as a scripted player. It launches the menu from a launcher intent
 * and plays each step of the steps property, idling the main looper after each one. It then prints
 * the current screen's scene, new toasts, the showing dialog, playing music and started intents.
 * When a step starts one of the app's activities, show hands it to startOwn so the controller
 * follows the player to the new screen. The TwitterServer stub starts on the first tweet step and
 * stops at the end.
 */
package sf.sweetjewels.crush;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.time.Duration;

import org.andengine.audio.music.Music;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import sf.sweetjewels.android.base.JewelsBaseActivity;
import sf.sweetjewels.android.twitter.TwitterHandlerAsync;
import sf.sweetjewels.stubs.TwitterServer;

/**
 * The start, not a test: runs the app under Robolectric as a phone would and plays the steps in
 * -Dsteps (wait:SECONDS, tap:X,Y, back, yes, no, tweet:TEXT; separated by ";"), printing what the
 * player sees after each.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	/**
	 * Always the controller of the screen in front; startOwn replaces it.
	 */
	private ActivityController<? extends JewelsBaseActivity> mController;

	/**
	 * Toast count seen at the last show, so only newer toasts are printed and awaitToast waits for
	 * one past it.
	 */
	private int mToasts;

	private TwitterServer mTwitterServer;

	@Test
	public void play() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		mController = Robolectric.buildActivity(MainActivity.class, launcher).setup();
		show("start");
		// Without the property a single one-second wait runs. Example:
		// -Dsteps="wait:2;tap:360,640;back" waits, taps the middle of the 720x1280 camera, then
		// presses back.
		for (String step : System.getProperty("steps", "wait:1").split(";")) {
			step = step.trim();
			JewelsBaseActivity activity = mController.get();
			// For a step with no colon, indexOf gives -1, so arg is the whole step and goes
			// unused.
			String arg = step.substring(step.indexOf(':') + 1);
			if (step.startsWith("wait:")) {
				idle(Float.parseFloat(arg));
			} else if (step.startsWith("tap:")) {
				String[] xy = arg.split(",");
				tap(activity, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			} else if (step.equals("back")) {
				activity.onKeyDown(KeyEvent.KEYCODE_BACK,
						new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			} else if (step.equals("yes") || step.equals("no")) {
				ShadowAlertDialog.getLatestAlertDialog().getButton(step.equals("yes")
						? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
			} else if (step.startsWith("tweet:")) {
				// The stub is started once, and twitter4j is pointed at it before the first post.
				if (mTwitterServer == null) {
					mTwitterServer = new TwitterServer();
					mTwitterServer.pointTwitter4jHere();
				}
				new TwitterHandlerAsync(activity).postTweet(arg);
				// Waits for the listener's toast, which arrives from another thread.
				awaitToast(mToasts);
			} else {
				throw new IllegalArgumentException("unknown step " + step);
			}
			// Lets tasks the step posted run before the screen is printed.
			idle(0);
			show(step);
		}
		if (mTwitterServer != null) {
			mTwitterServer.stop();
		}
	}

	private void show(String step) {
		JewelsBaseActivity activity = mController.get();
		System.out.println("== " + step + " -> " + activity.getClass().getSimpleName());
		Scene scene = activity.getEngine().getScene();
		if (scene != null) {
			if (scene.getBackground() != null) {
				System.out.println("  background " + label(scene.getBackground().getSprite()));
			}
			for (int i = 0; i < scene.getChildCount(); i++) {
				Entity e = scene.getChildByIndex(i);
				// Sizes are printed scaled, and [touch] marks entities registered as touch areas.
				System.out.printf("  %s at %.0f,%.0f size %.0fx%.0f%s%n", label(e), e.getX(),
						e.getY(), e.getWidth() * e.getScaleX(), e.getHeight() * e.getScaleY(),
						scene.getTouchAreas().contains(e) ? " [touch]" : "");
			}
		}
		if (ShadowToast.shownToastCount() > mToasts) {
			mToasts = ShadowToast.shownToastCount();
			System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("  dialog: " + shadowOf(dialog).getMessage() + " ["
					+ dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "] ["
					+ dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]");
		}
		for (Music music : activity.getEngine().getMusicManager().getMusics()) {
			if (music.isPlaying()) {
				System.out.println("  playing " + music + (music.isLooping() ? " (looping)" : ""));
			}
		}
		Intent intent;
		Intent own = null;
		// Drains every started intent so none is printed twice; only the last one with a
		// component, one of the app's own activities, is followed.
		while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
			System.out.println("  started " + intent.getAction() + " " + intent.getData() + " "
					+ intent.getExtras() + " " + intent.getComponent());
			if (intent.getComponent() != null) {
				own = intent;
			}
		}
		if (activity.isFinishing()) {
			System.out.println("  finished");
		}
		if (own != null) {
			startOwn(own);
			// The recursive call prints the new screen and follows any activity it starts in turn.
			show("-> " + own.getComponent().getShortClassName());
		}
	}

	/**
	 * Starts one of the app's activities as Android would: the old one pauses, the new one comes
	 * up, and the old one stops, and is destroyed when it finished.
	 */
	@SuppressWarnings("unchecked")
	private void startOwn(Intent intent) {
		// The order follows Android: pause the old screen, create and resume the new one, then
		// stop the old one.
		ActivityController<? extends JewelsBaseActivity> old = mController.pause();
		try {
			mController = Robolectric.buildActivity(
					(Class<? extends JewelsBaseActivity>) Class.forName(
							intent.getComponent().getClassName()), intent).setup();
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
		old.stop();
		// Only a finished screen is destroyed; any other stays stopped, as if it were on the back
		// stack.
		if (old.get().isFinishing()) {
			old.destroy();
		}
	}

	/**
	 * Waits up to five seconds for a toast after the given count, and returns the latest toast.
	 */
	static String awaitToast(int shown) throws InterruptedException {
		// Runs at most 100 rounds of 50 ms, about five seconds, and each round idles the looper so
		// a posted toast can appear. If none comes, the older latest toast is returned.
		for (int i = 0; i < 100 && ShadowToast.shownToastCount() == shown; i++) {
			Thread.sleep(50);
			idle(0);
		}
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Lets seconds of engine time pass on the main looper.
	 */
	static void idle(float seconds) {
		// Fractions of a millisecond are dropped, and 0 runs only the tasks already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/**
	 * A press and release at camera coordinates, handed to the engine's current scene.
	 */
	static void tap(JewelsBaseActivity activity, float x, float y) {
		Scene scene = activity.getEngine().getScene();
		// Down then up at one point, so listeners that act only on release, like LockLevels, fire
		// once.
		scene.onSceneTouchEvent(new TouchEvent(x, y, MotionEvent.ACTION_DOWN));
		scene.onSceneTouchEvent(new TouchEvent(x, y, MotionEvent.ACTION_UP));
	}

	/**
	 * The image a sprite shows, or a text's string.
	 */
	static String label(Entity entity) {
		// A sprite gives its region's string form, which the tests compare with asset paths such
		// as gfx/classic.png; any other entity is labelled entity.
		return entity instanceof Sprite ? String.valueOf(((Sprite) entity).getTextureRegion())
				: entity instanceof Text ? ((Text) entity).getText().toString() : "entity";
	}
}
