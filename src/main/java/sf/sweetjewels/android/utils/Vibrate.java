/*
 * Keeps one Vibrator, fetched by init, and gives fixed pulses in milliseconds: button 40, jewel
 * 70, error 100, thunder 200, bomb 300. Until init succeeds, every call does nothing.
 */
package sf.sweetjewels.android.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

public abstract class Vibrate {

	private static Vibrator vibrator = null;

	public static void vibrate(int millis) {
		if (vibrator != null) {

			vibrator.vibrate(millis);
		}
	}

	public static void vibrateButton() {
		vibrate(40);
	}

	public static void vibrateError() {
		vibrate(100);
	}

	public static void vibrateJewel() {
		vibrate(70);
	}

	public static void vibrateThunder() {
		vibrate(200);
	}

	public static void vibrateBomb() {
		vibrate(300);
	}

	public static void init(final Activity activity) {
		// Later init calls keep the first Vibrator.
		if (vibrator == null && activity != null) {
			vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		}
	}

}
