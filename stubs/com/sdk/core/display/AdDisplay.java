// Stand-in for the game-network SDK's ad display: the ad service is not rebuilt, so an ad is the
// app's name in a toast and there are no ads to reload.
package com.sdk.core.display;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows the service's ads.
 */
public final class AdDisplay {
	private AdDisplay() {}

	public static void show(Context context, String name) {
		Toast.makeText(context, name, Toast.LENGTH_SHORT).show();
	}

	public static void refresh() {
	}
}
