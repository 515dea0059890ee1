package com.letang.game.falloutbubbles;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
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
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            Activity splash = start(app, launcher);
            Intent menu = shadowOf(app).getNextStartedActivity();
            System.out.println("splash started: " + menu.getAction());
            start(app, menu);
        } finally {
            server.stop();
        }
    }

    /** Resolves the intent through the manifest, starts the activity and prints its screen. */
    @SuppressWarnings("unchecked")
    private static Activity start(Application app, Intent intent) throws Exception {
        String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(name), intent)
                .setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("=== " + name);
        print(activity.getWindow().getDecorView(), "  ");
        return activity;
    }

    private static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
