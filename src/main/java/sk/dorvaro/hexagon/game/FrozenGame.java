/*
 * Runs one level of the bubble game in base coordinates. The constructor fills the grid from a
 * layout and picks the first two colours. aim or setDirection turns the launcher and fire sends a
 * bubble. Each play call moves it in small steps until it sticks. Sticking pops groups of three or
 * more of one colour and drops bubbles no longer hanging from the top row. It ends the level when
 * the grid is empty or a bubble lands past the last row, through GameView's static fields.
 * saveState and restoreState keep the grid, launcher colour, direction and next colour.
 */
package sk.dorvaro.hexagon.game;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.util.Random;
import java.util.Vector;

import sk.dorvaro.hexagon.highscores.HighscoreManager;

/**
 * The rules of one level: the 8 x 12 grid ([column][row], odd rows shifted right by half a bubble
 * and holding columns 1-7), the launcher, the flying bubble and the falling ones. Coordinates are
 * base ones (a 640 x 480 screen).
 */
public class FrozenGame {
	/**
	 * Set with a skip's restart; the next game started serves them and clears them.
	 */
	public static boolean skipRequested;
	public static boolean restartRequested;

	static final int COLUMNS = 8;
	static final int ROWS = 12;
	static final int SIZE = 32;
	static final int ROW_HEIGHT = 28;
	static final int LEFT = 190;
	/**
	 * 446, the right wall. A flying bubble's left edge is kept between LEFT and RIGHT - SIZE, from
	 * 190 to 414.
	 */
	static final int RIGHT = LEFT + COLUMNS * SIZE;
	/**
	 * The y of row 0. A flying bubble whose top reaches it sticks to the ceiling.
	 */
	static final int TOP = 40;
	/** Top left of a fired bubble, under the launcher's centre (318, 438). */
	static final int LAUNCH_X = 302;
	static final int LAUNCH_Y = 422;
	/** 20 is straight up, 4.5 degrees a step; 0 and 40 would fire level, so they are left out. */
	static final int MIN_DIRECTION = 1;
	static final int MAX_DIRECTION = 39;
	/**
	 * Base units a flying bubble covers in one play tick, and also how far a falling bubble drops
	 * each tick.
	 */
	private static final int SPEED = 12;
	/**
	 * Length of one sub-step. 12 / 2 gives 6 moves and 6 touch checks a tick, so a bubble moves at
	 * most 2 units between checks.
	 */
	private static final int STEP = 2;
	/** Centre distance at which a flying bubble touches a grid bubble. */
	private static final int TOUCH_DISTANCE = 28;

	// SoundManager ids
	private static final int SOUND_WIN = 0;
	private static final int SOUND_LOST = 1;
	private static final int SOUND_LAUNCH = 2;
	private static final int SOUND_POP = 3;
	private static final int SOUND_BOUNCE = 4;
	private static final int SOUND_FALL = 7;
	private static final int SOUND_STICK = 9;

	/**
	 * Indexed [column][row]; null marks an empty cell.
	 */
	BubbleSprite[][] grid = new BubbleSprite[COLUMNS][ROWS];
	/**
	 * Bubbles taken out of the grid by dropUnhung. They move down each tick until they leave the
	 * screen.
	 */
	private Vector falling = new Vector();
	/**
	 * Non-null only between fire and stick, and fire refuses while it is set.
	 */
	BubbleSprite flying;
	/** The bubble that stuck below the last row, shown until the level restarts. */
	private BubbleSprite lostBubble;
	/**
	 * Exact position and per-tick velocity of the flying bubble. They are doubles so fractional
	 * motion adds up; the sprite only gets truncated values.
	 */
	private double flyX, flyY, speedX, speedY;

