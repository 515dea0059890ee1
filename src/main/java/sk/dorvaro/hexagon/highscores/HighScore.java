/*
 * Immutable value for one level result. HighscoreManager.getLevelScore builds it for scoring,
 * DB.getHighScore builds it from a stored row, and DB.saveScore reads its getters into columns.
 */
package sk.dorvaro.hexagon.highscores;

/**
 * The result of one finished level: its index, the bubbles fired, the time played in seconds and
 * the score.
 */
public class HighScore {
	private int level;
	private int bubblesFired;
	private long timePlayed;
	private long score;

	public HighScore(int level, int bubblesFired, long timePlayed, long score) {
		this.level = level;
		this.bubblesFired = bubblesFired;
		this.timePlayed = timePlayed;
		this.score = score;
	}

	public int getLevel() {
		return level;
	}

	public int getBubblesFired() {
		return bubblesFired;
	}

	public long getTimePlayed() {
		return timePlayed;
	}

	public long getScore() {
		return score;
	}
}
