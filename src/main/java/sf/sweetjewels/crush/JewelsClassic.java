/*
 * Classic game screen. Its static fields keep the session best score and the last best daily score
 * for the whole process, where the base activity's share prompt and the tests read and reset them.
 */
package sf.sweetjewels.crush;

import sf.sweetjewels.android.base.JewelsBaseGameActivity;
import sf.sweetjewels.android.enums.JewelsGameType;

/**
 * The classic game screen. Its play is not part of this project.
 */
public class JewelsClassic extends JewelsBaseGameActivity {

	/**
	 * Static, so it outlives every JewelsClassic instance and starts at 0 in each process.
	 */
	private static int sessionBestScore = 0;

	private static int lastBestDailyScoreClassic = 0;

	public JewelsClassic() {
		super(JewelsGameType.Classic);
	}

	public static int getSessionBestScore() {
		return sessionBestScore;
	}

	public static void setSessionBestScore(int sessionBestScore) {
		JewelsClassic.sessionBestScore = sessionBestScore;
	}

	public static int getLastBestDailyScoreClassic() {
		return lastBestDailyScoreClassic;
	}

	public static void setLastBestDailyScoreClassic(int lastBestDailyScoreClassic) {
		JewelsClassic.lastBestDailyScoreClassic = lastBestDailyScoreClassic;
	}
}
