/*
 * Runs one level of the game on screen. The constructor loads bitmaps, sounds and the pack's
 * levels, then restartLevel builds a FrozenGame for the level LevelManager stands at. Touches and
 * d-pad keys go through aim, setDirection and press; a fire that returns true starts a Runnable
 * that calls FrozenGame.play every 25 ms on the main looper until play returns false.
 * onSizeChanged fits the 288 x 480 base area into the view, and the resulting scale and offsets
 * feed every draw and map touches back into base coordinates. The static levelState and levelEnded
 * flags decide whether a press starts, fires or restarts.
 */
package sk.dorvaro.hexagon.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.letang.game.falloutbubbles.R;

import sk.dorvaro.hexagon.helper.Constants;
import sk.dorvaro.hexagon.highscores.HighscoreManager;

/**
 * The playfield: holds the pack's LevelManager, the level's FrozenGame and the sounds, draws the
 * game scaled to the view and turns touches and keys into aiming and firing.
 */
public class GameView extends View {
	public static final int STATE_READY = 0;
	public static final int STATE_PLAYING = 1;
	public static final int STATE_WON = 2;
	public static final int STATE_LOST = 3;

	/**
	 * STATE_READY while a new level waits for the first press, then STATE_PLAYING until it is won
	 * or lost.
	 */
	public static int levelState;
	/**
	 * Set once a level is won or lost: the next centre press or tap starts the level LevelManager
	 * stands at.
	 */
	public static boolean levelEnded;

	/** The base area shown: the playfield and its walls, x 174-462, y 0-480. */
	private static final int AREA_LEFT = 174;
	private static final int AREA_WIDTH = 288;
	private static final int AREA_HEIGHT = 480;
	private static final int TICK = 25;
	private static final int[] BUBBLES = { R.drawable.bubble_0, R.drawable.bubble_1,
			R.drawable.bubble_2, R.drawable.bubble_3, R.drawable.bubble_4, R.drawable.bubble_5,
			R.drawable.bubble_6, R.drawable.bubble_7 };

	private LevelManager levelManager;
	FrozenGame frozenGame;
	private SoundManager soundManager;
	private BmpWrap[] bubbleBitmaps = new BmpWrap[BUBBLES.length];
	private Drawable launcher;
	private Drawable background;
	private Paint paint = new Paint();
	/**
	 * Base coordinates map to view pixels as base * scale + dx (or dy). The defaults 1, -174 and 0
	 * hold until the first onSizeChanged and show the area unscaled from the view's top left
	 * corner.
	 */
	double scale = 1;
	int dx = -AREA_LEFT;
	int dy = 0;
	private Handler handler = new Handler(Looper.getMainLooper());
	private Runnable tick = new Runnable() {
		public void run() {
			// A true result from play() queues the next step; false ends the loop until press()
			// starts it again. invalidate runs either way, so the last step is drawn too.
			if(frozenGame.play()) {
				handler.postDelayed(this, TICK);
			}
			invalidate();
		}
	};

	/**
	 * Loads the pack's levels and starts the given level (0-based).
	 */
	public GameView(Context context, int theme, int level) {
		super(context);
		setFocusable(true);
		setFocusableInTouchMode(true);
		Resources res = context.getResources();
		BitmapFactory.Options options = new BitmapFactory.Options();
		// inScaled false keeps each bitmap at its pixel size in the resources, because drawImage
		// already scales by the bitmap's own width and height.
		options.inScaled = false;
		for(int i = 0; i < BUBBLES.length; i++) {
			bubbleBitmaps[i] = new BmpWrap(BitmapFactory.decodeResource(res, BUBBLES[i], options));
		}
		launcher = res.getDrawable(R.drawable.launcher);
		background = res.getDrawable(R.drawable.game_background);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setAntiAlias(true);
		soundManager = new SoundManager(context);
		levelManager = new LevelManager(levelData(theme), level, context, this);
		restartLevel();
	}

