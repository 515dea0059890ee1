/*
 * Keeps one level's counters in static fields. nextLevel records which level is played, startLevel
 * zeroes the bubble count and starts the clock, bubbleFired counts each shot, and getLevelScore
 * turns the count and elapsed whole seconds into a HighScore.
 */
package sk.dorvaro.hexagon.highscores;

import android.os.SystemClock;

import sk.dorvaro.hexagon.game.LevelManager;

/**
 * Counts the bubbles and the time of the level being played and scores it: 700 less 5 a bubble,
 * plus one point a second under 180 seconds.
 */
public class HighscoreManager {
	private HighscoreManager() {}

	/**
	 * Past this many seconds a level earns no time bonus.
	 */
	private static final int BONUS_TIME = 180;

	private static int level;
	private static int bubblesFired;
	private static long startTime;

	/**
	 * Resets the bubble count and the clock.
	 */
	public static void startLevel() {
		bubblesFired = 0;
		// elapsedRealtime keeps counting while the device sleeps, so that time counts as played.
		startTime = SystemClock.elapsedRealtime();
	}

	/**
	 * Moves on to the level LevelManager now stands at (after a win, a retry or a skip).
	 */
	public static void nextLevel() {
		level = LevelManager.getCurrentLevel();
	}

	public static void bubbleFired() {
		bubblesFired++;
	}

	/**
	 * 700 - 5 x bubbles, plus 180 - seconds while within 180 seconds. 20 bubbles in 30 seconds
	 * give 600 + 150.
	 */
	private static long getScore(int bubbles, long seconds) {
		long score = 700 - bubbles * 5;
		// At 180 seconds the bonus is 0, and past it none is added, so the bonus is never
		// negative; the base alone falls below zero past 140 bubbles.
		if(seconds <= BONUS_TIME) {
			score += BONUS_TIME - seconds;
		}
		return score;
	}

	/**
	 * The level being played, scored now.
	 */
	public static HighScore getLevelScore() {
		long seconds = (SystemClock.elapsedRealtime() - startTime) / 1000;
		return new HighScore(level, bubblesFired, seconds, getScore(bubblesFired, seconds));
	}
}
