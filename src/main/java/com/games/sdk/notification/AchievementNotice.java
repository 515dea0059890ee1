/*
 * Builds and shows a toast for an Achievement passed in the extras map. prepare fills the
 * achievement layout's title, score and icon. When the icon is not in the shared drawable cache,
 * it is downloaded and prepare returns false, so the request callback shows the toast instead of
 * showWhenReady.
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

import com.games.sdk.achievement.Achievement;
import com.app.core.util.Strings;
import com.games.sdk.request.ImageDownloadRequest;
import com.games.sdk.ui.Notification;
import com.a.a.facade.ResourceIds;

import java.util.HashMap;
import java.util.Map;

public final class AchievementNotice extends Notice {
	private void refresh() {
		view.invalidate();
	}

	@Override
	protected final boolean prepare() {
		// showAchievement stores the Achievement under this key; without that entry the code fails
		// at the unlocked check below.
		Achievement achievement = (Achievement) extras().get("achievement");
		Context context = Strings.getInstance().getContext();
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(ResourceIds.Layout.achievement_notice, null);

		// When unlocked, the score shows unless it is 0, and the progress icon is always hidden;
		// when locked, only the score icon is hidden and the score text shows the percentage.
		if (achievement.unlocked) {
			if (achievement.score == 0) {
				view.findViewById(ResourceIds.StringRes.achievement_score_icon)
						.setVisibility(View.INVISIBLE);
				view.findViewById(ResourceIds.StringRes.achievement_score_text).setVisibility(
						View.INVISIBLE);
			}
			view.findViewById(ResourceIds.StringRes.achievement_progress_icon)
					.setVisibility(View.INVISIBLE);
		} else if (!achievement.unlocked) {
			view.findViewById(ResourceIds.StringRes.achievement_score_icon).setVisibility(
					View.INVISIBLE);
		}

		TextView textView = (TextView) view
				.findViewById(ResourceIds.StringRes.achievement_title);
		String label;
		if ((achievement.title != null) && (achievement.title.length() > 0)) {
			label = achievement.title;
		} else {
			label = Strings.getString(ResourceIds.Drawable2.achievement_unlocked);
		}
		textView.setText(label);

		String score;
		if (achievement.unlocked) {
			score = Integer.toString(achievement.score);
		} else {
			// A percentComplete of 42.7 prints as "42%" because the cast drops the fraction, and
			// %% emits the literal percent sign.
			score = String.format("%d%%", (int) achievement.percentComplete);
		}
		textView = (TextView) view.findViewById(ResourceIds.StringRes.achievement_score_text);
		textView.setText(score);

		String imageUrl = achievement.iconUrl;
		if (imageUrl != null) {
			// The URL is first tried as a bundled resource name in the shared cache, and only a
			// miss starts a download.
			Drawable drawable = Notice.loadDrawable(imageUrl);

			if (drawable == null) {
				// Both callbacks show the toast, so a failed download still shows the notice, just
				// without the downloaded icon.
				new ImageDownloadRequest(achievement.iconUrl) {
					@Override
					public final void onSuccess(Bitmap image) {
						((ImageView) AchievementNotice.this.view.findViewById(ResourceIds.StringRes.achievement_icon))
								.setImageDrawable(new BitmapDrawable(image));
						AchievementNotice.this.showToast();
					}

					@Override
					public final void onFailure(String message) {
						AchievementNotice.this.showToast();
					}
				}.launch();
				// False tells showWhenReady not to show the toast now; the callback above shows it
				// once the request ends.
				return false;
			} else {
				((ImageView) view.findViewById(ResourceIds.StringRes.achievement_icon))
						.setImageDrawable(drawable);
			}
		}

		return true;
	}

	@Override
	protected final void draw(Canvas canvas) {
		view.draw(canvas);
	}

	public static void showAchievement(Achievement achievement) {
		Map extras = new HashMap();
		extras.put("achievement", achievement);
		AchievementNotice notice = new AchievementNotice(extras);
		notice.showWhenReady();
	}

	private AchievementNotice(Map extras) {
		super(Strings.getString(ResourceIds.Drawable2.achievement_unlocked), null, Notification.Kind.Achievement,
				Notification.Status.Success, extras);
	}
}
