/*
 * Drives the app's screens end to end under Robolectric. Each test seeds preferences or stored
 * scores through Screens, starts the launcher or the menu, clicks views, and then checks the
 * intent an activity asked for, the dialog it showed, or the stores it rewrote. Screens.next()
 * removes one started intent per call, so the order of next() calls follows the order of clicks,
 * and a null from it shows that nothing was started. Keys such as "1theme_saved" and "1max_level"
 * carry the level pack number as a prefix, which is how the reset test tells pack 1 from pack 2.
 */
package sk.dorvaro.hexagon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sk.dorvaro.hexagon.Screens.click;
import static sk.dorvaro.hexagon.Screens.next;
import static sk.dorvaro.hexagon.Screens.prefs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnotro.MoreAppsDialog;
import com.ixnotro.MoreAppsListActivity;
import com.letang.game.falloutbubbles.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import sk.dorvaro.hexagon.highscores.DB;
import sk.dorvaro.hexagon.highscores.HighScore;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * Prefix of the custom intent actions the screens use; tests append MENU, GAME or SELECTOR and
	 * compare the whole action.
	 */
	private static final String ACTION = "com.letang.game.falloutbubbles.";

	/**
	 * Reads a TextView's text from a dialog or an activity; any holder that is not a Dialog is
	 * cast to Activity.
	 */
	private static String text(Object holder, int id) {
		View v = holder instanceof Dialog ? ((Dialog) holder).findViewById(id) : ((android.app.Activity) holder).findViewById(id);
		return ((TextView) v).getText().toString();
	}

	@Test
	public void launcherStoresTheScreenSizeAndOpensTheMenu() {
		SplashScreen splash = Screens.start(Screens.launcherIntent());
		View splashView = ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		Intent menuIntent = next();
		assertEquals(ACTION + "MENU", menuIntent.getAction());
		assertTrue(splash.isFinishing());
		// The stored width must equal the content root's width exactly, while the stored height
		// only has to be positive and at least the view's height.
		int[] size = Prefs.getScreenSize(splash);
		assertEquals(splashView.getWidth(), size[0]);
		assertTrue(size[1] >= splashView.getHeight() && size[1] > 0);

		MenuActivity menu = Screens.start(menuIntent);
		TextView newGame = menu.findViewById(R.id.b_new);
		assertEquals("New game", newGame.getText().toString());
		// A typeface other than the default shows the menu applied its own font to its buttons.
		assertNotEquals(Typeface.DEFAULT, newGame.getTypeface());
	}

	@Test
	public void menuShowsResumeOnlyWithASaveAndHandsOnBackExitAndSocialPage() {
		MenuActivity menu = Screens.menu();
		// With no pack 1 save, the resume button has empty text and no click listener, so
		// performClick returns false.
		assertEquals("", text(menu, R.id.b_resume));
		assertFalse(menu.findViewById(R.id.b_resume).performClick());

		// Setting the pack 1 save flag and starting a fresh menu makes the same button read
		// Resume.
		prefs().edit().putBoolean("1theme_saved", true).commit();
		menu = Screens.menu();
		assertEquals("Resume", text(menu, R.id.b_resume));

		// Back on the menu opens the Rate App dialog instead of leaving.
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("Rate App", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		click(menu.findViewById(R.id.b_exit));
		assertTrue(ShadowDialog.getLatestDialog() instanceof MoreAppsDialog);
		// The social button starts a VIEW intent whose data is the facebook_page string.
		click(menu.findViewById(R.id.b_facebook));
		Intent page = next();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals(menu.getString(R.string.facebook_page), page.getDataString());
	}

	@Test
	public void newGameWithoutASaveStartsPackOneAtLevelOne() {
		// A stale theme 2 and level 4 are seeded so the test can see New game reset them. With no
		// save, the click goes straight to the game, the theme index becomes 1 and selectedLevel
		// becomes 0.
		prefs().edit().putInt("theme", 2).putInt("selectedLevel", 4).commit();
		MenuActivity menu = Screens.menu();
		click(menu.findViewById(R.id.b_new));
		Intent game = next();
		assertEquals(ACTION + "GAME", game.getAction());
		// The GAME action must resolve through the manifest to FrozenBubble.
		assertEquals(FrozenBubble.class.getName(),
				menu.getPackageManager().resolveActivity(game, 0).activityInfo.name);
		assertEquals(1, Prefs.getThemeIndex(menu));
		assertEquals(0, prefs().getInt("selectedLevel", -1));
	}

	@Test
	public void resetDialogCancelKeepsTheSaveAndOkClearsPackOneOnly() {
		// Each of the two packs gets a save flag, a max level of 5, a stored best of 500 and one
		// saved game, so the reset can be shown to touch pack 1 only.
		for (int pack = 1; pack <= 2; pack++) {
			prefs().edit().putBoolean(pack + "theme_saved", true).commit();
			Screens.app().getSharedPreferences("frozenbubble", 0).edit().putInt(pack + "max_level", 5).commit();
			Screens.saveBest(0, pack, 500);
			DB.saveScore(Screens.app(), 0, pack, new HighScore(0, 30, 60, 500));
		}
		MenuActivity menu = Screens.menu();
		click(menu.findViewById(R.id.b_new));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// With a save present, New game asks first instead of starting.
		assertEquals(menu.getString(R.string.level_pack_reset_msg), text(dialog, R.id.t_msg));
		click(dialog.findViewById(R.id.b_cancel));
		assertFalse(dialog.isShowing());
		// Cancel closes the dialog and starts nothing, and the pack 1 save survives.
		assertNull(next());
		assertTrue(prefs().getBoolean("1theme_saved", false));

		click(menu.findViewById(R.id.b_new));
		// OK starts the game and wipes pack 1: its save flag goes, its max level drops back to 1
		// and its score to 0. Pack 2 keeps 5 and 500, and only one played game is still counted.
		click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.b_ok));
		assertEquals(ACTION + "GAME", next().getAction());
		assertFalse(prefs().getBoolean("1theme_saved", true));
		assertTrue(prefs().getBoolean("2theme_saved", false));
		assertEquals(1, menu.getSharedPreferences("frozenbubble", 0).getInt("1max_level", 0));
		assertEquals(5, menu.getSharedPreferences("frozenbubble", 0).getInt("2max_level", 0));
		assertEquals(0, DB.getScore(menu, 0, 1));
		assertEquals(500, DB.getScore(menu, 0, 2));
		assertEquals(1, DB.getGamesPlayed(menu));
	}

	@Test
	public void resumeStartsTheSavedGameAndSelectOpensTheSelectorOnUnlockedLevels() {
		// Theme 0 is seeded; resuming must leave the theme index at 1 and keep the save flag.
		prefs().edit().putBoolean("1theme_saved", true).putInt("theme", 0).commit();
		Screens.app().getSharedPreferences("frozenbubble", 0).edit().putInt("1max_level", 4).commit();
		MenuActivity menu = Screens.menu();
		click(menu.findViewById(R.id.b_resume));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Resume", text(dialog, R.id.b_ok));
		click(dialog.findViewById(R.id.b_ok));
		assertEquals(ACTION + "GAME", next().getAction());
		assertEquals(1, Prefs.getThemeIndex(menu));
		assertTrue(prefs().getBoolean("1theme_saved", false));

		// The hexagon resume button opens the same dialog, but its cancel button opens the level
		// selector, passing the pack's max level 4 as unlockedLevel and the theme index 1 as
		// currentTheme.
		click(menu.findViewById(R.id.hex_resume));
		click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.b_cancel));
		Intent selector = next();
		assertEquals(ACTION + "SELECTOR", selector.getAction());
		assertEquals(4, selector.getIntExtra("unlockedLevel", 0));
		assertEquals(1, selector.getIntExtra("currentTheme", 0));
	}

	@Test
	public void optionsStoreSoundVibrationsAndGameMode() {
		MenuActivity menu = Screens.menu();
		click(menu.findViewById(R.id.b_options));
		Prefs options = Screens.start(next());
		ListView list = options.getListView();
		// The first three rows are sound, vibration and game mode in that order. Clicking the
		// first two turns them off from their default of on, and the third opens a chooser dialog.
		for (int i = 0; i < 3; i++) {
			list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
		}
		Screens.idle();
		AlertDialog modes = ShadowAlertDialog.getLatestAlertDialog();
		// Item 1 in the mode chooser stores the string "1" as game_mode.
		modes.getListView().performItemClick(null, 1, 1);
		Screens.idle();
		assertFalse(prefs().getBoolean("sound_on", true));
		assertFalse(prefs().getBoolean("vibrations", true));
		assertEquals("1", prefs().getString("game_mode", "0"));
		// Starting a game afterwards shows FrozenBubble reads both settings at start.
		Screens.start(new Intent(ACTION + "GAME"));
		assertEquals(1, FrozenBubble.getMode());
		assertFalse(FrozenBubble.getSoundOn());
	}

	@Test
	public void howToShowsTheHowToText() {
		MenuActivity menu = Screens.menu();
		click(menu.findViewById(R.id.b_how));
		HowToActivity howTo = Screens.start(next());
		View content = ((ViewGroup) howTo.findViewById(android.R.id.content)).getChildAt(0);
		// The content root's first child holds the how-to text.
		assertEquals(howTo.getString(R.string.how_to_text), ((TextView) ((ViewGroup) content).getChildAt(0)).getText().toString());
	}

	@Test
	public void aboutShowsNameVersionAndListsAndOpensMailMoreAppsAndSocialPage() {
		MenuActivity menu = Screens.menu();
		click(menu.findViewById(R.id.hex_about));
		AboutActivity about = Screens.start(next());
		assertEquals("Hexagon 1.0", text(about, R.id.t_app_name));
		assertEquals("Internet: leaderboards and more apps\nVibrate: vibrations in the game\n", text(about, R.id.t_permissions_txt));
		assertTrue(text(about, R.id.t_change_log_data).startsWith("1.0"));

		click(about.findViewById(R.id.b_email));
		// Email opens a chooser wrapping a message/rfc822 intent whose first recipient is the
		// email string resource.
		Intent chooser = next();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("message/rfc822", mail.getType());
		assertEquals(about.getString(R.string.email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		click(about.findViewById(R.id.b_homepage));
		// The homepage button starts MoreAppsListActivity by its explicit component.
		assertEquals(MoreAppsListActivity.class.getName(), next().getComponent().getClassName());
		click(about.findViewById(R.id.b_facebook));
		assertEquals(about.getString(R.string.facebook_page), next().getDataString());
	}

	@Test
	public void ratingRequestOnlyAboveThirtyGamesUntilCommented() {
		// Thirty saved games (levels 0 to 29 of pack 1) are not enough, so the menu shows no
		// dialog at all.
		for (int i = 0; i < 30; i++) {
			DB.saveScore(Screens.app(), i, 1, new HighScore(i, 10, 30, 600));
		}
		Screens.menu();
		assertEquals(0, ShadowDialog.getShownDialogs().size());
		// A thirty-first game makes the next menu open the comment request.
		DB.saveScore(Screens.app(), 30, 1, new HighScore(30, 10, 30, 600));
		Screens.menu();
		AlertDialog request = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(Screens.app().getString(R.string.comment_req), text(request, R.id.t_title));
		// Cancel only dismisses the request; commented stays false, so the next menu asks again.
		click(request.findViewById(R.id.b_cancel));
		assertFalse(request.isShowing());
		assertFalse(prefs().getBoolean("commented", false));

		MenuActivity menu = Screens.menu();
		// OK on the repeated request opens the app's store page and sets commented, after which
		// another menu shows no new dialog.
		click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.b_ok));
		assertEquals("market://details?id=" + menu.getPackageName(), next().getDataString());
		assertTrue(prefs().getBoolean("commented", false));
		int shown = ShadowDialog.getShownDialogs().size();
		Screens.menu();
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
	}
}
