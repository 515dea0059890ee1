// Stand-in for the ad library's ad type: an interstitial (no size) or a banner of a size resolved
// against the screen density, as com.google.ads.m asks it.
package com.google.ads.internal;

import android.content.Context;

import com.google.ads.AdSize;

public final class h {
	/** The type of an ad with no size: an interstitial. */
	public static final h a = new h(0, 0);

	private final int widthPixels;
	private final int heightPixels;

	private h(int widthPixels, int heightPixels) {
		this.widthPixels = widthPixels;
		this.heightPixels = heightPixels;
	}

	/** A banner of the given size in pixels of this context's screen. */
	public static h a(AdSize size, Context context) {
		float density = context.getResources().getDisplayMetrics().density;
		return new h(Math.round(size.getWidth() * density), Math.round(size.getHeight() * density));
	}

	/** True for an interstitial. */
	public boolean a() {
		return this == a;
	}
}
