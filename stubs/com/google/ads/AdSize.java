// Stand-in for the ad library's AdSize: a banner's size in dp, as com.google.ads.m takes it.
package com.google.ads;

public final class AdSize {
	private final int width;
	private final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
