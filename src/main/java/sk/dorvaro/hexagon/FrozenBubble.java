/*
 * Hosts one GameView for the pack named by the "theme" preference. onCreate caches the default
 * preferences in a static field, and getMode and getSoundOn read that field, so they need an
 * onCreate to have run first. startGame either resumes the saved game for that pack or builds the
 * selected level. onPause always marks the pack as saved and writes the view's state and the
 * current level, so the next start resumes where play stopped. reloadTheme releases the current
 * view and runs startGame again.
 */
package sk.dorvaro.hexagon;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;

import com.letang.game.falloutbubbles.R;

import sk.dorvaro.hexagon.game.GameView;
import sk.dorvaro.hexagon.game.LevelManager;

/**
 * The game screen (action GAME): a GameView on the current pack, at the saved game or at the
 * selected level. Leaving it saves the game.
 */
public class FrozenBubble extends Activity {
	private static final int MENU_SKIP = 1;

	/**
	 * Set when a finished pack has reloaded the game on another theme.
	 */
	public static boolean themeChanged = false;
	/**
	 * The default preferences, so the options answer statically.
	 */
	private static SharedPreferences preferences;

	private GameView gameView;

	/**
	 * The "game_mode" option: 0 normal, 1 also shows the next bubble beside the launcher.
	 */
	public static int getMode() {
		// Stored as a string, as list options are, so it is parsed: "1" gives 1.
		return Integer.parseInt(preferences.getString("game_mode", "0"));
	}

	public static boolean getSoundOn() {
		return preferences.getBoolean("sound_on", true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		startGame();
	}

	/**
	 * The pack "theme" names: its saved game when "<pack>theme_saved" is set, else the level in
	 * "selectedLevel".
	 */
	private void startGame() {
		int theme = Prefs.getThemeIndex(this);
		// The key is the theme index followed by the text: theme 1 gives "1theme_saved".
		boolean saved = preferences.getBoolean(theme + "theme_saved", false);
		if(saved) {
			// Must run before getCurrentLevel so that the level read next is the saved one.
			LevelManager.loadCurrentLevel(this);
		}
		int level = saved ? LevelManager.getCurrentLevel() : preferences.getInt("selectedLevel", 0);
		gameView = new GameView(this, theme, level);
		if(saved) {
			// Applied after the view is built on that level, so the saved grid replaces the
			// level's layout.
			gameView.restoreState(preferences, theme);
		}
		setContentView(gameView);
		gameView.requestFocus();
	}

	/**
	 * Reloads the game on the pack the "theme" preference now names.
	 */
	public void reloadTheme() {
		// The old view is released before startGame builds a new one and sets it as the content.
		gameView.release();
		startGame();
	}

	@Override
	protected void onPause() {
		super.onPause();
		int theme = Prefs.getThemeIndex(this);
		SharedPreferences.Editor edit = preferences.edit();
		// Set on every pause, so any later start for this pack resumes the saved game and does not
		// use selectedLevel.
		edit.putBoolean(theme + "theme_saved", true);
		gameView.saveState(edit, theme);
		edit.commit();
		LevelManager.saveCurrentLevel(this);
	}

	@Override
	protected void onDestroy() {
		// Releases the view before the activity goes away.
		gameView.release();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, MENU_SKIP, 0, R.string.menu_skip);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == MENU_SKIP) {
			// The skip is passed to the level manager and is not handled here.
			gameView.getLevelManager().sendSkipMessage();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
