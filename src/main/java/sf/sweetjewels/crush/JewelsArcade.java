/*
 * Arcade game screen. Its static fields keep the session best score and the last best daily score
 * for the whole process, where the base activity's share prompt and the tests read and reset them.
 */
package sf.sweetjewels.crush;

import sf.sweetjewels.android.base.JewelsBaseGameActivity;
import sf.sweetjewels.android.enums.JewelsGameType;

/**
 * The arcade game screen. Its play is not part of this project.
 */
public class JewelsArcade extends JewelsBaseGameActivity {

	/**
	 * Static, so it outlives every JewelsArcade instance and starts at 0 in each process.
	 */
	private static int sessionBestScore = 0;

	private static int lastBestDailyScoreArcade = 0;

	public JewelsArcade() {
		super(JewelsGameType.Arcade);
	}

	public static int getSessionBestScore() {
		return sessionBestScore;
	}

	public static void setSessionBestScore(int sessionBestScore) {
		JewelsArcade.sessionBestScore = sessionBestScore;
	}

	public static int getLastBestDailyScoreArcade() {
		return lastBestDailyScoreArcade;
	}

	public static void setLastBestDailyScoreArcade(int lastBestDailyScoreArcade) {
		JewelsArcade.lastBestDailyScoreArcade = lastBestDailyScoreArcade;
	}
}
