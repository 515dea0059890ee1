package sk.dorvaro.hexagon.helper;

import com.openfeint.api.ui.Dashboard;

/**
 * Submits each pack's total score to that pack's leaderboard.
 */
public class ScoreSubmitter {
	private ScoreSubmitter() {}

	/**
	 * One leaderboard per level pack, indexed by the theme index.
	 */
	public static final String[] leaderboardIds = { "1017742", "1017752", "1017762", "1017772" };

	public static void submitScore(int pack, long score) {
		Dashboard.submitScore(leaderboardIds[pack], score);
	}
}
