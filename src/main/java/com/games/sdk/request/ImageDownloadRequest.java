/*
 * Fixes url() to the address given to the constructor. The method is final, so subclasses cannot
 * change it.
 */
package com.games.sdk.request;

/**
 * An ImageRequest for an address given up front.
 */
public abstract class ImageDownloadRequest extends ImageRequest {
	private final String url;

	public ImageDownloadRequest(String url) {
		this.url = url;
	}

	@Override
	public final String url() {
		return url;
	}
}
