/*
 * Every start runs the activity through create, resume and visible and then drains the main
 * looper. Posted work, such as the splash screen's hand-off to the menu, has therefore happened
 * before the caller inspects the activity or calls next(). All helpers work on the single
 * Robolectric application, whose preferences, files and databases the tests seed and read.
 */
package sk.dorvaro.hexagon;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app's screens as Android does, each intent resolved through the manifest, and seeds
 * the stores the screens read. Test helper, not a test.
 */
public final class Screens {
	private Screens() {}

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts, shows and idles the activity the intent resolves to. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T start(Intent intent) {
		// Resolving through the package manager lets the manifest's intent filters decide which
		// class runs; an intent nothing handles fails the test with the intent's description.
		ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
		assertNotNull("nothing resolves " + intent, info);
		try {
			// The resolved class is loaded by name; a declared name with no class behind it
			// becomes an assertion failure.
			Class<Activity> type = (Class<Activity>) Class.forName(info.activityInfo.name);
			T activity = (T) Robolectric.buildActivity(type, intent).setup().visible().get();
			idle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	public static Intent launcherIntent() {
		return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
	}

	/** Starts the app from the launcher and the menu that the splash screen opens. */
	public static MenuActivity menu() {
		start(launcherIntent());
		// The splash asks for the menu while it starts, so the next pending intent is the menu's.
		return start(next());
	}

	/** The next activity the app asked to start, null if none. */
	public static Intent next() {
		// Each call removes the intent it returns from the queue, so a second call sees the intent
		// after it.
		return shadowOf(app()).getNextStartedActivity();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void click(android.view.View view) {
		view.performClick();
		// Idling after the click lets listeners that post work, such as showing a dialog or
		// starting an activity, finish before the test checks the result.
		idle();
	}

	public static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(app());
	}

	/** Stores a level's best score in the table the game writes. */
	public static void saveBest(int level, int pack, long score) {
		// The table is created if needed, so scores can be seeded before the app opens its own
		// database. Each call inserts a new row, so repeated calls for one level leave several
		// rows.
		SQLiteDatabase db = app().openOrCreateDatabase("hexagon", 0, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS highscores (id INTEGER PRIMARY KEY, level INT, level_pack INT, score INT);");
		ContentValues cv = new ContentValues();
		cv.put("level", level);
		cv.put("level_pack", pack);
		cv.put("score", score);
		db.insert("highscores", null, cv);
		db.close();
	}
}
