/*
 * Plays pack 1 through the game's real input: keys and touches go to the GameView that
 * FrozenBubble sets as its content. The tests then read the bubble grid, the static state on
 * GameView and LevelManager, the end-of-level dialogs and the stored preferences. Saved games are
 * built by writing the per-sprite preference keys the game restores from, so a level can start
 * with an exact bubble layout and launcher colours. Shots are timed by advancing the paused main
 * looper, which runs the game's animation until the bubble settles.
 */
package sk.dorvaro.hexagon.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sk.dorvaro.hexagon.Screens.prefs;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.letang.game.falloutbubbles.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import sk.dorvaro.hexagon.FrozenBubble;
import sk.dorvaro.hexagon.MenuActivity;
import sk.dorvaro.hexagon.Screens;
import sk.dorvaro.hexagon.highscores.DB;

/**
 * The game (pack 1) through FrozenBubble, started by its GAME intent, and GameView's own input.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * Starting by action makes the manifest pick the game activity, as the menu's own start does.
	 */
	private static final Intent GAME = new Intent("com.letang.game.falloutbubbles.GAME");
	/** The id of FrozenBubble's Skip menu item. */
	private static final int MENU_SKIP = 1;

	private static GameView view(FrozenBubble game) {
		return (GameView)((ViewGroup)game.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static void idle(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static void key(GameView view, int code, int times) {
		for(int i = 0; i < times; i++) {
			// Each press sends a down event and then an up event, so handlers on either event see
			// a complete press.
			view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
			view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		}
	}

	/** Touches base point (x, y), lets go and lets the bubble fly. */
	private static void shoot(GameView view, double x, double y) {
		// Base coordinates are mapped to pixels with the view's scale and offset, so a given base
		// point is hit whatever the view's size. Two seconds of looper time then let the bubble
		// land.
		float sx = (float)(x * view.scale + view.dx), sy = (float)(y * view.scale + view.dy);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, sx, sy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, sx, sy, 0));
		idle(2000);
	}

	/** Starts the game and its level with the centre key. */
	private static GameView play() {
		GameView view = view(Screens.<FrozenBubble>start(GAME));
		// The centre key starts the level, which must then be in the playing state.
		key(view, KeyEvent.KEYCODE_DPAD_CENTER, 1);
		assertEquals(GameView.STATE_PLAYING, GameView.levelState);
		return view;
	}

	/** Plays a saved game of pack 1: the level, the launcher's colour and next colour, bubbles {column, row, colour}. */
	private static GameView play(int level, int color, int next, int[]... bubbles) {
		// Keys carry the pack prefix 1. Sprites are numbered from 0 with the grid bubbles first,
		// each placed at the pixel position FrozenGame computes for its column and row.
		SharedPreferences.Editor edit = prefs().edit().putBoolean("1theme_saved", true)
				.putInt("1LevelManager-currentLevel", level);
		for(int id = 0; id < bubbles.length; id++) {
			int[] b = bubbles[id];
			edit.putInt("1" + id + "-type", Sprite.TYPE_BUBBLE).putInt("1" + id + "-color", b[2])
					.putInt("1" + id + "-left", FrozenGame.cellX(b[0], b[1])).putInt("1" + id + "-top", FrozenGame.cellY(b[1]));
		}
		// The launcher is saved as the last sprite, so the count is the number of bubbles plus
		// one. For example, two bubbles take ids 0 and 1, the launcher takes id 2, and
		// numSavedSprites is 3. The launcher's saved direction is 20.
		int id = bubbles.length;
		edit.putInt("1" + id + "-type", Sprite.TYPE_LAUNCH_BUBBLE).putInt("1" + id + "-currentColor", color)
				.putInt("1" + id + "-currentDirection", 20).putInt("1-numSavedSprites", id + 1)
				.putInt("1-nextColor", next).commit();
		return play();
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView)dialog.findViewById(id)).getText().toString();
	}

	/**
	 * Flattens the grid row by row, writing each cell as its colour digit or "-" when empty, so
	 * string offsets index cells in reading order.
	 */
	private static String grid(GameView view) {
		StringBuilder s = new StringBuilder();
		for(int r = 0; r < FrozenGame.ROWS; r++) {
			for(int c = 0; c < FrozenGame.COLUMNS; c++) {
				BubbleSprite b = view.frozenGame.grid[c][r];
				s.append(b == null ? "-" : "" + b.getColor());
			}
		}
		return s.toString();
	}

	@Test
	public void newGameWinsLevelOneWithAShotShowsTheScoreAndNextStartsLevelTwo() {
		Screens.menu().findViewById(R.id.b_new).performClick();
		Intent intent = Screens.next();
		assertEquals(GAME.getAction(), intent.getAction());
		GameView view = view(Screens.<FrozenBubble>start(intent));
		// A new game starts at level index 0 with two colour-2 bubbles among the leading cells; a
		// single shot at base point (318, 100) clears the level.
		assertEquals("---22---", grid(view).substring(0, 8));
		key(view, KeyEvent.KEYCODE_DPAD_CENTER, 1);
		shoot(view, 318, 100);

		assertTrue(GameView.levelEnded);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Level completed!", text(dialog, R.id.t_title));
		assertEquals("Bubbles fired: 1", text(dialog, R.id.t_msg_bubbles));
		assertEquals("Total score: 875", text(dialog, R.id.t_msg_score_total));
		assertEquals(875, DB.getScore(view.getContext(), 0, 1));
		assertEquals(1, DB.getGamesPlayed(view.getContext()));
		// Winning also leaves 4 in skips.count, a value no setup here wrote.
		assertEquals(4, prefs().getInt("skips.count", 0));

		// Next closes the dialog and starts level index 1 in the playing state with that level's
		// own layout.
		dialog.findViewById(R.id.b_next).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(1, LevelManager.getCurrentLevel());
		assertEquals(GameView.STATE_PLAYING, GameView.levelState);
		assertEquals("44477722", grid(view).substring(0, 8));
	}

	@Test
	public void leaderboardsFromTheMenuShowThePackTotalOfALevelWonFromNewGame() {
		MenuActivity menu = Screens.menu();
		Screens.click(menu.findViewById(R.id.b_new));
		FrozenBubble game = Screens.start(Screens.next());
		key(view(game), KeyEvent.KEYCODE_DPAD_CENTER, 1);
		shoot(view(game), 318, 100);
		// The pack total shown after winning is the same 875 that the leaderboard toast reports
		// once the game is closed and the menu is used.
		assertEquals("Level pack score: 875", text(ShadowDialog.getLatestDialog(), R.id.t_msg_levelpack_score));
		game.onBackPressed();
		Screens.click(menu.findViewById(R.id.b_leaderboards));
		assertEquals("Leaderboard 1017742: best score 875", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void retryReplaysTheLevelAndAnEqualScoreShowsThePackTotal() {
		GameView view = play();
		shoot(view, 318, 100);
		// Retry keeps level index 0; winning it again with an equal score still shows the pack
		// total of 875.
		ShadowDialog.getLatestDialog().findViewById(R.id.b_retry).performClick();
		assertEquals(0, LevelManager.getCurrentLevel());
		shoot(view, 318, 100);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Level pack score: 875", text(dialog, R.id.t_msg_levelpack_score));
	}

	@Test
	public void aBubbleStuckBelowTheLastRowLosesAndTheCentreKeyRestarts() {
		// Fills every cell, with odd rows starting one column in and colours alternating 5 and 6
		// by row. A colour-2 shot therefore matches nothing, finds no free cell and sticks below
		// the last row.
		int[][] full = new int[90][];
		int n = 0;
		for(int r = 0; r < FrozenGame.ROWS; r++) {
			for(int c = r % 2; c < FrozenGame.COLUMNS; c++) {
				full[n++] = new int[] { c, r, 5 + (r % 2) };
			}
		}
		GameView view = play(0, 2, 2, full);
		shoot(view, 318, 100);
		assertEquals(GameView.STATE_LOST, GameView.levelState);
		assertTrue(GameView.levelEnded);

		// After a loss, the centre key restarts the same level ready to play, with only level 1's
		// two colour-2 bubbles on the grid.
		key(view, KeyEvent.KEYCODE_DPAD_CENTER, 1);
		assertFalse(GameView.levelEnded);
		assertEquals(GameView.STATE_READY, GameView.levelState);
		assertEquals("---22---", grid(view).substring(0, 8));
		assertEquals("22", grid(view).replace("-", ""));
	}

	@Test
	public void skipAdvancesAndChargesASkipButNotWithoutSkipsOrOnTheLastLevel() {
		prefs().edit().putInt("skips.count", 1).commit();
		GameView view = play();
		FrozenBubble game = (FrozenBubble)view.getContext();
		// Menu item id 1 is Skip; the zero-length idle lets the posted dialog appear.
		shadowOf(game).clickMenuItem(MENU_SKIP);
		idle(0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Skip this level? You have 1 skips left.", text(dialog, R.id.t_msg));
		// OK spends the one skip and moves to level index 1, whose layout begins 44477722.
		dialog.findViewById(R.id.b_ok).performClick();
		assertEquals(1, LevelManager.getCurrentLevel());
		assertEquals(0, prefs().getInt("skips.count", -1));
		assertEquals(GameView.STATE_PLAYING, GameView.levelState);
		assertEquals("44477722", grid(view).substring(0, 8));

		// With no skips left, the same menu item only shows the no_more_skips message.
		shadowOf(game).clickMenuItem(MENU_SKIP);
		idle(0);
		assertEquals(game.getString(R.string.no_more_skips),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// With skips in hand but at level 18, which the pack-completion test also uses as the last
		// level, skipping is refused and the level stays.
		prefs().edit().putInt("skips.count", 3).putInt("selectedLevel", 18).commit();
		game = (FrozenBubble)play().getContext();
		shadowOf(game).clickMenuItem(MENU_SKIP);
		idle(0);
		assertEquals(game.getString(R.string.cannot_skip_last_level),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(18, LevelManager.getCurrentLevel());
	}

	@Test
	public void leavingMidLevelSavesAndStartingAgainRestoresGridAndLauncher() {
		prefs().edit().putInt("selectedLevel", 1).commit();
		// The game is built directly rather than through Screens.start so the controller can later
		// pause, stop and destroy it, which is when the game saves.
		ActivityController<FrozenBubble> controller = Robolectric.buildActivity(FrozenBubble.class, GAME).setup();
		GameView view = view(controller.get());
		// Start, turn right three steps, fire, let the shot land, then turn left five steps: the
		// launcher ends two steps left of where it began, which is 18 in the restored game.
		key(view, KeyEvent.KEYCODE_DPAD_CENTER, 1);
		key(view, KeyEvent.KEYCODE_DPAD_RIGHT, 3);
		key(view, KeyEvent.KEYCODE_DPAD_CENTER, 1);
		idle(2000);
		key(view, KeyEvent.KEYCODE_DPAD_LEFT, 5);
		String grid = grid(view);
		FrozenGame before = view.frozenGame;
		controller.pause().stop().destroy();
		assertTrue(prefs().getBoolean("1theme_saved", false));

		// Resetting the static level shows that the restored level 1 comes from the save and not
		// from leftover static state.
		LevelManager.setCurrentLevel(0);
		view = view(Screens.<FrozenBubble>start(GAME));
		assertEquals(1, LevelManager.getCurrentLevel());
		assertEquals(grid, grid(view));
		assertEquals(18, view.frozenGame.direction);
		assertEquals(before.currentColor, view.frozenGame.currentColor);
		assertEquals(before.nextColor, view.frozenGame.nextColor);
	}

	@Test
	public void finishingThePacksLastLevelShowsThePromoUnlocksAThemeAndReloads() {
		// Level 18 holds two colour-2 bubbles and the launcher holds colour 2, so one shot pops
		// all three and completes the pack.
		GameView view = play(18, 2, 2, new int[] { 3, 0, 2 }, new int[] { 4, 0, 2 });
		shoot(view, 318, 100);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Level pack completed!", text(dialog, R.id.t_title));
		dialog.findViewById(R.id.b_next).performClick();

		// Next after the pack is done shows the promo question, unlocks theme 2, drops the pack 1
		// save, flags the theme change and replaces the content with a new GameView back at level
		// index 0.
		assertEquals(view.getContext().getString(R.string.promo_question),
				text(ShadowAlertDialog.getLatestAlertDialog(), R.id.t_msg));
		assertEquals(2, prefs().getInt("max_theme_unlocked", 1));
		assertFalse(prefs().getBoolean("1theme_saved", true));
		assertTrue(FrozenBubble.themeChanged);
		assertNotSame(view, view((FrozenBubble)view.getContext()));
		assertEquals(0, LevelManager.getCurrentLevel());
	}

	@Test
	public void twoTouchingBubblesStayAndThreePop() {
		// The first shot adds a second colour-2 bubble at flattened cell 12. Two of a colour
		// touching do not pop, but the second shot makes three and clears them. Only the colour-5
		// bubble is left, so play continues.
		GameView view = play(0, 2, 2, new int[] { 3, 0, 2 }, new int[] { 0, 0, 5 });
		shoot(view, 318, 100);
		assertEquals("5--2----2", grid(view).substring(0, 8) + grid(view).charAt(12));
		shoot(view, 318, 100);
		assertEquals("5" + "-------" + "--------" + "--------", grid(view).substring(0, 24));
		assertEquals(GameView.STATE_PLAYING, GameView.levelState);
	}

	@Test
	public void bubblesNoLongerHangingFallAndHangingOnesStay() {
		// The shot pops the three colour-2 bubbles in row 0. The colour-5 bubble at column 3, row
		// 1, hung only from them and falls, while the one at column 0 is still held by the top and
		// stays.
		GameView view = play(0, 2, 2, new int[] { 3, 0, 2 }, new int[] { 4, 0, 2 }, new int[] { 3, 1, 5 },
				new int[] { 0, 0, 5 });
		shoot(view, 318, 100);
		assertEquals("5" + "-------" + "--------", grid(view).substring(0, 16));
	}

	@Test
	public void aBubbleBouncesOffTheSideWall() {
		GameView view = play(0, 2, 2, new int[] { 7, 0, 5 });
		// Six left steps aim at the wall; the bubble bounces off it and settles at flattened cell
		// 3, leaving the colour-5 bubble in cell 7 untouched.
		key(view, KeyEvent.KEYCODE_DPAD_LEFT, 6);
		key(view, KeyEvent.KEYCODE_DPAD_CENTER, 1);
		idle(2000);
		assertEquals("---2---5", grid(view).substring(0, 8));
	}

	/**
	 * Native graphics mode makes the canvas really draw, so pixels can be compared with the centre
	 * pixels of the bubble bitmaps.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theShowNextBubbleModeDrawsTheNextColourBesideTheCurrentBubble() {
		prefs().edit().putString("game_mode", "1").commit();
		GameView view = play(0, 2, 5, new int[] { 3, 0, 2 });
		Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(screen));
		// Base points (316, 438) and (412, 456) are sampled for the launcher bubble and the
		// preview beside it; they must show the saved colours 2 and 5.
		int current = screen.getPixel((int)(316 * view.scale + view.dx), (int)(438 * view.scale + view.dy));
		int next = screen.getPixel((int)(412 * view.scale + view.dx), (int)(456 * view.scale + view.dy));
		assertEquals(BitmapFactory.decodeResource(view.getResources(), R.drawable.bubble_2).getPixel(16, 16), current);
		assertEquals(BitmapFactory.decodeResource(view.getResources(), R.drawable.bubble_5).getPixel(16, 16), next);
	}

	@Test
	public void theLauncherTurnsNoFurtherThanItsLimits() {
		GameView view = play();
		// Thirty left and fifty right presses overrun the range in both directions, and the
		// direction stops at each limit; a touch at the far left edge then snaps it back to the
		// minimum.
		key(view, KeyEvent.KEYCODE_DPAD_LEFT, 30);
		assertEquals(FrozenGame.MIN_DIRECTION, view.frozenGame.direction);
		key(view, KeyEvent.KEYCODE_DPAD_RIGHT, 50);
		assertEquals(FrozenGame.MAX_DIRECTION, view.frozenGame.direction);
		float y = (float)(470 * view.scale + view.dy);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, y, 0));
		assertEquals(FrozenGame.MIN_DIRECTION, view.frozenGame.direction);
	}
}
