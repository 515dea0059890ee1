/*
 * Plain holder for the values the notices display. Callers set the public fields directly.
 */
package com.games.sdk.achievement;

/**
 * An achievement as the notices show it.
 */
public class Achievement {
	public String title;
	public String iconUrl;
	/**
	 * Kept as given, with no range check.
	 */
	public int score;
	public boolean unlocked;
	/** Progress of a locked achievement, from 0 to 100. */
	public float percentComplete;
}
