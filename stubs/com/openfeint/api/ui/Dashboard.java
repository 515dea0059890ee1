/*
 * Stand-in for the game network's leaderboard dashboard: it keeps the best score submitted to
 * each leaderboard in this process and shows it in a toast.
 */
package com.openfeint.api.ui;

import android.widget.Toast;

import com.app.core.util.Strings;

import java.util.HashMap;
import java.util.Map;

public final class Dashboard {
	private Dashboard() {}

	private static final Map<String, Long> best = new HashMap<String, Long>();

	/** Keeps the score if it is the board's best so far. */
	public static void submitScore(String leaderboardId, long score) {
		Long old = best.get(leaderboardId);
		if (old == null || old < score) {
			best.put(leaderboardId, score);
		}
	}

	/** Shows the board's best score, on the game network kit's application context. */
	public static void openLeaderboard(String leaderboardId) {
		Long score = best.get(leaderboardId);
		Toast.makeText(Strings.getInstance().getContext(), "Leaderboard " + leaderboardId + ": "
				+ (score == null ? "no score yet" : "best score " + score), Toast.LENGTH_LONG).show();
	}
}
