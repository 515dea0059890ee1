/*
 * Tests the more-apps screens. openList builds MoreAppsListActivity and waits until its loading
 * progress view turns INVISIBLE, which marks the end of loading on both success and failure. The
 * list must leave out the installed game, show each app's title, description and downloaded icon,
 * open the store and record a view on click. When no store app can handle the intent, it opens the
 * fallback page. With the server down the list stays empty and the status is cleared. The web
 * activity loads the profile page with the key.
 */
package com.ixnotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.adsdk.core.common.AppInfo;
import com.adsdk.core.common.Urls;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MoreAppsTest extends AdKitTestCase {

	private MoreAppsListActivity openList() throws Exception {
		final MoreAppsListActivity activity = Robolectric.buildActivity(MoreAppsListActivity.class)
				.setup().get();
		// The spinner turns INVISIBLE after loading, whether or not the download worked.
		waitFor(() -> activity.findViewById(Resources2.Ids.loadingProgress).getVisibility() == View.INVISIBLE);
		return activity;
	}

	@Test
	public void listShowsAppsNotInstalledAndAClickTracksAndOpensTheStore() throws Exception {
		MoreAppsListActivity activity = openList();
		final ListView list = activity.getListView();
		// The profile's first app is this game, which is installed.
		assertEquals(3, list.getAdapter().getCount());
		// The first remaining item is expected to be Star Hopper.
		assertEquals("Star Hopper", ((AppInfo) list.getAdapter().getItem(0)).getTitle());

		// Waits until all three rows are laid out and the icon in row 1 has downloaded (64 pixels
		// wide).
		waitFor(() -> list.getChildCount() == 3
				&& shownWidth((ImageView) list.getChildAt(1).findViewById(Resources2.Ids.appIcon)) == 64);
		View row = list.getChildAt(1);
		assertEquals("Word Garden", ((TextView) row.findViewById(Resources2.Ids.appTitle)).getText());
		assertEquals("Grow words from letters.",
				((TextView) row.findViewById(Resources2.Ids.appDescription)).getText());

		// Clicking row 1, Word Garden, opens its store page.
		shadowOf(list).performItemClick(1);
		assertEquals("market://details?id=com.example.wordgarden",
				shadowOf(activity).getNextStartedActivity().getDataString());
		// The view request carries app id 3 and the key.
		assertTrue(awaitRequest("POST /api/viewapp").contains("app_id=3&key=falloutbubbles-key"));

		// Without a store app the fallback page opens.
		ResolveInfo browser = new ResolveInfo();
		// A browser activity is registered only for the fallback URL, not for store links.
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW).setData(Uri.parse(Urls.getFallbackUrl())), browser);
		// With activity checks on, starting an intent that nothing resolves throws
		// ActivityNotFoundException, so the store intent fails and the list falls back.
		shadowOf(app).checkActivities(true);
		// Clicking row 0 now ends at the fallback page.
		shadowOf(list).performItemClick(0);
		assertEquals(Urls.getFallbackUrl(), shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void serverDownLeavesTheListEmptyAndEndsLoading() throws Exception {
		// The server is stopped before the activity loads, so its download fails.
		server.stop();
		MoreAppsListActivity activity = openList();
		assertEquals(0, activity.getListView().getAdapter().getCount());
		TextView status = (TextView) activity.findViewById(Resources2.Ids.loadingStatus);
		// On failure the status view is hidden and its text cleared.
		assertEquals(View.INVISIBLE, status.getVisibility());
		assertEquals("", status.getText().toString());
	}

	@Test
	public void webPageLoadsTheProfileWithTheKey() {
		MoreAppsWebActivity activity = Robolectric.buildActivity(MoreAppsWebActivity.class).setup().get();
		WebView web = (WebView) activity.findViewById(Resources2.Ids.webView);
		// The page URL is the profile endpoint with the key as a query parameter.
		assertEquals("https://ads.example/api/profile?key=falloutbubbles-key",
				shadowOf(web).getLastLoadedUrl());
	}
}
