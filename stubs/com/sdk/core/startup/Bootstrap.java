// Stand-in for the game-network SDK's start-up: the service is not rebuilt, so starting only records it.
package com.sdk.core.startup;

/**
 * Starts the SDK's services.
 */
public final class Bootstrap {
	private static boolean started = false;

	public static void start() {
		started = true;
	}
}
