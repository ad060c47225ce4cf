/*
 * Robolectric tests of what the main menu depends on: first-run preference values, audio helpers
 * that give up quietly on a missing clip, a button whose touch area and scene parent come and go
 * together, and which game the exit prompt offers to share. All but the first start the menu
 * through MainActivityTest.start and inspect its engine, scene or latest dialog.
 */
package sf.sweetjewels.crush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureOptions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import sf.sweetjewels.android.andengine.ButtonTexture;
import sf.sweetjewels.android.base.JewelsBaseGameActivity;
import sf.sweetjewels.android.enums.JewelsGameType;
import sf.sweetjewels.android.utils.AppPreferences;
import sf.sweetjewels.android.utils.Audio;

/**
 * The rules the menu's jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void preferencesStartAtFirstChapterWithSoundAndMusicOnAndNoRating() {
		// Each Robolectric test gets a new application, so these are the values a first run starts
		// with.
		AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
		assertEquals(0, prefs.getTotalClassic() + prefs.getTotalArcade());
		assertEquals(1, prefs.getChapterClassic());
		assertEquals(1, prefs.getChapterArcade());
		assertEquals(1, prefs.getUnlockLevels());
		assertTrue(prefs.getSound() && prefs.getMusic());
		assertFalse(prefs.getRatingOccured());
	}

	@Test
	public void clipThatCannotLoadPlaysNothing() {
		MainActivity menu = MainActivityTest.start();
		// Counted first, so the last check proves that neither failed call left a music behind in
		// the manager.
		int clips = menu.getEngine().getMusicManager().getMusics().size();
		// The missing asset makes the music factory throw IOException, and newMusic is expected to
		// turn that into null instead of passing the exception on.
		assertNull(Audio.newMusic(menu, "missing.mp3", false, 50));
		Audio.playSoundOnce(menu, "missing.mp3");
		assertEquals(clips, menu.getEngine().getMusicManager().getMusics().size());
	}

	@Test
	public void buttonTouchAreaComesAndGoesWithIt() {
		MainActivity menu = MainActivityTest.start();
		Scene scene = menu.getEngine().getScene();
		ButtonTexture button = new ButtonTexture(menu, 64, 64, 10, 10, "share.png",
				TextureOptions.DEFAULT);
		button.register(scene);
		// Registering must both add the button as a touch area and attach it to the scene, and
		// unregistering must undo both, leaving it with no parent.
		assertTrue(scene.getTouchAreas().contains(button.getButton()));
		assertEquals(scene, button.getButton().getParent());
		button.unregister(scene);
		assertFalse(scene.getTouchAreas().contains(button.getButton()));
		assertNull(button.getButton().getParent());
	}

	@Test
	public void exitPromptNamesClassicOnlyWhenArcadeOnlyTiesItsDailyBest() {
		MainActivity menu = MainActivityTest.start();
		menu.getAppPrefs().setRatingOccured(true);
		JewelsBaseGameActivity.setGotHighscore(true);
		// Arcade's session best only equals its daily best while Classic's beats it by one (a
		// daily best of 500 against 501), so only Classic should be named.
		JewelsArcade.setSessionBestScore(JewelsArcade.getLastBestDailyScoreArcade());
		JewelsClassic.setSessionBestScore(JewelsClassic.getLastBestDailyScoreClassic() + 1);
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_BACK));
		Play.idle(0);
		// Compared with the menu's own Classic prompt text, so the test does not fix the wording.
		assertEquals(menu.getWouldLikeToShareDailyScorePrompt(JewelsGameType.Classic),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}
