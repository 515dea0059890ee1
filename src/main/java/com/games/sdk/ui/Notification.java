/*
 * Abstract description of a message to the player. Each enum has a single constant, and extras is
 * a raw Map whose contents each subclass defines.
 */
package com.games.sdk.ui;

import java.util.Map;

/**
 * A message shown to the player, with its kind, its status and extra values.
 */
public abstract class Notification {
	public enum Kind {
		Achievement
	}

	public enum Status {
		Success
	}

	public abstract String message();

	public abstract Kind kind();

	public abstract Status status();

	public abstract Map extras();
}
