/*
 * Base class for the ad kit tests. Before each test it starts the AdServer and clears the
 * AdManager singleton through reflection; after each test it stops the server and clears the
 * singleton again. This way every test gets a manager bound to its own application. waitFor pumps
 * the main looper until a condition holds or five seconds pass. count and awaitRequest search the
 * server's log of request lines by prefix, and shownWidth tells a downloaded icon from the
 * placeholder by bitmap width.
 */
package com.ixnotro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.adsdk.server.AdServer;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the ad server stand-in for each test, with a new AdManager. */
@RunWith(RobolectricTestRunner.class)
public abstract class AdKitTestCase {
	protected AdServer server;
	protected Application app;

	@Before
	public void startServer() throws Exception {
		server = AdServer.start();
		app = RuntimeEnvironment.getApplication();
		// Clearing before the test means no manager from an earlier test, holding its old context,
		// can be reused.
		dropAdManager();
	}

	@After
	public void stopServer() throws Exception {
		server.stop();
		dropAdManager();
	}

	/** The AdManager singleton keeps the first context it was given, which a new test replaces. */
	private static void dropAdManager() throws Exception {
		// Reflection on the private static field "sInstance". Renaming that field makes this throw
		// NoSuchFieldException in every test.
		Field instance = AdManager.class.getDeclaredField("sInstance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	/** Runs the main looper until the condition holds, for at most five seconds. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 5000;
		// The condition is checked first, so one that already holds returns at once without
		// pumping the looper.
		while (!condition.call()) {
			// The deadline is checked before each round, so a stuck condition fails the test
			// instead of hanging.
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/** The number of requests the server received that start with the prefix. */
	public int count(String prefix) {
		int count = 0;
		for (String request : server.getRequests()) {
			count += request.startsWith(prefix) ? 1 : 0;
		}
		return count;
	}

	/** Waits for a request that starts with the prefix and returns it. */
	public String awaitRequest(final String prefix) throws Exception {
		// Waits until at least one matching request exists, then returns the first match in the
		// server's order.
		waitFor(() -> count(prefix) > 0);
		for (String request : server.getRequests()) {
			if (request.startsWith(prefix)) {
				return request;
			}
		}
		return null;
	}

	/** The width of the bitmap the view shows: 64 for a downloaded icon, 48 for the placeholder. */
	public static int shownWidth(ImageView view) {
		// Returns -1 when the view shows nothing, or shows a drawable that is not a bitmap.
		return view.getDrawable() instanceof BitmapDrawable
				? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : -1;
	}
}
