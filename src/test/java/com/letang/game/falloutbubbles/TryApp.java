/*
 * Runs the app by hand under Robolectric against a local AdServer, printing every screen's visible
 * views. It resolves the launcher activity through the manifest, follows the splash screen's
 * intent to the menu and clicks Exit to open the more-apps dialog. It then presses the dialog's
 * button and starts the list activity it asks for, polling for up to five seconds until the
 * adapter fills. start() resolves, builds, shows, idles and prints each activity. print() walks
 * the view tree depth-first. The server is stopped in finally even if a step throws.
 */
package com.letang.game.falloutbubbles;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adsdk.server.AdServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric as Android would and prints what the screens show:
 *   mvn -q test -Dtest=TryApp
 * Not part of the suite (its name matches none of Surefire's default includes).
 */
@RunWith(RobolectricTestRunner.class)
public class TryApp {
    @Test
    public void run() throws Exception {
        AdServer server = AdServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Limiting the launcher intent to this package means only the app's own launcher
            // activity is resolved.
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            start(app, launcher);
            // Robolectric only records activities that are started, so the intent is taken and
            // started by hand.
            Intent menu = shadowOf(app).getNextStartedActivity();
            System.out.println("splash started: " + menu.getAction());
            Activity menuActivity = start(app, menu);
            // Exit shows the ad kit's more-apps dialog; its button opens the list the ad server fills.
            menuActivity.findViewById(R.id.b_exit).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            System.out.println("=== Exit: dialog");
            print(dialog.getWindow().getDecorView(), "  ");
            dialog.findViewById(R.id.more_apps_button).performClick();
            // Starts the list activity from the intent the more-apps button recorded.
            Activity list = start(app, shadowOf(menuActivity).getNextStartedActivity());
            // At most 50 rounds of 100 ms. Sleeping before idling lets the background load post
            // its result first.
            for (int i = 0; i < 50 && ((ListActivity) list).getListAdapter().getCount() == 0; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("--- after loading");
            print(list.getWindow().getDecorView(), "  ");
        } finally {
            server.stop();
        }
    }

    /** Resolves the intent through the manifest, starts the activity and prints its screen. */
    @SuppressWarnings("unchecked")
    private static Activity start(Application app, Intent intent) throws Exception {
        // Takes the activity class name from the manifest entry that resolves the intent.
        String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(name), intent)
                .setup().visible().get();
        // Runs UI work posted during start-up before the screen is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("=== " + name);
        print(activity.getWindow().getDecorView(), "  ");
        return activity;
    }

    private static void print(View v, String indent) {
        // Skipping a view that is not VISIBLE also skips all of its children.
        if (v.getVisibility() != View.VISIBLE) return;
        // Views without an id (id at or below 0) have no resource entry name to look up.
        String id = v.getId() <= 0 ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // Only views with an id or text are printed; children are still walked, one indent level
        // deeper.
        if (!id.isEmpty() || !text.isEmpty()) System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
