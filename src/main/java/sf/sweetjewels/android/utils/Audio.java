/*
 * Plays short sounds and background music through AndEngine Music, loading a new Music from assets
 * under raw/ for every play. The public play methods go through newMusic, which builds an Audio
 * whose constructor loads the file and sets looping and volume. playMusic or playSound then plays
 * it only when the matching preference in AppPreferences is on, and otherwise releases it. A file
 * that fails to load gives a null Music, and that play is skipped.
 */
package sf.sweetjewels.android.utils;

import java.io.IOException;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.ui.activity.BaseGameActivity;

public class Audio {

	/**
	 * Null when loading failed; getMusic then hands that null to callers.
	 */
	private Music music;

	// Empty Constructor
	@SuppressWarnings("unused")
	protected Audio() {
	}

	public Audio(BaseGameActivity context, String soundPath, boolean boolLooping,
			int intVolume) {

		try {
			// The base path is static in MusicFactory, so soundPath is taken relative to raw/ in
			// assets, e.g. "pop.ogg" loads raw/pop.ogg.
			MusicFactory.setAssetBasePath("raw/");
			this.music = MusicFactory.createMusicFromAsset(
					context.getEngine().getMusicManager(), context, soundPath);
			this.music.setLooping(boolLooping);
			// Volume is a percent scaled to 0..1: 50 gives 0.5f, 100 gives 1.0f.
			this.music.setVolume(intVolume / 100f);
		} catch (IllegalStateException e) {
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
		// Yields null when the load failed, which playMusic and playSound treat as nothing to
		// play.
		return (audio != null) ? audio.getMusic() : null;
	}

	/**
	 * Each call loads a fresh Music, so repeated plays create new instances. Each is released when
	 * it ends, or at once when it does not play.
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
	 * Volumes are percentages: music defaults to 100 and sounds to 50.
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
		// Built fresh on each call, so a changed music setting applies from the next play.
		AppPreferences prefs = new AppPreferences(context);
		if (music != null && prefs.getMusic()) {
			releaseWhenDone(music);
			music.play();
		} else if (music != null) {
			// With music turned off, the just-loaded Music is freed at once, since no caller keeps
			// it.
			music.release();
		}
	}

	@Deprecated
	private static void playMusicOnUIThread(final BaseGameActivity context, final Music music) {

		final AppPreferences prefs = new AppPreferences(context);
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (music != null && prefs.getMusic()) {
					music.play();
				}
			}
		});
	}

	private static void playSound(BaseGameActivity context, Music sound) {
		AppPreferences prefs = new AppPreferences(context);
		// Gated by the sound setting instead of the music setting; otherwise the same as
		// playMusic.
		if (sound != null && prefs.getSound()) {
			releaseWhenDone(sound);
			sound.play();
		} else if (sound != null) {
			sound.release();
		}
	}

	/**
	 * No caller keeps the Music of a play, so its player is released when it completes. A looping
	 * one never completes.
	 */
	private static void releaseWhenDone(final Music music) {
		music.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				music.release();
			}
		});
	}

	@Deprecated
	private static void playSoundOnUIThread(final BaseGameActivity context, final Music sound) {

		final AppPreferences prefs = new AppPreferences(context);
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (sound != null && prefs.getSound()) {
					sound.play();
				}
			}
		});
	}

	// Getters

	public Music getMusic() {
		return music;
	}
}
