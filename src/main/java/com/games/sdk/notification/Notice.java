/*
 * Base for toast notices: it keeps the message, kind, status, extras and image URL, and subclasses
 * build the view in prepare. showWhenReady shows the toast at once when prepare returns true;
 * otherwise the subclass calls showToast itself once its image request ends. A static cache maps
 * resource names to drawables for all notices.
 */
package com.games.sdk.notification;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.app.core.util.Strings;
import com.games.sdk.ui.Notification;

import java.util.HashMap;
import java.util.Map;

public abstract class Notice extends Notification {
	/**
	 * Set by prepare; showToast and draw both need it set first.
	 */
	View view;
	Toast toast;
	private String message;
	private Notification.Kind kind;
	private Notification.Status status;
	private Map extras;
	protected String imageUrl;
	/**
	 * Null values mark names with no resource, so lookups test containsKey rather than get.
	 */
	private static Map drawableCache = new HashMap();

	@Override
	public final String message() {
		return this.message;
	}

	@Override
	public final Notification.Kind kind() {
		return this.kind;
	}

	@Override
	public final Notification.Status status() {
		return this.status;
	}

	@Override
	public final Map extras() {
		return this.extras;
	}

	protected Notice(String message, String imageUrl, Notification.Kind kind, Notification.Status status,
			Map extras) {
		this.message = message;
		this.imageUrl = imageUrl;
		this.kind = kind;
		this.status = status;
		this.extras = extras;
	}

	private static String ellipsize(Paint paint, String s, int w) {
		int len = paint.breakText(s, true, w, null);

		if (len < s.length()) {
			return s.substring(0, len - 1) + "...";
		}

		return s;
	}

	protected final void showToast() {
		final Notice notice = this;
		// Toast work is posted to the UI thread, so showToast can be called from request callbacks
		// as well as from showWhenReady.
		Strings.getInstance().runOnUiThread(new Runnable() {
			@Override
			public final void run() {
				Context context = Strings.getInstance().getContext();
				// Each call makes a new Toast at the bottom with long duration and replaces the
				// field.
				notice.toast = new Toast(context);
				notice.toast.setGravity(Gravity.BOTTOM, 0, 0);
				notice.toast.setDuration(Toast.LENGTH_LONG);
				notice.toast.setView(notice.view);
				notice.toast.show();
			}
		});
	}

	// Looks up a bundled drawable by name; a missing resource is cached as null.
	static Drawable loadDrawable(String name) {
		if (!drawableCache.containsKey(name)) {
			Strings ourStrings = Strings.getInstance();
			int resId = ourStrings.getResourceId(name);

			if (resId == 0) {
				drawableCache.put(name, null);
			} else {
				Context context = ourStrings.getContext();
				Resources res = context.getResources();
				Drawable d = res.getDrawable(resId);
				drawableCache.put(name, d);
			}
		}

		return (Drawable) drawableCache.get(name);
	}

	protected final void showWhenReady() {
		if (prepare()) {
			showToast();
		}
	}

	protected abstract boolean prepare();

	protected abstract void draw(Canvas canvas);
}
