/*
 * Camera and atlas sizes used when screens are built, plus a random pick among the well-done voice
 * clips.
 */
package sf.sweetjewels.android.constants;

/**
 * Screen and atlas sizes shared by the screens, and the clip names they pick from.
 */
public abstract class Ressources {

	public static final int CAMERA_WIDTH = 720;
	public static final int CAMERA_HEIGHT = 1280;

	// Atlas of the exit button, as large as the menu's mode buttons
	public static final int GFX_MENU_BUTTON_X = 268;
	public static final int GFX_MENU_BUTTON_Y = 85;
	// Atlas of the share, Facebook and Twitter icons
	public static final int GFX_SMALL_BUTTON_UNISIZE = 64;

	public static final int GFX_SIZE_TOP_BAR_BIG = 128;
	public static final int GFX_SIZE_TOP_BAR_MID = 64;
	// Room kept free at the top for a banner ad
	public static final int PADDINGY_ADMOB_TOP = 100;

	private static final String[] WELL_DONE_SOUNDS = { "ken_well_done.mp3",
			"ken_excellent.mp3", "ken_great.mp3" };

	public static String wellDoneRandomSound() {
		// Math.random stays below 1, so the truncated index is 0 to 2. For example, 0.7 times 3 is
		// 2.1, which gives the third clip.
		return WELL_DONE_SOUNDS[(int) (Math.random() * WELL_DONE_SOUNDS.length)];
	}
}