	private BmpWrap[] bubbleBitmaps;
	/**
	 * Shared with the launcher, which draws whatever bitmap it holds. fire and restoreState swap
	 * its bmp to show the next colour.
	 */
	private BmpWrap nextBubble;
	LaunchBubbleSprite launcher;
	int currentColor;
	int nextColor;
	/**
	 * A launcher step from MIN_DIRECTION to MAX_DIRECTION; 20 fires straight up.
	 */
	int direction = 20;

	private LevelManager levelManager;
	private SoundManager soundManager;
	private Random random = new Random();

	public FrozenGame(byte[][] layout, BmpWrap[] bubbleBitmaps, Drawable launcherImage,
			LevelManager levelManager, SoundManager soundManager) {
		skipRequested = false;
		restartRequested = false;
		this.bubbleBitmaps = bubbleBitmaps;
		this.levelManager = levelManager;
		this.soundManager = soundManager;
		for(int c = 0; c < COLUMNS; c++) {
			for(int r = 0; r < ROWS; r++) {
				// -1 marks an empty cell. Any other value is a colour index into bubbleBitmaps, so
				// the layout needs at least 8 x 12 entries.
				if(layout[c][r] != -1) {
					grid[c][r] = new BubbleSprite(cellX(c, r), cellY(r), layout[c][r], bubbleBitmaps);
				}
			}
		}
		// Picked after the grid is filled, so both launcher colours are among the level's colours.
		currentColor = pickColor();
		nextColor = pickColor();
		nextBubble = new BmpWrap(bubbleBitmaps[nextColor].bmp);
		launcher = new LaunchBubbleSprite(currentColor, direction, launcherImage, bubbleBitmaps, nextBubble);
	}

	static int cellX(int c, int r) {
		// Odd rows sit 16 units further left for the same column, so odd column 1 lands between
		// even columns 0 and 1: cellX(0, 0) = 190 and cellX(1, 1) = 190 + 32 - 16 = 206.
		return LEFT + c * SIZE - (r % 2) * SIZE / 2;
	}

	static int cellY(int r) {
		// Rows overlap, 28 apart for bubbles 32 high. Row 11 is at y 348 and the extra losing row
		// 12 at 376.
		return TOP + r * ROW_HEIGHT;
	}

	private static boolean isCell(int c, int r) {
		// Odd rows start at column 1, so (0, 1) is not a cell.
		return r >= 0 && r < ROWS && c >= r % 2 && c < COLUMNS;
	}

	/**
	 * The six cells around (c, r); odd rows sit half a bubble right of even ones.
	 */
	private static int[][] neighbours(int c, int r) {
		// For even (3, 2) at x 286, the row above gives (3, 1) and (4, 1) at 270 and 302, 16 to
		// each side. In odd rows s = -1 moves the pair one column left. Off-grid cells are
		// returned too, and isCell filters them.
		int s = (r % 2 == 0) ? 0 : -1;
		return new int[][] { { c - 1, r }, { c + 1, r }, { c + s, r - 1 }, { c + s + 1, r - 1 },
				{ c + s, r + 1 }, { c + s + 1, r + 1 } };
	}

	/**
	 * A colour still on the grid, any colour once it is empty.
	 */
	private int pickColor() {
		// Each colour still on the grid counts once, and n chooses one of them evenly. With
		// colours 2 and 5 present and n = 1, colour 2 uses up n and 5 is returned.
		boolean[] present = new boolean[bubbleBitmaps.length];
		int count = 0;
		for(int c = 0; c < COLUMNS; c++) {
			for(int r = 0; r < ROWS; r++) {
				if(grid[c][r] != null && !present[grid[c][r].getColor()]) {
					present[grid[c][r].getColor()] = true;
					count++;
				}
			}
		}
		if(count == 0) {
			// An empty grid allows any colour.
			return random.nextInt(bubbleBitmaps.length);
		}
		int n = random.nextInt(count);
		for(int i = 0; i < present.length; i++) {
			if(present[i] && n-- == 0) {
				return i;
			}
		}
		return 0;
	}

