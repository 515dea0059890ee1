// Stand-in for the ad library's AdView (a banner ad): a plain Ad for com.google.ads.m.
package com.google.ads;

/**
 * A plain class here; the library's AdView is a View.
 */
public class AdView implements Ad {
}
