/*
 * Blocks the calling thread for whole seconds and restores its interrupt flag if it is woken
 * early.
 */
package sf.sweetjewels.android.utils;

public abstract class Pause {

	/**
	 * Sleeps the calling thread.
	 */
	public static void wait(int seconds) {
		try {
			Thread.sleep(seconds * 1000L);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