	/**
	 * The pack's levels, 75 characters each, joined by blank lines as LevelManager reads them.
	 */
	static byte[] levelData(int theme) {
		String data = new String(Constants.getEncodedBytes(theme));
		StringBuilder text = new StringBuilder();
		// Cuts the text into whole 75-character levels. A tail shorter than 75 is dropped, so 160
		// characters give two levels and leave the last 10 unused.
		for(int i = 0; i + 75 <= data.length(); i += 75) {
			text.append(i == 0 ? "" : "\n\n").append(data, i, i + 75);
		}
		return text.toString().getBytes();
	}

	public final LevelManager getLevelManager() {
		return levelManager;
	}

	/**
	 * Starts the level LevelManager stands at, waiting for the first press.
	 */
	public final void restartLevel() {
		// The Runnable reads the frozenGame field, so a tick still queued from the old level would
		// otherwise call play() on the new one.
		handler.removeCallbacks(tick);
		frozenGame = new FrozenGame(levelManager.getLevelLayout(), bubbleBitmaps, launcher,
				levelManager, soundManager);
		HighscoreManager.nextLevel();
		levelEnded = false;
		invalidate();
	}

	/**
	 * The grid and launcher under the key, none once the level has ended.
	 */
	public final void saveState(SharedPreferences.Editor map, int key) {
		if(levelEnded) {
			map.putInt(key + "-numSavedSprites", 0);
		} else {
			frozenGame.saveState(map, key);
		}
	}

	public final void restoreState(SharedPreferences map, int key) {
		frozenGame.restoreState(map, key);
		invalidate();
	}

	public final void release() {
		handler.removeCallbacks(tick);
		soundManager.release();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Fits the area inside the view while keeping its aspect, then centres it. For 720 x 1280:
		// scale = min(2.5, 2.667) = 2.5, dx = (720 - 720) / 2 - 174 * 2.5 = -435 and dy = (1280 -
		// 1200) / 2 = 40.
		scale = Math.min((double)w / AREA_WIDTH, (double)h / AREA_HEIGHT);
		dx = (int)((w - AREA_WIDTH * scale) / 2 - AREA_LEFT * scale);
		dy = (int)((h - AREA_HEIGHT * scale) / 2);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		background.setBounds(0, 0, getWidth(), getHeight());
		background.draw(canvas);
		paint.setColor(Color.BLACK);
		canvas.drawRect((float)(FrozenGame.LEFT * scale + dx), dy,
				(float)(FrozenGame.RIGHT * scale + dx), (float)(AREA_HEIGHT * scale + dy), paint);
		frozenGame.paint(canvas, scale, dx, dy);
		String caption = levelState == STATE_READY
				? getContext().getString(R.string.game_level, LevelManager.getCurrentLevel() + 1)
				: levelState == STATE_LOST ? getContext().getString(R.string.game_lost) : null;
		if(caption != null) {
			paint.setColor(Color.WHITE);
			paint.setTextSize((float)(20 * scale));
			// Base point (318, 240) is the area's middle, 174 + 288 / 2 and 480 / 2; the
			// centre-aligned paint centres the text there horizontally.
			canvas.drawText(caption, (float)(318 * scale + dx), (float)(240 * scale + dy), paint);
		}
	}

	/**
	 * After a level has ended, starts the next one (or the lost one again); a ready level starts
	 * playing; else the bubble is fired.
	 */
	private void press() {
		if(levelEnded) {
			restartLevel();
		} else if(levelState == STATE_READY) {
			levelState = STATE_PLAYING;
		} else if(frozenGame.fire()) {
			handler.removeCallbacks(tick);
			handler.postDelayed(tick, TICK);
		}
		invalidate();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch(keyCode) {
		case KeyEvent.KEYCODE_DPAD_LEFT:
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			if(!levelEnded) {
				frozenGame.setDirection(frozenGame.direction + (keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : 1));
				invalidate();
			}
			return true;
		case KeyEvent.KEYCODE_DPAD_CENTER:
			press();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Touching aims the launcher; releasing fires.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(!levelEnded) {
			// Inverts draw's transform. With scale 2.5 and dx -435, x = 360 gives (360 + 435) /
			// 2.5 = 318, the area's centre. Every down, move and up event aims, and aiming happens
			// before the release's press.
			frozenGame.aim((event.getX() - dx) / scale, (event.getY() - dy) / scale);
			invalidate();
		}
		if(event.getAction() == MotionEvent.ACTION_UP) {
			press();
		}
		return true;
	}
}
