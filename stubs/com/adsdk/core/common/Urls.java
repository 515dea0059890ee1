// Stand-in for the ad network kit's core: the store links and the lifetime of a cached profile.
package com.adsdk.core.common;

public final class Urls {
	/** Milliseconds a downloaded profile stays valid before the server is asked again; -1 always asks. */
	public static long configTimestamp = 24 * 60 * 60 * 1000L;

	private Urls() {
	}

	/** The store link prefix; an app's package name follows it. */
	public static String getMarketUrl() {
		return "market://details?id=";
	}

	/** The store's web page, opened when no app takes the store link. */
	public static String getFallbackUrl() {
		return "https://play.google.com/store/apps";
	}
}
