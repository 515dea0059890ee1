/*
 * Tests the crash handler that starting the menu installs, and the stored traces it offers on a
 * later start. A crash writes a .stacktrace file into the app's files directory and is passed on
 * to the default handler that was present before. A later menu start finds such files, asks the
 * user, and either mails them or deletes them.
 */
package sk.dorvaro.hexagon.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sk.dorvaro.hexagon.Screens;

@RunWith(RobolectricTestRunner.class)
public class ErrorReporterTest {

	private static File[] traces() {
		return Screens.app().getFilesDir().listFiles((dir, name) -> name.endsWith(".stacktrace"));
	}

	private static void storeTrace(String text) throws Exception {
		try (FileOutputStream out = Screens.app().openFileOutput("stack-7.stacktrace", 0)) {
			out.write(text.getBytes());
		}
	}

	@Test
	public void crashWritesATraceAndHandsOnOnceAfterASecondInit() throws Exception {
		List<Throwable> handedOn = new ArrayList<>();
		Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		// A recording handler takes the place of the previous default so the passed-on crash can
		// be counted; the finally block restores the original for other tests.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
		try {
			// Starting the menu twice installs the reporter twice, yet the crash must reach the
			// recording handler exactly once.
			Screens.menu();
			Screens.menu();
			RuntimeException crash = new RuntimeException("boom", new IllegalStateException("cause"));
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
			assertEquals(Collections.singletonList(crash), handedOn);
			assertEquals(1, traces().length);
			String report = new String(Files.readAllBytes(traces()[0].toPath()));
			// The report must include the cause's trace as well as the main one.
			assertTrue(report.contains("RuntimeException: boom") && report.contains("IllegalStateException: cause"));
			// The main trace once, not again with each cause.
			assertEquals(2, report.split("RuntimeException: boom").length);
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(previous);
		}
	}

	@Test
	public void storedTracesAreOfferedThenMailedInAChooserOrDeleted() throws Exception {
		Screens.menu();
		// With no trace on disk, the menu shows no dialog.
		assertEquals(0, ShadowDialog.getShownDialogs().size());

		storeTrace("trace one");
		Screens.menu();
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		// Accepting starts a chooser with a message/rfc822 intent whose text contains the trace,
		// and the file is removed.
		Screens.click(offer.getButton(AlertDialog.BUTTON_POSITIVE));
		Intent chooser = Screens.next();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("message/rfc822", mail.getType());
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("trace one"));
		assertEquals(0, traces().length);

		storeTrace("trace two");
		Screens.menu();
		// Declining also deletes the file and starts nothing.
		Screens.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
		assertEquals(0, traces().length);
		assertNull(Screens.next());
	}
}
