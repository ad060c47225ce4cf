/*
 * Robolectric tests that drive the menu through its AndEngine scene, the same way Play does. Each
 * test builds a fresh MainActivity, lets engine time pass with Play.idle, and taps entities found
 * by their label. It then checks started intents, toasts, dialogs, playing clips and preferences.
 * The helpers at the bottom match scene children by Play.label and tap their centre. Static
 * session flags are reset before every test because they outlive single activities.
 */
package sf.sweetjewels.crush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import sf.sweetjewels.android.base.JewelsBaseActivity;
import sf.sweetjewels.android.base.JewelsBaseGameActivity;
import sf.sweetjewels.android.enums.JewelsGameType;

/**
 * One test a job of the menu, through its engine scene, keys and dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void newSession() {
		// These flags are static and survive between tests in one JVM, so each test starts a
		// session with no greeting or help said, no highscore and zero daily bests.
		MainActivity.setWelcomeHasBeenSaid(false);
		MainActivity.setHelpHasBeenSaid(false);
		JewelsBaseGameActivity.setGotHighscore(false);
		JewelsClassic.setLastBestDailyScoreClassic(0);
		JewelsArcade.setLastBestDailyScoreArcade(0);
	}

	@Test
	public void startShowsSplashThenMenuAndGreetsOncePerSession() {
		// Set before the menu is built, so the classic daily line shows 1200.
		JewelsClassic.setLastBestDailyScoreClassic(1200);
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Right after setup only the splash shows and the buttons are absent; one second of engine
		// time brings up the menu.
		assertEquals("gfx/splash.png", Play.label(menu.getEngine().getScene().getChildByIndex(0)));
		assertEquals(menu.getString(R.string.app_store_rating_alarm),
				ShadowToast.getTextOfLatestToast());
		assertNull(find(menu, "gfx/classic.png"));
		Play.idle(1);
		for (String button : new String[] { "arcade", "classic", "exit", "soundon", "musicon",
				"rate", "share", "facebook", "twitter" }) {
			assertTrue(menu.getEngine().getScene().getTouchAreas()
					.contains(find(menu, "gfx/" + button + ".png")));
		}
		assertNotNull(find(menu, "Classic Daily Highscore : 1200"));
		assertNotNull(find(menu, "Arcade Daily Highscore  : 0"));
		assertTrue(playing(menu).contains("raw/ken_welcome.mp3"));
		for (Music music : menu.getEngine().getMusicManager().getMusics()) {
			// Looping music is expected at full volume and every one-shot clip at half volume; the
			// message names the clip that fails.
			assertEquals(music.toString(), music.isLooping() ? 1 : .5f, music.getVolume(), 0);
		}

		// With the rating done and the greeting already said, a second menu neither replays the
		// welcome clip nor shows another toast.
		menu.getAppPrefs().setRatingOccured(true);
		int toasts = ShadowToast.shownToastCount();
		MainActivity again = start();
		assertFalse(playing(again).contains("raw/ken_welcome.mp3"));
		assertEquals(toasts, ShadowToast.shownToastCount());
	}

	@Test
	public void classicButtonStartsClassicGame() {
		MainActivity menu = start();
		// Set before the tap, so the classic screen's status line shows the total 250.
		menu.getAppPrefs().setTotalClassic(250);
		tapOn(menu, "gfx/classic.png");
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(JewelsClassic.class.getName(), intent.getComponent().getClassName());
		assertEquals("new", intent.getStringExtra("mode"));
		assertTrue(menu.isFinishing());
		JewelsClassic classic = Robolectric.buildActivity(JewelsClassic.class, intent).setup().get();
		assertNotNull(find(classic, "Classic  chapter 1  total 250"));
	}

	@Test
	public void arcadeButtonStartsArcadeOrLevelChoice() {
		MainActivity menu = start();
		// With the default unlock count the arcade button goes straight to the game; with three
		// unlocked levels it opens the level choice instead.
		tapOn(menu, "gfx/arcade.png");
		assertEquals(JewelsArcade.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

		menu = start();
		menu.getAppPrefs().setUnlockLevels(3);
		tapOn(menu, "gfx/arcade.png");
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(LockLevels.class.getName(), intent.getComponent().getClassName());
		LockLevels levels = Robolectric.buildActivity(LockLevels.class, intent).setup().get();
		assertNotNull(find(levels, "Level 3"));
		// Level 2 is the second line, so LockLevels stores chapter 2 and starts a new arcade game.
		tapOn(levels, "Level 2");
		assertEquals(2, levels.getAppPrefs().getChapterArcade());
		intent = shadowOf(levels).getNextStartedActivity();
		assertEquals(JewelsArcade.class.getName(), intent.getComponent().getClassName());
		assertEquals("new", intent.getStringExtra("mode"));
		assertTrue(levels.isFinishing());
	}

	@Test
	public void soundIconFlipsSoundAndItsImage() {
		MainActivity menu = start();
		// Each tap flips the preference and swaps the icon, so the second tap must aim at
		// soundoff.png.
		tapOn(menu, "gfx/soundon.png");
		assertFalse(menu.getAppPrefs().getSound());
		tapOn(menu, "gfx/soundoff.png");
		assertTrue(menu.getAppPrefs().getSound());
		assertNotNull(find(menu, "gfx/soundon.png"));
	}

	@Test
	public void musicIconPausesAndPlaysIntro() {
		MainActivity menu = start();
		assertTrue(playing(menu).contains("raw/music_intro.mp3"));
		tapOn(menu, "gfx/musicon.png");
		assertFalse(menu.getAppPrefs().getMusic());
		assertFalse(playing(menu).contains("raw/music_intro.mp3"));
		tapOn(menu, "gfx/musicoff.png");
		assertTrue(menu.getAppPrefs().getMusic());
		assertTrue(playing(menu).contains("raw/music_intro.mp3"));
	}

	@Test
	public void rateIconOpensStoreOrSaysItIsMissing() {
		MainActivity menu = start();
		tapOn(menu, "gfx/rate.png");
		assertEquals("market://details?id=sf.sweetjewels.crush",
				shadowOf(menu).getNextStartedActivity().getDataString());
		assertTrue(menu.getAppPrefs().getRatingOccured());

		menu.getAppPrefs().setRatingOccured(false);
		// With activity checks on, nothing resolves the store intent, so the menu must toast
		// instead and leave the rating flag unset.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		tapOn(menu, "gfx/rate.png");
		assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
		assertFalse(menu.getAppPrefs().getRatingOccured());
	}

	@Test
	public void shareIconSharesBothTotals() {
		MainActivity menu = start();
		menu.getAppPrefs().setTotalArcade(300);
		menu.getAppPrefs().setTotalClassic(120);
		tapOn(menu, "gfx/share.png");
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals(menu.getString(R.string.share_text, 300, 120),
				intent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void socialIconsOpenTheirPages() {
		MainActivity menu = start();
		tapOn(menu, "gfx/twitter.png");
		assertEquals("https://www.twitter.com/example_game",
				shadowOf(menu).getNextStartedActivity().getDataString());
		tapOn(menu, "gfx/facebook.png");
		assertEquals("https://www.facebook.com/example_game",
				shadowOf(menu).getNextStartedActivity().getDataString());
	}

	@Test
	public void exitWithoutHighscoreFinishesThroughInterstitial() {
		MainActivity menu = start();
		tapOn(menu, "gfx/exit.png");
		assertTrue(menu.isFinishing());

		menu = start();
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_BACK));
		// Runs what the back key posted before checking that the menu is finishing.
		Play.idle(0);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void exitAfterHighscoreAsksToShareAndFinishesEitherWay() {
		for (String answer : new String[] { "yes", "no" }) {
			MainActivity menu = start();
			// The rating is marked done, so only the share question can appear.
			menu.getAppPrefs().setRatingOccured(true);
			JewelsBaseGameActivity.setGotHighscore(true);
			// The expected prompt is built from this arcade session best through
			// getWouldLikeToShareDailyScorePrompt.
			JewelsArcade.setSessionBestScore(500);
			menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN,
					KeyEvent.KEYCODE_BACK));
			Play.idle(0);
			assertEquals(menu.getWouldLikeToShareDailyScorePrompt(JewelsGameType.Arcade),
					shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
			assertFalse(menu.isFinishing());
			answer(answer);
			// Both answers finish the menu; only yes must also start a send intent.
			assertTrue(menu.isFinishing());
			Intent shared = shadowOf(menu).getNextStartedActivity();
			assertEquals(answer.equals("yes"), shared != null
					&& Intent.ACTION_SEND.equals(shared.getAction()));
		}
	}

	@Test
	public void exitAfterHighscoreMayAskToRateAndRateOnYes() {
		JewelsBaseGameActivity.setGotHighscore(true);
		MainActivity menu;
		int tries = 0;
		// One exit need not show the rating question, so fresh menus are tried up to 40 times
		// until a dialog is showing.
		do {
			menu = start();
			tapOn(menu, "gfx/exit.png");
		} while (!dialogShowing() && ++tries < 40);
		assertEquals(menu.getString(R.string.shareYesNoMessage_3),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		answer("yes");
		assertEquals("market://details?id=sf.sweetjewels.crush",
				shadowOf(menu).getNextStartedActivity().getDataString());
		assertTrue(menu.getAppPrefs().getRatingOccured());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void voiceHelpersPlayTheirClipsWhenSoundIsOn() {
		MainActivity menu = start();
		MainActivity.sayIllegalMove();
		MainActivity.sayTimeIsRunningOut();
		MainActivity.sayLevelWellDone();
		List<String> clips = playing(menu);
		assertTrue(clips.contains("raw/ken_ohno.mp3"));
		assertTrue(clips.contains("raw/ken_time_bar.mp3"));
		assertTrue(clips.stream().anyMatch(c -> c.matches(
				"raw/ken_(well_done|excellent|great)\\.mp3")));

		// The how-to-play clip must be heard once across both calls, with the blow-bricks clip
		// playing as well.
		MainActivity.sayHelpOnce(false);
		MainActivity.sayHelpOnce(true);
		clips = playing(menu);
		assertEquals(1, clips.stream().filter("raw/ken_how_to_play.mp3"::equals).count());
		assertTrue(clips.contains("raw/ken_blow_bricks.mp3"));
		// After five seconds of engine time only one music is left in the manager.
		Play.idle(5);
		assertEquals(1, menu.getEngine().getMusicManager().getMusics().size());

		// With sound off, a voice helper adds no clip.
		menu.getAppPrefs().setSound(false);
		MainActivity.sayIllegalMove();
		assertEquals(1, menu.getEngine().getMusicManager().getMusics().size());
	}

	@Test
	public void bannerSitsAtTheBottomOverTheGame() {
		MainActivity menu = start();
		ViewGroup frame = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content))
				.getChildAt(0);
		// The render surface is the first child, and the banner is layered over it at the bottom
		// centre.
		assertTrue(frame.getChildAt(0) instanceof RenderSurfaceView);
		AdView banner = (AdView) frame.getChildAt(1);
		assertEquals(menu.getString(R.string.admob_banner_id), banner.getAdUnitId());
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
				((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
	}

	/**
	 * One second of engine time lets the splash give way to the menu buttons.
	 */
	static MainActivity start() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		Play.idle(1);
		return menu;
	}

	/**
	 * Searches only the scene's direct children and returns the first whose label matches, or
	 * null.
	 */
	static Entity find(JewelsBaseActivity activity, String label) {
		Scene scene = activity.getEngine().getScene();
		for (int i = 0; i < scene.getChildCount(); i++) {
			if (Play.label(scene.getChildByIndex(i)).equals(label)) {
				return scene.getChildByIndex(i);
			}
		}
		return null;
	}

	static void tapOn(JewelsBaseActivity activity, String label) {
		Entity entity = find(activity, label);
		// Aims at the centre from the entity's position and unscaled size; an unknown label throws
		// NullPointerException here.
		Play.tap(activity, entity.getX() + entity.getWidth() / 2,
				entity.getY() + entity.getHeight() / 2);
		// Runs whatever the tap posted to the main looper before the caller checks results.
		Play.idle(0);
	}

	static List<String> playing(JewelsBaseActivity activity) {
		List<String> clips = new ArrayList<>();
		for (Music music : activity.getEngine().getMusicManager().getMusics()) {
			if (music.isPlaying()) {
				// A music's string form stands for its clip path, such as raw/music_intro.mp3.
				clips.add(music.toString());
			}
		}
		return clips;
	}

	private static boolean dialogShowing() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The latest dialog may be an earlier one that was already dismissed, hence the isShowing
		// check.
		return dialog != null && dialog.isShowing();
	}

	private static void answer(String answer) {
		// yes presses the positive button and any other answer the negative one.
		ShadowAlertDialog.getLatestAlertDialog().getButton(answer.equals("yes")
				? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
		Play.idle(0);
	}
}
