/*
 * Shows a two-line toast, with the message on the first line and the extras entry "extra" on the
 * second. The icon follows the same cache-then-download path as ImageNotice, and it is hidden when
 * imageUrl is null or the download fails.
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

import java.util.HashMap;
import java.util.Map;

public final class ExtraNotice extends Notice {
	@Override
	protected final boolean prepare() {
		final Context context = Strings.getInstance().getContext();
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Replaces any earlier view in the shared field with a fresh two-line layout.
		view = inflater.inflate(ResourceIds.Layout.two_line_notice, null);

		TextView textView = (TextView) view.findViewById(ResourceIds.StringRes.notice_first_line);
		textView.setText(message());

		textView = (TextView) view.findViewById(ResourceIds.StringRes.notice_second_line);
		textView.setText((String) extras().get("extra"));

		// Final so the anonymous request callbacks can reach it.
		final ImageView imageView = (ImageView) view.findViewById(ResourceIds.StringRes.notice_icon);

		if (imageUrl != null) {
			Drawable drawable = Notice.loadDrawable(imageUrl);

			if (drawable == null) {
				final ExtraNotice notice = this;
				// url() reads notice.imageUrl when the request asks for it, rather than capturing
				// it now.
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
						// A failed download hides the icon but still shows the text.
						imageView.setVisibility(View.INVISIBLE);
						notice.showToast();
					}
				}.launch();
				// False defers the toast to the callbacks above.
				return false;
			}

			imageView.setImageDrawable(drawable);
		} else {
			// No URL means a text-only notice.
			imageView.setVisibility(View.INVISIBLE);
		}

		return true;
	}

	@Override
	protected final void draw(Canvas canvas) {
		view.draw(canvas);
	}

	/**
	 * s becomes the first line and extra the second.
	 */
	public static void showExtra(String s, String extra, Notification.Kind kind, Notification.Status status) {
		Map extras = new HashMap();
		extras.put("extra", extra);
		ExtraNotice notice = new ExtraNotice(s, null, kind, status, extras);
		notice.showWhenReady();
	}

	private static void showExtraInternal(String s, String extra, Notification.Kind kind,
			Notification.Status status) {
		Map extras = new HashMap();
		extras.put("extra", extra);
		ExtraNotice notice = new ExtraNotice(s, null, kind, status, extras);
		notice.showWhenReady();
	}

	/**
	 * Both static helpers pass null for imageUrl.
	 */
	private ExtraNotice(String message, String imageUrl, Notification.Kind kind, Notification.Status status,
			Map extras) {
		super(message, null, kind, status, extras);
	}
}
