/*
 * Builds the state for one ad from a factory call: each field pairs a string key with one
 * constructor argument, and the static a() derives those arguments from the ad, its unit ID,
 * activity, container and optional size. The ad-type slot drives b(), and a() negates b().
 */
package com.google.ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class m extends com.google.ads.util.i {
	public final com.google.ads.util.i.b a;
	public final com.google.ads.util.i.b f;
	public final com.google.ads.util.i.b g;
	public final com.google.ads.util.i.b h_2;
	public final com.google.ads.util.i.b b;
	public final com.google.ads.util.i.d c;
	private com.google.ads.util.i.b j;
	public final com.google.ads.util.i.b e;
	public final com.google.ads.util.i.b d;

	/**
	 * Created with only the "adListener" key and no value, unlike the slots filled by the
	 * constructor.
	 */
	public final com.google.ads.util.i.c i = new com.google.ads.util.i.c("adListener");

	/**
	 * Private, so instances come only from the static a() factory.
	 */
	private m(l appState, Ad ad, AdView adView,
			InterstitialAd interstitialAd, String adUnitId, Activity activity,
			Context applicationContext, ViewGroup bannerContainer,
			com.google.ads.internal.h adType) {
		this.a = new com.google.ads.util.i.b("appState", appState);
		this.f = new com.google.ads.util.i.b("ad", ad);
		this.g = new com.google.ads.util.i.b("adView", adView);
		this.h_2 = new com.google.ads.util.i.b("adType", adType);
		this.b = new com.google.ads.util.i.b("adUnitId", adUnitId);
		this.c = new com.google.ads.util.i.d("activity", activity);
		this.j = new com.google.ads.util.i.b(
				"interstitialAd", interstitialAd);
		this.e = new com.google.ads.util.i.b(
				"bannerContainer", bannerContainer);
		this.d = new com.google.ads.util.i.b(
				"applicationContext", applicationContext);
	}

	// Negation of b(), based on the ad type's own check.
	public final boolean a() {
		return !b();
	}

	public final boolean b() {
		// Casts the stored ad-type value to internal.h and returns its own a() check.
		return ((com.google.ads.internal.h) this.h_2.a()).a();
	}

	/**
	 * An AdView ad fills the adView slot and leaves interstitialAd null; a unit ID of " x " is
	 * stored as "x". A null adUnitId or activity throws NullPointerException, and a null adSize
	 * selects h.a.
	 */
	public static m a(Ad ad, String adUnitId,
			Activity activity, ViewGroup bannerContainer, AdSize adSize) {
		return new m(l.a(),
				ad,
				(ad instanceof AdView) ? (AdView) ad : null,
				(ad instanceof InterstitialAd) ? (InterstitialAd) ad : null,
				adUnitId.trim(), activity,
				activity.getApplicationContext(), bannerContainer,
				adSize == null ? com.google.ads.internal.h.a : com.google.ads.internal.h
						.a(adSize, activity.getApplicationContext()));
	}
}
