/*
 * Maps a pack to a leaderboard id and submits through Dashboard.submitScore: packs 0 and 1 use
 * index 0, pack 2 index 1, pack 3 index 2.
 */
package sk.dorvaro.hexagon.helper;

import com.openfeint.api.ui.Dashboard;

/**
 * Submits each pack's total score to its theme's leaderboard.
 */
public class ScoreSubmitter {
	private ScoreSubmitter() {}

	/**
	 * One id per board, indexed by the theme index less one: themes 0 and 1 (the menu's) share the
	 * first board.
	 */
	public static final String[] leaderboardIds = { "1017742", "1017752", "1017762" };

	public static void submitScore(int pack, long score) {
		Dashboard.submitScore(leaderboardIds[Math.max(pack - 1, 0)], score);
	}
}
