/*
 * Tests the three notice types, which show as toasts with a custom view: ImageNotice with one line
 * and an icon, ExtraNotice with two lines, and AchievementNotice. Before each test a JDK
 * HttpServer on a free local port serves a 3x2 PNG at /icon.png. Any other path has no context, so
 * the server answers 404. shownNotice pumps the main looper until the toast appears, because a
 * download calls back later. The server is stopped after each test.
 */
package com.games.sdk.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.games.sdk.achievement.Achievement;
import com.games.sdk.ui.Notification.Kind;
import com.games.sdk.ui.Notification.Status;
import com.letang.game.falloutbubbles.R;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's FBApplication initialises Strings, which the notices read.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
	/**
	 * Recreated for every test by serveIcon and stopped by stop.
	 */
	private HttpServer server;
	/**
	 * Scheme, host and the actual port, so tests can build icon URLs.
	 */
	private String base;

	@Before
	public void serveIcon() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 3-pixel-wide image, so a width of 3 proves the icon came from the download.
		ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
		final byte[] body = png.toByteArray();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/icon.png", exchange -> {
			// The content length is known in advance, so the body is sent with a fixed length.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stop() {
		// Zero means the server stops without waiting for open exchanges.
		server.stop(0);
	}

	/** Runs the UI thread until a toast shows (a download calls back later), returns its view. */
	private static View shownNotice() throws InterruptedException {
		// At most 500 rounds of 10 ms, about five seconds. Each round runs posted UI work and then
		// sleeps so the download thread can progress.
		for (int i = 0; i < 500 && ShadowToast.shownToastCount() == 0; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// Exactly one toast, so each test shows one notice.
		assertEquals(1, ShadowToast.shownToastCount());
		return ShadowToast.getLatestToast().getView();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void imageNoticeShowsABundledIcon() throws Exception {
		// "placeholder" is not a URL; the test expects a visible icon drawable anyway.
		ImageNotice.showImage("Saved", "placeholder", Kind.Achievement, Status.Success);
		View view = shownNotice();

		assertEquals("Saved", text(view, R.id.notice_text));
		ImageView icon = view.findViewById(R.id.notice_icon);
		assertEquals(View.VISIBLE, icon.getVisibility());
		assertNotNull(icon.getDrawable());
	}

	@Test
	public void imageNoticeShowsADownloadedIcon() throws Exception {
		ImageNotice.showImage("Hello", base + "/icon.png", Kind.Achievement, Status.Success);
		View view = shownNotice();

		ImageView icon = view.findViewById(R.id.notice_icon);
		assertEquals(View.VISIBLE, icon.getVisibility());
		// The width of 3 matches the served image, not a bundled one.
		assertEquals(3, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void aFailedDownloadHidesTheIconAndStillShows() throws Exception {
		// This path has no handler, so the server answers 404 and the download fails.
		ImageNotice.showImage("Hello", base + "/missing.png", Kind.Achievement, Status.Success);
		View view = shownNotice();

		assertEquals("Hello", text(view, R.id.notice_text));
		// A failed download leaves the icon INVISIBLE rather than GONE, and the text is still
		// shown.
		assertEquals(View.INVISIBLE, view.findViewById(R.id.notice_icon).getVisibility());
	}

	@Test
	public void extraNoticeShowsTwoLinesWithoutAnIcon() throws Exception {
		ExtraNotice.showExtra("Level 3", "1200 points", Kind.Achievement, Status.Success);
		View view = shownNotice();

		assertEquals("Level 3", text(view, R.id.notice_first_line));
		assertEquals("1200 points", text(view, R.id.notice_second_line));
		// ExtraNotice hides the icon slot entirely.
		assertEquals(View.INVISIBLE, view.findViewById(R.id.notice_icon).getVisibility());
	}

	@Test
	public void unlockedAchievementWithoutScoreShowsTheDefaultTitleAndItsIcon() throws Exception {
		// A new Achievement with no title falls back to the default title, and with no score both
		// score views stay hidden.
		Achievement achievement = new Achievement();
		achievement.unlocked = true;
		achievement.iconUrl = base + "/icon.png";
		AchievementNotice.showAchievement(achievement);
		View view = shownNotice();

		assertEquals("Achievement unlocked", text(view, R.id.achievement_title));
		assertEquals(View.INVISIBLE, view.findViewById(R.id.achievement_score_icon).getVisibility());
		assertEquals(View.INVISIBLE, view.findViewById(R.id.achievement_score_text).getVisibility());
		assertEquals(View.INVISIBLE, view.findViewById(R.id.achievement_progress_icon).getVisibility());
		ImageView icon = view.findViewById(R.id.achievement_icon);
		assertTrue(icon.getDrawable() instanceof BitmapDrawable);
	}

	@Test
	public void lockedAchievementShowsItsProgressAndAFailedIconStillShows() throws Exception {
		Achievement achievement = new Achievement();
		achievement.title = "Sharpshooter";
		// The expected "42%" shows the percentage is cut down to a whole number, not rounded up to
		// 43.
		achievement.percentComplete = 42.9f;
		achievement.iconUrl = base + "/missing.png";
		AchievementNotice.showAchievement(achievement);
		View view = shownNotice();

		assertEquals("Sharpshooter", text(view, R.id.achievement_title));
		assertEquals("42%", text(view, R.id.achievement_score_text));
		assertEquals(View.INVISIBLE, view.findViewById(R.id.achievement_score_icon).getVisibility());
		// A locked achievement shows the progress icon and hides the score icon.
		assertEquals(View.VISIBLE, view.findViewById(R.id.achievement_progress_icon).getVisibility());
	}
}
