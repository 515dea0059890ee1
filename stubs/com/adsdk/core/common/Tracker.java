// Stand-in for the ad network kit's core: its event log, written to the Android log.
package com.adsdk.core.common;

import android.util.Log;

public final class Tracker {
	private static final String TAG = "ADNETWORK";

	private Tracker() {
	}

	/** Marks the start of a session in the log. */
	public static void init() {
		log("Tracker started");
	}

	/** Logs the parts joined into one line. */
	public static void log(String... parts) {
		StringBuilder line = new StringBuilder();
		for (String part : parts) {
			line.append(part);
		}
		Log.d(TAG, line.toString());
	}
}
