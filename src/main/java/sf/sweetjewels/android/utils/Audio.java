package sf.sweetjewels.android.utils;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Loads one AndEngine Music from assets under raw/, and keeps null when loading fails.
 */
public class Audio {

	private Music music;

	// Empty Constructor
	@SuppressWarnings("unused")
	protected Audio() {
	}

	public Audio(BaseGameActivity context, String soundPath, boolean boolLooping,
			int intVolume) {

		try {
			// The base path is static, so it applies to every later factory load, not only this
			// one.
			MusicFactory.setAssetBasePath("raw/");
			this.music = MusicFactory.createMusicFromAsset(
					context.getEngine().getMusicManager(), context, soundPath);
			this.music.setLooping(boolLooping);
			this.music.setVolume(intVolume);
		} catch (IllegalStateException e) {
			// On failure music stays null, so callers check for null instead of catching.
			music = null;
			e.printStackTrace();
		} catch (IOException e) {
			music = null;
			e.printStackTrace();
		}
	}

	public static Audio newInstance(BaseGameActivity context, String soundPath,
			boolean boolLooping, int intVolume) {
		return new Audio(context, soundPath, boolLooping, intVolume);
	}

	public static Music newMusic(BaseGameActivity context, String soundPath, boolean boolLooping,
			int intVolume) {

		Audio audio = newInstance(context, soundPath, boolLooping, intVolume);
		// The constructor never yields null, so this only passes on a null music from a failed
		// load.
		return (audio != null) ? audio.getMusic() : null;
	}

	/**
	 * Each call loads a fresh Music, so repeated plays create new instances.
	 */
	public static void playMusicOnce(BaseGameActivity context, String soundPath, int intVolume) {
		Music music = newMusic(context, soundPath, false, intVolume);
		playMusic(context, music);
	}

	public static void playMusicLoop(BaseGameActivity context, String soundPath, int intVolume) {
		Music music = newMusic(context, soundPath, true, intVolume);
		playMusic(context, music);
	}

	public static void playSoundOnce(BaseGameActivity context, String soundPath, int intVolume) {
		Music sound = newMusic(context, soundPath, false, intVolume);
		playSound(context, sound);
	}

	public static void playSoundLoop(BaseGameActivity context, String soundPath, int intVolume) {
		Music sound = newMusic(context, soundPath, true, intVolume);
		playSound(context, sound);
	}

	/**
	 * Music defaults to 100 volume units and sounds to 50.
	 */
	public static void playMusicOnce(BaseGameActivity context, String soundPath) {
		playMusicOnce(context, soundPath, 100);
	}

	public static void playMusicLoop(BaseGameActivity context, String soundPath) {
		playMusicLoop(context, soundPath, 100);
	}

	public static void playSoundOnce(BaseGameActivity context, String soundPath) {
		playSoundOnce(context, soundPath, 50);
	}

	public static void playSoundLoop(BaseGameActivity context, String soundPath) {
		playSoundLoop(context, soundPath, 50);
	}

	// Private Methods

	private static void playMusic(BaseGameActivity context, Music music) {
		// The preference is read on every play, so toggling music takes effect on the next call.
		AppPreferences prefs = new AppPreferences(context);
		if (music != null && prefs.getMusic()) {
			music.play();
		}
	}

	/**
	 * Posts playback to the UI thread. The music preference is read when the runnable runs, not
	 * when it is posted.
	 */
	@Deprecated
	private static void playMuiscOnUIThread(final BaseGameActivity context, final Music music) {

		final AppPreferences prefs = new AppPreferences(context);
		context.runOnUiThread(new Runnable() {
			final Music music2play = music;

			@Override
			public void run() {
				if (music2play != null && prefs.getMusic()) {
					music2play.play();
				}
			}
		});
	}

	private static void playSound(BaseGameActivity context, Music sound) {
		AppPreferences prefs = new AppPreferences(context);
		if (sound != null && prefs.getSound()) {
			sound.play();
		}
	}

	@Deprecated
	private static void playSoundOnUIThread(final BaseGameActivity context, final Music sound) {

		final AppPreferences prefs = new AppPreferences(context);
		context.runOnUiThread(new Runnable() {
			final Music sound2play = sound;

			@Override
			public void run() {
				if (sound2play != null && prefs.getSound()) {
					sound2play.play();
				}
			}
		});
	}

	// Getters

	public Music getMusic() {
		return music;
	}
}
