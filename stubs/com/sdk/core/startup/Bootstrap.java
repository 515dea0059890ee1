// Stand-in for the game-network SDK's start-up: the service is not rebuilt, so starting is only logged.
package com.sdk.core.startup;

import android.util.Log;

/**
 * Starts the SDK's services.
 */
public final class Bootstrap {
	public static void start() {
		Log.i("Bootstrap", "started");
	}
}
