/*
 * Static entry points for rating and cross-promotion screens: they open the more-apps list, show
 * MoreAppsDialog, or show a rate prompt whose outcome is remembered in the default shared
 * preferences.
 */
package com.ixnotro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.adsdk.core.common.Urls;

public final class AppRater {
	private AppRater() {

	}

	/**
	 * Opens the more apps list
	 * 
	 * @param activity
	 */

	public static void openMoreApps(Activity activity) {
		final Intent i = new Intent(activity, MoreAppsListActivity.class);
		activity.startActivity(i);
	}

	/**
	 * Show More apps dialog
	 * 
	 * @param activity
	 */
	public static void showMoreAppsDialog(Activity activity) {

		final MoreAppsDialog dialog = new MoreAppsDialog(activity);
		dialog.show();
	}

	/**
	 * Shows rate dialog
	 * 
	 * @param activity
	 * @param message
	 */
	public static void showRateDialog(final Activity activity,
			final String message) {
		// Default preferences, so rated_pref is shared by the whole app and not tied to an ad key.
		final SharedPreferences shared = PreferenceManager
				.getDefaultSharedPreferences(activity);
		final SharedPreferences.Editor editor = shared.edit();

		// Rated check
		final boolean rated = shared.getBoolean("rated_pref", false);

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setIcon(android.R.drawable.btn_star);
		builder.setTitle("Rate App");
		builder.setMessage(message);
		builder.setPositiveButton("Rate",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Marked rated before the store is opened, so later calls show the
						// more-apps dialog even if the store link fails.
						editor.putBoolean("rated_pref", true);
						editor.commit();

						try {
							Intent intent = new Intent(Intent.ACTION_VIEW,
									Uri.parse(Urls.getMarketUrl()
											+ activity.getPackageName()));
							activity.startActivity(intent);
						} catch (Exception e) {
							// Ignore this exception
						}
						// Like Later, this finishes the calling activity whether or not the store
						// opened.
						activity.finish();
					}
				});
		builder.setNegativeButton("Later",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						activity.finish();
					}
				});

		if (!rated) {
			// The count is written incremented and then set to 0 before the prompt shows, so
			// times_used_pref holds 0 afterwards.
			editor.putInt("times_used_pref", shared.getInt("times_used_pref", 0) + 1);
			editor.commit();
			editor.putInt("times_used_pref", 0);
			editor.commit();
			builder.show();
		} else {
			showMoreAppsDialog(activity);
		}
	}

	/**
	 * Sets the config timestamp
	 * 
	 * @param timestamp
	 */
	private static void setConfigTimestamp(long timestamp) {
		// AdManager.loadConfig adds this value to its stored check time to decide when to refresh;
		// -1 makes every load refresh.
		Urls.configTimestamp = timestamp;
	}

}
