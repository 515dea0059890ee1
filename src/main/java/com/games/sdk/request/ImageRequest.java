/*
 * Turns GetRequest's raw success bytes into a Bitmap. Undecodable bytes and GetRequest's own
 * errors both go to one onFailure, so a subclass only implements the Bitmap and message callbacks.
 */
package com.games.sdk.request;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.a.a.request.GetRequest;
import com.app.core.util.Strings;
import com.sdk.client.res.strings.StringIds;

/**
 * GETs an image from url() and hands it on decoded; a body that does not decode is a failure.
 */
public abstract class ImageRequest extends GetRequest {
	@Override
	protected final void onSuccess(byte[] data) {
		// decodeByteArray returns null when the bytes are not an image it can decode.
		Bitmap image = BitmapFactory.decodeByteArray(data, 0, data.length);

		if (image == null) {
			onFailure(Strings.getString(StringIds.invalidResponse));
		} else {
			onSuccess(image);
		}
	}

	@Override
	public final void onError(String error) {
		onFailure(error);
	}

	public abstract void onSuccess(Bitmap image);

	public abstract void onFailure(String message);
}
