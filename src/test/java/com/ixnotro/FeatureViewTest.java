/*
 * Tests FeatureView and FeatureIconView. Each is built from an activity with no attributes and
 * loads the featured app from the ad server in the background. Each becomes visible, shows the
 * app's title and description, and then swaps the placeholder for the 64-pixel downloaded icon. A
 * click on either opens the app's store page and records a view on the server. When the featured
 * app is already installed, both views keep a reference to it but stay GONE and empty.
 */
package com.ixnotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FeatureViewTest extends AdKitTestCase {

	@Test
	public void featureViewsShowTheFeaturedAppAndAClickTracksAndOpensIt() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final FeatureView feature = new FeatureView(activity, null);
		final FeatureIconView icon = new FeatureIconView(activity, null);
		// Both views load asynchronously and turn visible only once their data has arrived.
		waitFor(() -> feature.getVisibility() == View.VISIBLE && icon.getVisibility() == View.VISIBLE);

		assertEquals("Word Garden", ((TextView) feature.findViewById(Resources2.Ids.featureTitle)).getText());
		assertEquals("Grow words from letters.",
				((TextView) feature.findViewById(Resources2.Ids.featureDescription)).getText());
		// 64 is the width of a downloaded icon and 48 the placeholder, so this waits until both
		// icons have downloaded.
		waitFor(() -> shownWidth((ImageView) feature.findViewById(Resources2.Ids.featureImage)) == 64
				&& shownWidth((ImageView) icon.findViewById(Resources2.Ids.featureIconImage)) == 64);

		feature.findViewById(Resources2.Ids.featureArea).performClick();
		assertEquals("market://details?id=com.example.wordgarden",
				shadowOf(activity).getNextStartedActivity().getDataString());
		icon.findViewById(Resources2.Ids.featureIconArea).performClick();
		assertEquals("market://details?id=com.example.wordgarden",
				shadowOf(activity).getNextStartedActivity().getDataString());
		// Each click records a view for app 3 asynchronously, so the test waits until both
		// requests reach the server.
		waitFor(() -> count("POST /api/viewapp? app_id=3") == 2);
	}

	@Test
	public void anInstalledFeaturedAppIsNotShown() throws Exception {
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.wordgarden";
		// The package is installed before the views exist, so their load already sees it.
		shadowOf(app.getPackageManager()).installPackage(installed);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FeatureView feature = new FeatureView(activity, null);
		FeatureIconView icon = new FeatureIconView(activity, null);
		// Both load tasks run in turn on AsyncTask's serial executor and post their results before
		// the next task starts, so once this marker runs both results wait on the main looper.
		CountDownLatch loaded = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(loaded::countDown);
		// Fails if the marker has not run within five seconds.
		assertTrue(loaded.await(5, TimeUnit.SECONDS));
		// Only one profile download, so the two views shared it.
		assertEquals(1, count("GET /api/profileData"));
		// Delivers both posted results to the views.
		shadowOf(Looper.getMainLooper()).idle();

		// The app is still assigned even though nothing is shown.
		assertEquals("com.example.wordgarden", feature.app.getPackageName());
		assertEquals("com.example.wordgarden", icon.app.getPackageName());
		assertEquals(View.GONE, feature.getVisibility());
		assertEquals(View.GONE, icon.getVisibility());
		// No title, and neither image view got a drawable, so nothing was filled in.
		assertEquals("", ((TextView) feature.findViewById(Resources2.Ids.featureTitle)).getText().toString());
		assertNull(((ImageView) feature.findViewById(Resources2.Ids.featureImage)).getDrawable());
		assertNull(((ImageView) icon.findViewById(Resources2.Ids.featureIconImage)).getDrawable());
	}
}
