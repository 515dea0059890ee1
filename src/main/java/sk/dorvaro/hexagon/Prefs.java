/*
 * A PreferenceActivity that shows the options screen built from the preferences XML. Its static
 * helpers let the other screens read and write the shared default preferences: the theme index,
 * the skip count and the measured screen size. Each helper looks up the default preferences itself
 * and commits writes at once, so a value is stored by the time the call returns.
 */
package sk.dorvaro.hexagon;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.letang.game.falloutbubbles.R;

/**
 * Options screen (sound, vibrations, game mode) and the static helpers over the default
 * preferences.
 */
public class Prefs extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}

	/**
	 * The current theme index; theme 1 is the one the menu starts.
	 */
	public static int getThemeIndex(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt("theme", 1);
	}

	/**
	 * Adds n skips (n may be negative) to "skips.count".
	 */
	public static void addSkips(Context context, int n) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Reads, adds and writes back with no clamp: 2 stored plus n = -1 leaves 1, and the count
		// can go below 0.
		prefs.edit().putInt("skips.count", prefs.getInt("skips.count", 0) + n).commit();
	}

	/**
	 * Stored by the splash screen once it is measured.
	 */
	static void setScreenSize(Context context, int width, int height) {
		// Both values are written in one commit.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putInt("screen.width", width).putInt("screen.height", height).commit();
	}

	/**
	 * The stored screen size as {width, height}; 320 x 480 until the splash screen has measured it.
	 */
	public static int[] getScreenSize(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return new int[] { prefs.getInt("screen.width", 320), prefs.getInt("screen.height", 480) };
	}

	/**
	 * Text scale of the level selector's captions: an eighth of the screen width, 40 at 320.
	 */
	public static int getListPadding(Context context) {
		// Integer division: a width of 480 gives 60, and 321 gives 40.
		return getScreenSize(context)[0] / 8;
	}
}
