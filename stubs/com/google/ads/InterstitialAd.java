// Stand-in for the ad library's InterstitialAd (a full-screen ad): a plain Ad for com.google.ads.m.
package com.google.ads;

/**
 * Empty here; the library's InterstitialAd loads and shows ads.
 */
public class InterstitialAd implements Ad {
}
