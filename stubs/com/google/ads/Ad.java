// Stand-in for the ad library's Ad (an ad that can be loaded): a plain type for com.google.ads.m.
package com.google.ads;

/**
 * No methods here; the library's Ad declares loadAd and isReady.
 */
public interface Ad {
}
