/*
 * Robolectric tests that drive the level selector (OverviewActivity) the way a user would. Each
 * test first writes preferences and scores. openSelector reaches the selector through the menu,
 * tap turns a level number into a touch on the grid, and text reads a label from the activity or
 * from the latest dialog. The tests check the page window labels, the best-result dialog, what OK
 * writes and launches, and the locked-level message.
 */
package sk.dorvaro.hexagon.overview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sk.dorvaro.hexagon.Screens.click;
import static sk.dorvaro.hexagon.Screens.next;
import static sk.dorvaro.hexagon.Screens.prefs;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.letang.game.falloutbubbles.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import sk.dorvaro.hexagon.MenuActivity;
import sk.dorvaro.hexagon.Screens;
import sk.dorvaro.hexagon.highscores.DB;
import sk.dorvaro.hexagon.highscores.HighScore;

@RunWith(RobolectricTestRunner.class)
public class SelectorTest {

	/** Opens the selector as the user does: the menu's Resume, then Select. */
	private static OverviewActivity openSelector(int unlocked) {
		prefs().edit().putBoolean("1theme_saved", true).commit();
		// Levels above this count are locked for pack key 1: with 3, tapping level 5 gives the
		// locked message in the paging test.
		Screens.app().getSharedPreferences("frozenbubble", 0).edit().putInt("1max_level", unlocked).commit();
		MenuActivity menu = Screens.menu();
		click(menu.findViewById(R.id.b_resume));
		// Resume with a saved theme opens a dialog, and its cancel button is the way on to the
		// selector.
		click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.b_cancel));
		return Screens.start(next());
	}

	/** Taps the cell of a level (1-based) on the first page. */
	private static void tap(OverviewActivity selector, int level) {
		View grid = selector.findViewById(R.id.overview);
		// The grid is taken as three columns over the whole display width and rows of a quarter of
		// the display height.
		int w = selector.getWindowManager().getDefaultDisplay().getWidth() / 3;
		int h = selector.getWindowManager().getDefaultDisplay().getHeight() / 4;
		// Aims at the centre of the cell. Level 5: column (5-1)%3=1 and row (5-1)/3=1, so x = w +
		// w/2 and y = h + h/2; w/2 and h/2 are whole-number halves.
		float x = (level - 1) % 3 * w + w / 2, y = (level - 1) / 3 * h + h / 2;
		grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		Screens.idle();
	}

	private static String text(Object holder, int id) {
		// Any holder other than an AlertDialog is cast to OverviewActivity, so other types throw
		// ClassCastException.
		View v = holder instanceof AlertDialog ? ((AlertDialog) holder).findViewById(id) : ((OverviewActivity) holder).findViewById(id);
		return ((TextView) v).getText().toString();
	}

	@Test
	public void tappedLevelShowsItsBestResultAndOkStartsIt() {
		// Of the two scores saved for level index 1, the dialog must show the 650 one (40 bubbles,
		// 100 s shown as 00:01:40), not the first one saved.
		Screens.saveBest(1, 1, 650);
		DB.saveScore(Screens.app(), 1, 1, new HighScore(1, 50, 90, 600));
		DB.saveScore(Screens.app(), 1, 1, new HighScore(1, 40, 100, 650));
		OverviewActivity selector = openSelector(3);
		assertEquals("001-009", text(selector, R.id.t_levels));
		// Pack key 1 is shown as pack 2.
		assertEquals("Level pack 2", text(selector, R.id.level_pack_name));

		tap(selector, 2);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Level 2", text(dialog, R.id.starting_level_title));
		assertEquals("Bubbles fired: 40", text(dialog, R.id.t_msg_bubbles));
		assertEquals("Time played: 00:01:40", text(dialog, R.id.t_msg_time));
		assertEquals("Time bonus: 150", text(dialog, R.id.t_msg_time_bonus));
		assertEquals("Total score: 650", text(dialog, R.id.t_msg_score_total));
		click(dialog.findViewById(R.id.b_ok));
		assertEquals("com.letang.game.falloutbubbles.GAME", next().getAction());
		assertEquals(1, prefs().getInt("selectedLevel", -1));
		// Starting a level from the selector clears the saved-theme flag that made Resume offer
		// the selector.
		assertFalse(prefs().getBoolean("1theme_saved", true));
	}

	@Test
	public void selectorOpenedAtAnotherPageOrPackStaysInsideThatPack() {
		// Pack 2 has 19 levels: from page 2, plus goes to the last full window.
		Intent open = new Intent("com.letang.game.falloutbubbles.SELECTOR");
		OverviewActivity selector = Screens.start(new Intent(open).putExtra("currentLevel", 2).putExtra("currentTheme", 1));
		click(selector.findViewById(R.id.b_plus));
		assertEquals("011-019", text(selector, R.id.t_levels));

		prefs().edit().putBoolean("2theme_saved", true).commit();
		selector = Screens.start(open.putExtra("currentTheme", 2));
		tap(selector, 1);
		click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.b_ok));
		// OK stores the selector's pack as "theme" and clears that pack's saved flag, as for pack
		// 1 above.
		assertEquals(2, prefs().getInt("theme", -1));
		assertFalse(prefs().getBoolean("2theme_saved", true));
	}

	@Test
	public void pagingStopsAtBothEndsAndALockedLevelSaysSo() {
		OverviewActivity selector = openSelector(3);
		View minus = selector.findViewById(R.id.b_minus), plus = selector.findViewById(R.id.b_plus);
		String[] pages = { "001-009", "010-018", "011-019", "002-010", "001-009" };
		// Minus on the first window leaves it at 001-009.
		click(minus);
		assertEquals(pages[0], text(selector, R.id.t_levels));
		click(plus);
		assertEquals(pages[1], text(selector, R.id.t_levels));
		// A full step of nine from 010 would pass level 19, so the window is clamped to the last
		// nine levels, 011-019, and plus is disabled.
		click(plus);
		assertEquals(pages[2], text(selector, R.id.t_levels));
		assertFalse(plus.isEnabled());
		// Minus steps back nine from the clamped start 11, giving 002-010 rather than 010-018.
		click(minus);
		assertEquals(pages[3], text(selector, R.id.t_levels));
		assertTrue(plus.isEnabled());
		// From start 2, a step of nine would go below 1, so the window is clamped to 001-009.
		click(minus);
		assertEquals(pages[4], text(selector, R.id.t_levels));

		tap(selector, 5);
		assertEquals(selector.getString(R.string.level_locked),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// A locked level launches nothing.
		assertNull(next());
	}
}
