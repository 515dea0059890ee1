// Stand-in for the ad library's app-wide state: one shared instance, which com.google.ads.m keeps.
package com.google.ads;

public final class l {
	private static final l instance = new l();

	private l() {
	}

	public static l a() {
		return instance;
	}
}
