/*
 * Reads and writes the game's saved settings in one private SharedPreferences file. Each getter
 * reads one key and falls back to a default when the key is absent: totals 0, chapters and unlock
 * level 1, sound and music on, rating not yet given. Each setter puts its value through one shared
 * editor and commits at once, so the value is stored when the setter returns.
 */
package sf.sweetjewels.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
	// App Shared Preferences to bind
	private static final String APP_SHARED_PREFS = "sf.sweetjewels.crush";
	// Properties that relates to the preferences
	public static final String KEY_PREFS_TOTAL_CLASSIC = "key_prefs_total_classic";
	public static final String KEY_PREFS_TOTAL_ARCADE = "key_prefs_total_arcade";
	public static final String KEY_PREFS_CHAPTER_CLASSIC = "key_prefs_chapter_classic";
	public static final String KEY_PREFS_CHAPTER_ARCADE = "key_prefs_chapter_arcade";
	public static final String KEY_PREFS_UNLOCK_LEVEL = "key_prefs_unlock";
	public static final String KEY_PREFS_SOUND = "key_prefs_sound";
	public static final String KEY_PREFS_MUSIC = "key_prefs_music";
	public static final String KEY_RATING_OCCURED = "key_rating_occured";
	private SharedPreferences _sharedPrefs;
	/**
	 * Made once in the constructor and reused by every setter; each setter commits right after its
	 * own put, so no other change is left pending.
	 */
	private SharedPreferences.Editor _prefsEditor;

	public AppPreferences(Context context) {
		this._sharedPrefs = context.
				getSharedPreferences(APP_SHARED_PREFS, Context.MODE_PRIVATE);
		this._prefsEditor = _sharedPrefs.edit();
	}

	public int getTotalClassic() {
		return _sharedPrefs.getInt(KEY_PREFS_TOTAL_CLASSIC, 0);
	}

	public void setTotalClassic(int value) {
		_prefsEditor.putInt(KEY_PREFS_TOTAL_CLASSIC, value);
		// commit writes synchronously on the calling thread; its success flag is not checked.
		_prefsEditor.commit();
	}

	public int getTotalArcade() {
		return _sharedPrefs.getInt(KEY_PREFS_TOTAL_ARCADE, 0);
	}

	public void setTotalArcade(int value) {
		_prefsEditor.putInt(KEY_PREFS_TOTAL_ARCADE, value);
		_prefsEditor.commit();
	}

	public int getChapterClassic() {
		// Defaults to 1, so chapters count from one before anything is saved.
		return _sharedPrefs.getInt(KEY_PREFS_CHAPTER_CLASSIC, 1);
	}

	public void setChapterClassic(int value) {
		_prefsEditor.putInt(KEY_PREFS_CHAPTER_CLASSIC, value);
		_prefsEditor.commit();
	}

	public int getChapterArcade() {
		return _sharedPrefs.getInt(KEY_PREFS_CHAPTER_ARCADE, 1);
	}

	public void setChapterArcade(int value) {
		_prefsEditor.putInt(KEY_PREFS_CHAPTER_ARCADE, value);
		_prefsEditor.commit();
	}

	public int getUnlockLevels() {
		return _sharedPrefs.getInt(KEY_PREFS_UNLOCK_LEVEL, 1);
	}

	public void setUnlockLevels(int value) {
		_prefsEditor.putInt(KEY_PREFS_UNLOCK_LEVEL, value);
		_prefsEditor.commit();
	}

	public boolean getSound() {
		// Defaults to true; Audio reads this before each sound play, so sounds stay on until this
		// is set false.
		return _sharedPrefs.getBoolean(KEY_PREFS_SOUND, true);
	}

	public void setSound(boolean b) {
		_prefsEditor.putBoolean(KEY_PREFS_SOUND, b);
		_prefsEditor.commit();
	}

	public boolean getMusic() {
		return _sharedPrefs.getBoolean(KEY_PREFS_MUSIC, true);
	}

	public void setMusic(boolean b) {
		_prefsEditor.putBoolean(KEY_PREFS_MUSIC, b);
		_prefsEditor.commit();
	}

	public boolean getRatingOccured() {
		return _sharedPrefs.getBoolean(KEY_RATING_OCCURED, false);
	}

	public void setRatingOccured(boolean b) {
		_prefsEditor.putBoolean(KEY_RATING_OCCURED, b);
		_prefsEditor.commit();
	}
}