	public final void setDirection(int d) {
		// Clamped: 45 becomes 39 and 0 becomes 1.
		direction = Math.max(MIN_DIRECTION, Math.min(MAX_DIRECTION, d));
		launcher.setCurrentDirection(direction);
	}

	/**
	 * Points the launcher at base point (x, y).
	 */
	public final void aim(double x, double y) {
		// The angle is measured from vertical and is positive to the right. aim(418, 338) gives 45
		// degrees, 45 / 4.5 = 10, so direction 30. A point below the launcher gives over 90
		// degrees and is clamped.
		double angle = Math.toDegrees(Math.atan2(x - (LAUNCH_X + SIZE / 2), (LAUNCH_Y + SIZE / 2) - y));
		setDirection((int)Math.round(angle / 4.5) + 20);
	}

	/**
	 * Fires the launcher's bubble unless one is flying; the next bubble moves up.
	 */
	public final boolean fire() {
		if(flying != null) {
			// Nothing changes while a bubble is in the air.
			return false;
		}
		flying = new BubbleSprite(LAUNCH_X, LAUNCH_Y, currentColor, bubbleBitmaps);
		flyX = LAUNCH_X;
		flyY = LAUNCH_Y;
		// Direction 30 gives 45 degrees: speedX = 12 sin 45 ≈ 8.49 and speedY ≈ -8.49, where
		// negative means up the screen.
		double angle = Math.toRadians(4.5 * (direction - 20));
		speedX = SPEED * Math.sin(angle);
		speedY = -SPEED * Math.cos(angle);
		currentColor = nextColor;
		// Picked from the grid as it is before the fired bubble lands.
		nextColor = pickColor();
		launcher.setCurrentColor(currentColor);
		nextBubble.bmp = bubbleBitmaps[nextColor].bmp;
		HighscoreManager.bubbleFired();
		soundManager.playSound(SOUND_LAUNCH);
		return true;
	}

	/**
	 * One tick: moves the falling bubbles and the flying one. Returns whether anything still moves.
	 */
	public final boolean play() {
		// Walks backwards, so removing element i does not shift the ones still to visit.
		for(int i = falling.size() - 1; i >= 0; i--) {
			BubbleSprite b = (BubbleSprite)falling.elementAt(i);
			b.moveTo(b.getSpriteArea().left, b.getSpriteArea().top + SPEED);
			// Past 480 the bubble is below the base screen and is dropped for good.
			if(b.getSpriteArea().top > 480) {
				falling.removeElementAt(i);
			}
		}
		// Each sub-step adds a sixth of the tick's velocity. The loop stops early once stick
		// clears flying.
		for(int step = 0; flying != null && step < SPEED / STEP; step++) {
			flyX += speedX * STEP / SPEED;
			flyY += speedY * STEP / SPEED;
			if(flyX < LEFT || flyX > RIGHT - SIZE) {
				// Reflects the overshoot back inside: flyX 187 becomes 2 * 190 - 187 = 193, and
				// 417, past the right limit 414, becomes 411.
				flyX = flyX < LEFT ? 2 * LEFT - flyX : 2 * (RIGHT - SIZE) - flyX;
				speedX = -speedX;
				soundManager.playSound(SOUND_BOUNCE);
			}
			// The sprite gets truncated coordinates; flyX and flyY keep the fraction.
			flying.moveTo((int)flyX, (int)flyY);
			if(touches()) {
				stick();
			}
		}
		return flying != null || falling.size() > 0;
	}

