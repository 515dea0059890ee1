/*
 * Tests AppRater and install tracking against the ad server. The first showRateDialog shows an
 * alert with the given message. Its positive button opens the store page for this package and
 * finishes the activity. After that, showRateDialog on a new activity shows a MoreAppsDialog
 * instead, so the rated state outlasts the first activity. The dialog's button opens
 * MoreAppsListActivity, finishes the activity and dismisses the dialog. Its close button just
 * finishes. trackAppInstall posts the app id and key to the server.
 */
package com.ixnotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class AppRaterTest extends AdKitTestCase {

	@Test
	public void rateDialogThenOnceRatedTheMoreAppsDialog() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AppRater.showRateDialog(activity, "Please rate");
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Please rate", shadowOf(rate).getMessage());
		rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs any UI work the click posted before the started intent is checked.
		shadowOf(Looper.getMainLooper()).idle();
		// The store URI is built from the activity's package name.
		assertEquals("market://details?id=" + activity.getPackageName(),
				shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(activity.isFinishing());

		Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
		// Same call as before, but after a rating it is expected to show a MoreAppsDialog.
		AppRater.showRateDialog(menu, "Please rate");
		MoreAppsDialog dialog = (MoreAppsDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The message comes from the game's own string resource, while the view ids come from
		// com.ixnotro's R.
		assertEquals(menu.getString(com.letang.game.falloutbubbles.R.string.more_apps_message),
				((TextView) dialog.findViewById(R.id.message_view)).getText().toString());
		dialog.findViewById(R.id.more_apps_button).performClick();
		assertEquals(MoreAppsListActivity.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertTrue(menu.isFinishing());
		assertTrue(!dialog.isShowing());
	}

	@Test
	public void moreAppsDialogCloseLeaves() {
		Activity about = Robolectric.buildActivity(Activity.class).setup().get();
		AppRater.showMoreAppsDialog(about);
		// The close button must start nothing and must still finish the activity.
		ShadowDialog.getLatestDialog().findViewById(R.id.close_button).performClick();
		assertEquals(null, shadowOf(about).getNextStartedActivity());
		assertTrue(about.isFinishing());
	}

	@Test
	public void installIsTracked() throws Exception {
		// The install request is sent asynchronously, so the test waits for it in the server log.
		AdManager.trackAppInstall(4, "falloutbubbles-key");
		// The expected string is the exact request line the server logged, with the app id and key
		// in the query.
		assertEquals("POST /api/installapp? app_id=4&key=falloutbubbles-key",
				awaitRequest("POST /api/installapp"));
	}
}
