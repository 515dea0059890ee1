/*
 * Shows a single-line toast with an optional icon. prepare sets the message text and then looks
 * for the icon in the shared drawable cache. On a miss it downloads the icon and returns false so
 * the request callback shows the toast; when no URL is given it hides the icon.
 */
package com.games.sdk.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.core.util.Strings;
import com.games.sdk.request.ImageRequest;
import com.games.sdk.ui.Notification;
import com.a.a.facade.ResourceIds;

public final class ImageNotice extends Notice {
	@Override
	protected final boolean prepare() {
		final Context context = Strings.getInstance().getContext();
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(ResourceIds.Layout.simple_notice, null);

		TextView textView = (TextView) view.findViewById(ResourceIds.StringRes.notice_text);
		textView.setText(message());

		final ImageView imageView = (ImageView) view.findViewById(ResourceIds.StringRes.notice_icon);

		if (imageUrl != null) {
			Drawable drawable = Notice.loadDrawable(imageUrl);

			// On a cache miss the image is downloaded, and url() returns the notice's imageUrl.
			if (drawable == null) {
				final ImageNotice notice = this;
				new ImageRequest() {
					@Override
					public final String url() {
						return notice.imageUrl;
					}

					@Override
					public final void onSuccess(Bitmap image) {
						imageView.setImageDrawable(new BitmapDrawable(image));
						notice.showToast();
					}

					@Override
					public final void onFailure(String message) {
						// On failure the icon is hidden and the text-only toast is still shown.
						imageView.setVisibility(View.INVISIBLE);
						notice.showToast();
					}
				}.launch();
				// False keeps showWhenReady from showing the toast as well as the callback.
				return false;
			}

			imageView.setImageDrawable(drawable);
		} else {
			imageView.setVisibility(View.INVISIBLE);
		}

		return true;
	}

	@Override
	protected final void draw(Canvas canvas) {
		view.draw(canvas);
	}

	public static void showImage(String s, Notification.Kind kind, Notification.Status status) {
		// Without a URL the icon is always hidden.
		showImage(s, null, kind, status);
	}

	public static void showImage(String message, String imageUrl, Notification.Kind kind,
			Notification.Status status) {
		// extras stay null for this notice, so extras() returns null.
		ImageNotice notice = new ImageNotice(message, imageUrl, kind, status);
		notice.showWhenReady();
	}

	private ImageNotice(String message, String imageUrl, Notification.Kind kind, Notification.Status status) {
		super(message, imageUrl, kind, status, null);
	}
}