	private boolean touches() {
		// Reaching the ceiling counts as a touch even with no bubble there.
		if(flyY <= TOP) {
			return true;
		}
		for(int c = 0; c < COLUMNS; c++) {
			for(int r = 0; r < ROWS; r++) {
				if(grid[c][r] != null) {
					double x = cellX(c, r) - flyX;
					double y = cellY(r) - flyY;
					// Squared distances between corners avoid a square root. A grid bubble at
					// (286, 96) and a flying one at (300, 120) give 196 + 576 = 772 < 784, a
					// touch.
					if(x * x + y * y < TOUCH_DISTANCE * TOUCH_DISTANCE) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Puts the flying bubble in the nearest free cell; a cell below the last row loses the level.
	 */
	private void stick() {
		int bestC = 0, bestR = 0;
		double best = Double.MAX_VALUE;
		// Row ROWS is one past the grid and is scanned so a bubble too low can land there. The r <
		// ROWS test keeps that row from indexing grid.
		for(int r = 0; r <= ROWS; r++) {
			for(int c = r % 2; c < COLUMNS; c++) {
				if(r < ROWS && grid[c][r] != null) {
					continue;
				}
				double x = cellX(c, r) - flyX;
				double y = cellY(r) - flyY;
				// Strict < keeps the first of equal distances, so on a tie the lower row, then the
				// lower column, wins.
				if(x * x + y * y < best) {
					best = x * x + y * y;
					bestC = c;
					bestR = r;
				}
			}
		}
		BubbleSprite bubble = flying;
		bubble.moveTo(cellX(bestC, bestR), cellY(bestR));
		flying = null;
		if(bestR == ROWS) {
			// Kept out of the grid and used only by paint.
			lostBubble = bubble;
			GameView.levelState = GameView.STATE_LOST;
			GameView.levelEnded = true;
			soundManager.playSound(SOUND_LOST);
			return;
		}
		grid[bestC][bestR] = bubble;
		soundManager.playSound(SOUND_STICK);

		Vector group = new Vector();
		// The new bubble counts in its own group, so it and two touching bubbles of its colour
		// make three and pop.
		collect(bestC, bestR, bubble.getColor(), new boolean[COLUMNS][ROWS], group);
		if(group.size() >= 3) {
			for(int i = 0; i < group.size(); i++) {
				int[] cell = (int[])group.elementAt(i);
				grid[cell[0]][cell[1]] = null;
			}
			soundManager.playSound(SOUND_POP);
			// Popping can cut bubbles off from the ceiling, so hanging is checked again, but only
			// after a pop.
			dropUnhung();
		}
		if(isEmpty()) {
			GameView.levelState = GameView.STATE_WON;
			GameView.levelEnded = true;
			soundManager.playSound(SOUND_WIN);
			// On a win the level manager moves to the next level, then is asked to send the
			// highscore message.
			levelManager.advanceLevel();
			levelManager.sendHighscoreMessage();
		}
	}

	/**
	 * Adds the cells connected to (c, r) holding the colour (any colour for -1) to the group.
	 */
	private void collect(int c, int r, int color, boolean[][] seen, Vector group) {
		// isCell is tested first because seen and grid may be indexed only after it passes.
		if(!isCell(c, r) || seen[c][r] || grid[c][r] == null
				|| (color != -1 && grid[c][r].getColor() != color)) {
			return;
		}
		// Marked before recursing, so each cell joins once and the recursion ends.
		seen[c][r] = true;
		group.addElement(new int[] { c, r });
		int[][] n = neighbours(c, r);
		for(int i = 0; i < n.length; i++) {
			collect(n[i][0], n[i][1], color, seen, group);
		}
	}

	/**
	 * Bubbles no longer joined to the ceiling leave the grid and fall.
	 */
	private void dropUnhung() {
		boolean[][] hung = new boolean[COLUMNS][ROWS];
		for(int c = 0; c < COLUMNS; c++) {
			// One hung array shared by all top-row starts marks everything joined to any ceiling
			// bubble. The group vectors are discarded.
			collect(c, 0, -1, hung, new Vector());
		}
		for(int c = 0; c < COLUMNS; c++) {
			for(int r = 0; r < ROWS; r++) {
				if(grid[c][r] != null && !hung[c][r]) {
					// Falling bubbles keep their place on screen, and play moves them down.
					falling.addElement(grid[c][r]);
					grid[c][r] = null;
				}
			}
		}
		if(falling.size() > 0) {
			soundManager.playSound(SOUND_FALL);
		}
	}

	private boolean isEmpty() {
		for(int c = 0; c < COLUMNS; c++) {
			for(int r = 0; r < ROWS; r++) {
				if(grid[c][r] != null) {
					return false;
				}
			}
		}
		return true;
	}

	public final void paint(Canvas canvas, double scale, int dx, int dy) {
		// Later layers draw over earlier ones: grid, falling bubbles, launcher, flying bubble,
		// then the bubble that lost the level.
		for(int c = 0; c < COLUMNS; c++) {
			for(int r = 0; r < ROWS; r++) {
				if(grid[c][r] != null) {
					grid[c][r].draw(canvas, scale, dx, dy);
				}
			}
		}
		for(int i = 0; i < falling.size(); i++) {
			((Sprite)falling.elementAt(i)).draw(canvas, scale, dx, dy);
		}
		launcher.draw(canvas, scale, dx, dy);
		if(flying != null) {
			flying.draw(canvas, scale, dx, dy);
		}
		if(lostBubble != null) {
			lostBubble.draw(canvas, scale, dx, dy);
		}
	}

	/**
	 * Writes the grid bubbles and the launcher through Sprite.saveState, with their count and the
	 * next colour.
	 */
	public final void saveState(SharedPreferences.Editor map, int key) {
		// Passed to each sprite's saveState. Its size after the pass is stored as the count that
		// restoreState reads.
		Vector saved = new Vector();
		for(int c = 0; c < COLUMNS; c++) {
			for(int r = 0; r < ROWS; r++) {
				if(grid[c][r] != null) {
					grid[c][r].saveState(map, key, saved);
				}
			}
		}
		// The launcher is saved after the grid bubbles. Flying and falling bubbles are not saved.
		launcher.saveState(map, key, saved);
		map.putInt(key + "-numSavedSprites", saved.size());
		map.putInt(key + "-nextColor", nextColor);
		// The ids are cleared once everything is written, ready for the next save.
		for(int i = 0; i < saved.size(); i++) {
			((Sprite)saved.elementAt(i)).clearSavedId();
		}
	}

	/**
	 * Reads back what saveState wrote; without saved sprites the level stays as loaded.
	 */
	public final void restoreState(SharedPreferences map, int key) {
		int count = map.getInt(key + "-numSavedSprites", 0);
		// With nothing saved, the grid, colours and direction from construction stay as they are.
		if(count == 0) {
			return;
		}
		// The layout loaded at construction is thrown away, and only saved bubbles come back.
		grid = new BubbleSprite[COLUMNS][ROWS];
		for(int id = 0; id < count; id++) {
			// Names are the key followed by the id: key 1 and id 3 read "13-type", "13-left" and
			// so on.
			String prefix = String.format(key + "%d", id);
			if(map.getInt(prefix + "-type", 0) == Sprite.TYPE_LAUNCH_BUBBLE) {
				currentColor = map.getInt(prefix + "-currentColor", currentColor);
				launcher.setCurrentColor(currentColor);
				setDirection(map.getInt(prefix + "-currentDirection", direction));
			} else {
				int left = map.getInt(prefix + "-left", 0);
				int top = map.getInt(prefix + "-top", 0);
				// Inverts cellX and cellY. (270, 68) gives r = 28 / 28 = 1 and c = (80 + 16) / 32
				// = 3, matching cellX(3, 1) and cellY(1).
				int r = (top - TOP) / ROW_HEIGHT;
				int c = (left - LEFT + (r % 2) * SIZE / 2) / SIZE;
				grid[c][r] = new BubbleSprite(left, top, map.getInt(prefix + "-color", 0), bubbleBitmaps);
			}
		}
		nextColor = map.getInt(key + "-nextColor", nextColor);
		// Updates the shared wrapper so the launcher shows the restored next colour.
		nextBubble.bmp = bubbleBitmaps[nextColor].bmp;
	}
}
