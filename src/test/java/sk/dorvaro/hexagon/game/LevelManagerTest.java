/*
 * Checks how LevelManager parses level text and saves progress in the frozenbubble preferences,
 * and how HighscoreManager times a level's score. The current level, the max level and the score
 * timer are static state, so the order of calls within a test matters and later reads see earlier
 * changes.
 */
package sk.dorvaro.hexagon.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import sk.dorvaro.hexagon.FrozenBubble;
import sk.dorvaro.hexagon.Screens;
import sk.dorvaro.hexagon.highscores.HighScore;
import sk.dorvaro.hexagon.highscores.HighscoreManager;

@RunWith(RobolectricTestRunner.class)
public class LevelManagerTest {

	@Test
	public void levelsSplitAtBlankLinesAndShortAndOddRowsLeaveTheRestEmpty() {
		// Level 0 is the two lines before the blank line, and level 1 is the line after it. In row
		// 0, the digit 7 lands in column 7. Row 1 is odd and starts one column in, so its '0' goes
		// to column 1 and its '4' to column 5, while the 'x' in column 6 and any missing columns
		// read -1. Row 2 has no line and reads -1. In level 1, '-' also reads -1.
		LevelManager levels = new LevelManager("01234567\n01234x\n\n7-".getBytes(), 0, Screens.app(), null);
		byte[][] grid = levels.getLevelLayout();
		assertEquals(7, grid[7][0]);
		assertEquals(-1, grid[0][1]);
		assertEquals(0, grid[1][1]);
		assertEquals(4, grid[5][1]);
		assertEquals(-1, grid[6][1]);
		assertEquals(-1, grid[0][2]);
		LevelManager.setCurrentLevel(1);
		grid = levels.getLevelLayout();
		assertEquals(7, grid[0][0]);
		assertEquals(-1, grid[1][0]);
	}

	@Test
	public void advancingSavesTheLevelAndRaisesButNeverLowersTheMaxLevel() {
		Context app = Screens.app();
		SharedPreferences prefs = app.getSharedPreferences("frozenbubble", Context.MODE_PRIVATE);
		LevelManager levels = new LevelManager("0\n\n1\n\n2".getBytes(), 0, app, null);
		// Advancing from level 0 saves 1 as the level and 2 as the max level. A stored max of 5 is
		// kept when the level only reaches 2, and a third advance passes the last of the three
		// levels, leaving no layout.
		levels.advanceLevel();
		assertEquals(1, prefs.getInt("1level", -1));
		assertEquals(2, prefs.getInt("1max_level", -1));
		prefs.edit().putInt("1max_level", 5).commit();
		levels.advanceLevel();
		assertEquals(2, LevelManager.getCurrentLevel());
		assertEquals(5, prefs.getInt("1max_level", -1));
		levels.advanceLevel();
		assertNull(levels.getLevelLayout());
		// Past the last level sets the static levelsFinished; the end-of-pack action unlocks the
		// next theme and clears it.
		FrozenBubble game = Screens.start(new Intent("com.letang.game.falloutbubbles.GAME"));
		LevelManager.onDialogAction(new Dialog(game), null, true, game);
		assertEquals(2, Screens.prefs().getInt("max_theme_unlocked", 1));
	}

	@Test
	public void aLevelScores700Less5ABubblePlusTheSecondsLeftOf180() {
		// Worked example: two shots give 700 - 2 * 5 = 690, and 30 seconds leave 150 of 180, for
		// 840. After 179 seconds one second is left, giving 691; at 180 seconds and beyond the
		// time part stays at zero, giving 690.
		HighscoreManager.startLevel();
		HighscoreManager.bubbleFired();
		HighscoreManager.bubbleFired();
		idle(30);
		HighScore score = HighscoreManager.getLevelScore();
		assertEquals(2, score.getBubblesFired());
		assertEquals(30, score.getTimePlayed());
		assertEquals(690 + 150, score.getScore());
		idle(149);
		assertEquals(691, HighscoreManager.getLevelScore().getScore());
		idle(1);
		assertEquals(690, HighscoreManager.getLevelScore().getScore());
		idle(1);
		assertEquals(690, HighscoreManager.getLevelScore().getScore());
	}

	/**
	 * Advances the paused main looper's clock, which the level timer reads.
	 */
	private static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}
}
