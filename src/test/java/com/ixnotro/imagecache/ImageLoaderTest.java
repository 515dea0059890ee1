/*
 * Exercises ImageLoader in one sequence. displayImage shows the 48-pixel placeholder at once, then
 * the 64-pixel download. A second view gets the same Bitmap from the memory cache. A new loader
 * reads the disk cache without a new request. Repeated disk decodes must not leak file
 * descriptors, counted under /proc/self/fd, which exists only on Linux. Last, a view is rebound to
 * another URL while an earlier load's result is still queued, and that late result must not
 * replace the new image.
 */
package com.ixnotro.imagecache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.ixnotro.AdKitTestCase;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ImageLoaderTest extends AdKitTestCase {

	private static Bitmap shown(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	@Test
	public void iconsComeFromMemoryThenDiskAndAReusedViewDropsALateResult() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Clearing the disk cache forces the first load to go to the server.
		new DiskCache(activity).clear();
		String url = server.getBaseUrl() + "/icons/2.png";
		final ImageView first = new ImageView(activity);
		ImageLoader loader = new ImageLoader(activity);
		loader.displayImage(url, first);
		// The placeholder is shown synchronously, before any download.
		assertEquals(48, shownWidth(first));
		waitFor(() -> shownWidth(first) == 64);

		// Memory hit: shown at once, no request.
		ImageView second = new ImageView(activity);
		loader.displayImage(url, second);
		// The memory hit returns the very same Bitmap instance.
		assertSame(shown(first), shown(second));

		// Disk hit: a new loader has an empty memory cache but asks no server.
		final ImageView third = new ImageView(activity);
		new ImageLoader(activity).displayImage(url, third);
		waitFor(() -> shownWidth(third) == 64);
		// Over the three views only one GET reached the server.
		assertEquals(1, count("GET /icons/2.png"));

		// Disk hits close the files they decode.
		int open = new File("/proc/self/fd").list().length;
		// Clearing the memory cache each time forces a fresh disk decode.
		for (int i = 0; i < 10; i++) {
			final ImageView view = new ImageView(activity);
			loader.memoryCache.clear();
			loader.displayImage(url, view);
			waitFor(() -> shownWidth(view) == 64);
		}
		// Fewer than ten new descriptors after ten decodes, so a decode that left its file open
		// every time would fail this.
		assertTrue(new File("/proc/self/fd").list().length < open + 10);

		// The view is bound to another icon before the loaded one reaches the UI thread.
		final ImageLoader late = new ImageLoader(activity);
		String lateUrl = server.getBaseUrl() + "/icons/3.png";
		late.displayImage(lateUrl, third);
		// Sleeps while the main looper has nothing queued, up to about five seconds, until the
		// download posts its result.
		for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
			Thread.sleep(10);
		}
		// The late icon was downloaded and its result is posted, waiting on the UI thread.
		assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
		// The late icon is already in this loader's memory cache.
		assertEquals(64, late.memoryCache.get(lateUrl).getWidth());
		// Seeding the memory cache makes the next displayImage a memory hit that shows at once.
		late.memoryCache.put(url, shown(first));
		late.displayImage(url, third);
		// Runs the queued result for lateUrl. The view is now bound to url, so that result must be
		// dropped.
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(shown(first), shown(third));
	}
}
