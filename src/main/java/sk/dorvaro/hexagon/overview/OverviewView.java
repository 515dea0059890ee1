/*
 * Draws a paged overview of bubble levels and lets the player pick one. The grid has three columns
 * and three rows and fills the top three quarters of the screen. Each level is a run of 75 tile
 * codes in levelData, drawn as small bitmaps in alternating eight- and seven-bubble rows, with
 * levels past OverviewActivity.unlockedLevel shown as locked tiles. A touch-down highlights the
 * cell under the finger and a touch-up opens a dialog with stored scores from DB, or a locked
 * message. The dialog buttons either call back into OverviewActivity or turn touch handling back
 * on. setLevelData must be called before setPage, a tap or any draw that should show levels,
 * because those read levelData.length.
 */
package sk.dorvaro.hexagon.overview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.letang.game.falloutbubbles.R;

import java.util.Arrays;

import sk.dorvaro.hexagon.Prefs;
import sk.dorvaro.hexagon.game.LevelManager;
import sk.dorvaro.hexagon.helper.Constants;
import sk.dorvaro.hexagon.highscores.DB;
import sk.dorvaro.hexagon.highscores.HighScore;

/**
 * Page, score labels and unlock state are read from static fields of OverviewActivity, so that
 * activity must be set up before this view draws or takes touches.
 */
public class OverviewView extends View {
	/**
	 * Static, so every instance shares these bitmaps, and each new instance decodes them again and
	 * replaces them.
	 */
	private static Bitmap tileSmall1;
	private static Bitmap tileSmall2;
	private static Bitmap tileSmall3;
	private static Bitmap tileSmall4;
	private static Bitmap tileSmall5;
	private static Bitmap tileSmall6;
	private static Bitmap tileSmall7;
	private static Bitmap tileSmall8;
	private static Bitmap tileLocked;
	private static int defaultSize = 75;
	/**
	 * Static, and overwritten by each constructor with the real display size; the defaults only
	 * matter before the first instance exists.
	 */
	private static int screenWidth = 320;
	private static int screenHeight = 480;
	/**
	 * Gap in pixels between bubble centres in the thumbnails; it is set to screenWidth / 30, so a
	 * 320-pixel-wide screen gives 10.
	 */
	private static int margin = 10;
	private Canvas canvas;
	/**
	 * Concatenated tile codes, 75 bytes per level; the level count used everywhere is
	 * levelData.length / 75.
	 */
	private byte[] levelData;
	private int[] levelNumbers;
	/**
	 * 1-based level number of the last tap that landed on an existing level, or -1 before any such
	 * tap.
	 */
	private int selectedLevel = -1;
	/**
	 * Overrides View's own clickable state; while false, onTouchEvent swallows every event.
	 */
	private boolean clickable = false;
	/**
	 * Offset counted in levels, not in screens of nine: byte offset is page * 75 and the first
	 * cell shows level page + 1.
	 */
	private int page = 0;
	/**
	 * Position of the last ACTION_DOWN; the tap is resolved from here, not from where the finger
	 * is lifted.
	 */
	private float touchX = 0;
	private float touchY = 0;
	/**
	 * highlighted paints the touched cell light blue; pressed paints it black and clears
	 * highlighted on the next draw.
	 */
	private boolean highlighted = false;
	private boolean pressed = false;
	private AlertDialog levelsNotFoundDialog;
	public int getSelectedLevel() {
		return this.selectedLevel;
	}

	private Paint strokePaint;
	private Paint paint;
	private boolean showLabels;
	private Typeface typeface;
	protected Context context;
	/**
	 * Base size for the label text; level numbers use 0.37 of it and scores 0.26.
	 */
	private int textScale;

	/**
	 * Reads the display size and builds the shared bitmaps, paints and the label font before the
	 * first draw.
	 */
	public OverviewView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		margin = screenWidth / 30;

		tileSmall1 = BitmapFactory.decodeResource(getResources(), R.drawable.small_1);
		tileSmall2 = BitmapFactory.decodeResource(getResources(), R.drawable.small_2);
		tileSmall3 = BitmapFactory.decodeResource(getResources(), R.drawable.small_3);
		tileSmall4 = BitmapFactory.decodeResource(getResources(), R.drawable.small_4);
		tileSmall5 = BitmapFactory.decodeResource(getResources(), R.drawable.small_5);
		tileSmall6 = BitmapFactory.decodeResource(getResources(), R.drawable.small_6);
		tileSmall7 = BitmapFactory.decodeResource(getResources(), R.drawable.small_7);
		tileSmall8 = BitmapFactory.decodeResource(getResources(), R.drawable.small_8);
		tileLocked = BitmapFactory.decodeResource(getResources(), R.drawable.small_locked);
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeCap(Paint.Cap.SQUARE);
        strokePaint.setColor(Color.BLACK);
        paint = new Paint(Paint.DITHER_FLAG);
        showLabels = true;
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Action_Man.ttf");
		textScale = Prefs.getListPadding(context);
	}
	
	private float getTouchX() {
		return touchX;
	}

	private float getTouchY() {
		return touchY;
	}

	/**
	 * Repeats the constructor's display measurement and bitmap decoding, so the static tiles and
	 * sizes match the current display.
	 */
	private void reloadBitmaps() {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		margin = screenWidth / 30;

		tileSmall1 = BitmapFactory.decodeResource(getResources(), R.drawable.small_1);
		tileSmall2 = BitmapFactory.decodeResource(getResources(), R.drawable.small_2);
		tileSmall3 = BitmapFactory.decodeResource(getResources(), R.drawable.small_3);
		tileSmall4 = BitmapFactory.decodeResource(getResources(), R.drawable.small_4);
		tileSmall5 = BitmapFactory.decodeResource(getResources(), R.drawable.small_5);
		tileSmall6 = BitmapFactory.decodeResource(getResources(), R.drawable.small_6);
		tileSmall7 = BitmapFactory.decodeResource(getResources(), R.drawable.small_7);
		tileSmall8 = BitmapFactory.decodeResource(getResources(), R.drawable.small_8);
		tileLocked = BitmapFactory.decodeResource(getResources(), R.drawable.small_locked);
	}
	
	private byte[] getLevelData() {
		return this.levelData;
	}
	/**
	 * Stores the array as given; it is read again on every draw and tap.
	 */
	public final void setLevelData(byte[] levelData) {
		this.levelData = levelData;
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		this.canvas = canvas;

		// Cell index comes from integer cell sizes: with a width of 320 the cell is 106 wide, so
		// touchX 250 gives floor(2.35) = column 2.
		if (highlighted) {
			double xAbs = Math.floor(touchX/(screenWidth/3));
			double yAbs = Math.floor(touchY/(screenHeight/4));
			strokePaint.setColor(0xffabcdef);
			strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
			canvas.drawRect((float) xAbs*(screenWidth/3), (float)yAbs*(screenHeight/4), (float) xAbs*(screenWidth/3)+(screenWidth/3), (float)yAbs*(screenHeight/4)+(screenHeight/4), strokePaint);
			strokePaint.setStyle(Paint.Style.STROKE);
		}
		// Drawn after the highlight so a released cell shows black; highlighted is cleared here,
		// so the light colour does not come back until the next touch-down.
		if (pressed) {
			double xAbs = Math.floor(touchX/(screenWidth/3));
			double yAbs = Math.floor(touchY/(screenHeight/4));
			strokePaint.setColor(Color.BLACK);
			strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
			canvas.drawRect((float) xAbs*(screenWidth/3), (float)yAbs*(screenHeight/4), (float) xAbs*(screenWidth/3)+(screenWidth/3), (float)yAbs*(screenHeight/4)+(screenHeight/4), strokePaint);
			strokePaint.setStyle(Paint.Style.STROKE);
			highlighted = false;
		}
		// Two vertical lines and four horizontal lines frame the 3 by 3 cells; the bottom quarter
		// of the screen gets no grid.
		this.strokePaint.setColor(Color.GRAY);
		this.strokePaint.setStrokeWidth(1);
		canvas.drawLine(screenWidth / 3, 0, screenWidth / 3,
				(screenHeight * 3) / 4, strokePaint);
		canvas.drawLine((screenWidth * 2) / 3, 0, (screenWidth * 2) / 3,
				(screenHeight * 3) / 4, strokePaint);
		canvas.drawLine(0, 0, screenWidth, 0, strokePaint);
		canvas.drawLine(0, screenHeight / 4, screenWidth, screenHeight / 4,
				strokePaint);
		canvas.drawLine(0, (screenHeight * 2) / 4, screenWidth,
				(screenHeight * 2) / 4, strokePaint);
		canvas.drawLine(0, (screenHeight * 3) / 4, screenWidth,
				(screenHeight * 3) / 4, strokePaint);
		// Room for the nine levels on screen; the -1 fill hits the default case, so cells past the
		// end of the data get no coloured tiles.
		byte[] tmpLevelData = new byte[75 * 9];
		Arrays.fill(tmpLevelData, (byte) -1);
		if (levelData != null) {
			int forLength;
			// Copies only what is left after the page offset, e.g. 10 levels on page 5 leaves 750
			// - 375 = 375 bytes, less than 675.
			if (((levelData.length) - (page * 75)) < (75 * 9))
				forLength = (levelData.length) - (page * 75);
			else
				forLength = 75 * 9;
			System.arraycopy(this.levelData, page * 75, tmpLevelData, 0,
					forLength);
			int idx = 0;
			int bubble = 0;
			// col and row pick the grid cell; rows and columns place the bubble inside it; columns
			// starts at -1 so the first increment lands on 0.
			int row = 0, rows = 0, col = 0, columns = -1;
			boolean shift = false;
			while (idx < tmpLevelData.length) {
				// After 75 bubbles the next cell begins; rows is set to -1 because the wrap below
				// adds one, so each level starts again at bubble row 0, column 0.
				if (bubble > 74) { // 75 bubbles per level
					bubble = 0;
					rows = -1;
					if (++col > 2) { // 3 columns
						row++;
						col = 0;
						if (row > 2) { // 3 rows
							row = 0;
							bubble = 0;
							rows = -1;
						}
					}
				}

				// Unshifted rows run columns 0 to 7 and shifted rows 0 to 6, so rows hold 8 and 7
				// bubbles in turn; five pairs of 15 make 75, ending at bubble row 9.
				if (shift) {
					if (columns >= 6) {
						columns = 0;
						rows++;
						shift = !shift;
					} else {
						columns++;
					}
				} else {
					if (columns >= 7) {
						columns = 0;
						rows++;
						shift = !shift;
					} else {
						columns++;
					}
				}
				// Compares the absolute byte index with the unlocked range, e.g. unlockedLevel 2
				// draws bytes 0 to 149 normally and shows locked tiles from byte 150 on.
				if ((page * 75 + idx) > OverviewActivity.unlockedLevel * 75 - 1) {
					drawTile(col, row, rows, columns, OverviewView.tileLocked,
							canvas);
					idx++;
					bubble++;
					continue;
				}
				// Accepts both raw values 0 to 7 and the ASCII digits '0' to '7', mapping each to
				// the matching tile bitmap.
				switch (tmpLevelData[idx]) {
				case 0:
				case '0':
					drawTile(col, row, rows, columns, OverviewView.tileSmall1,
							canvas);
					break;
				case 1:
				case '1':
					drawTile(col, row, rows, columns, OverviewView.tileSmall2,
							canvas);
					break;
				case 2:
				case '2':
					drawTile(col, row, rows, columns, OverviewView.tileSmall3,
							canvas);
					break;
				case 3:
				case '3':
					drawTile(col, row, rows, columns, OverviewView.tileSmall4,
							canvas);
					break;
				case 4:
				case '4':
					drawTile(col, row, rows, columns, OverviewView.tileSmall5,
							canvas);
					break;
				case 5:
				case '5':
					drawTile(col, row, rows, columns, OverviewView.tileSmall6,
							canvas);
					break;
				case 6:
				case '6':
					drawTile(col, row, rows, columns, OverviewView.tileSmall7,
							canvas);
					break;
				case 7:
				case '7':
					drawTile(col, row, rows, columns, OverviewView.tileSmall8,
							canvas);
					break;
				default:
					break;
				}
				idx++;
				bubble++;
			}
			// Each cell gets its 1-based level number in the top-left corner and its stored score
			// along its bottom edge.
			if (showLabels == true) {
				this.strokePaint.setColor(Color.WHITE);
				this.strokePaint.setTypeface(typeface);
				this.strokePaint.setStyle(Paint.Style.FILL);
				String captionText = "";
				int levelIndex;
				for (int col2 = 0; col2 < 3; col2++) {
					for (int row2 = 1; row2 <= 3; row2++) {
						if (levelNumbers == null) {
							// levelNumbers is only assigned by setLevelNumbers, so while it stays
							// null each number comes from page plus cell position, and is left
							// blank past the last level.
							levelIndex = page + ((row2 - 1) * 3) + col2 + 1;
							if (levelIndex <= (levelData.length) / 75) {
								captionText = levelIndex + "";
							} else {
								captionText = "";
							}
						}
						// Recomputed without the + 1, because levelPackMap is looked up with
						// 0-based level indexes.
						levelIndex = page + ((row2 - 1) * 3) + col2;
						float textSize = 0.37f * textScale;
						strokePaint.setTextSize(textSize);
						canvas.drawText(captionText, (screenWidth * col2) / 3,
								textSize + ((row2 - 1) * screenHeight) / 4,
								strokePaint);
						textSize = 0.26f * textScale;
						strokePaint.setTextSize(textSize);
						captionText = "";
						try {
							// Any exception from this lookup, such as a missing entry, leaves the
							// score caption empty.
							long score = (Long) OverviewActivity.levelPackMap.get(levelIndex);
							// With a 0-based index, levelIndex >= unlockedLevel means the level is
							// still locked, so a zero there stays blank while unlocked levels with
							// no score show 0.
							if (score == 0 && levelIndex >= OverviewActivity.unlockedLevel) {
								captionText = "";
							} else {
								captionText = score + "";
							}
						} catch (Exception e) {
							// no score for this level
						}
						canvas.drawText(captionText,
								(screenWidth * col2) / 3 + 5, (screenHeight
										* row2) / 4 - 5, strokePaint);
					}
				}
			}
		} else if (levelsNotFoundDialog == null) {
	        // Built on the first draw pass without levelData, and shown once.
	        AlertDialog.Builder builder = new AlertDialog.Builder(context);
	        builder.setMessage(R.string.overview_levels_not_found)
	        	   .setCancelable(false)
	        	   .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
	        		   public void onClick(DialogInterface dialog, int id) {
	        			   dialog.cancel();
	        		   }
	        	   });
	        levelsNotFoundDialog = builder.create();
	        levelsNotFoundDialog.setTitle(R.string.app_name);
	        levelsNotFoundDialog.show();
		}
	}

	/**
	 * Position is cell origin plus margin per bubble step plus a margin and a half of padding;
	 * with margin 10, bubble column 3 in cell column 1 starts at x = 106 + 30 + 15 = 151.
	 */
	private void drawTile(int col2, int row2, int rows, int columns,
			Bitmap tile, Canvas canvas) {
		float x = ((screenWidth / 3) * col2)
				+ ((OverviewView.margin) * columns) + (OverviewView.margin * 3) / 2;
		float y = ((screenHeight / 4) * row2) + (OverviewView.margin * rows)
				+ (OverviewView.margin);

		// odd rows are shifted by half a bubble
		if (rows % 2 == 1) {
			canvas.drawBitmap(tile, x + (OverviewView.margin / 2), y,
					strokePaint);
		} else {
			canvas.drawBitmap(tile, x, y, strokePaint);
		}
	}

	/**
	 * Values from 0 up to the level count minus one are stored; larger values leave the page
	 * unchanged and negative values reset it to 0.
	 */
	public final void setPage(int page) {
		if (page >= 0 && page < (levelData.length / 75)) {
			this.page = page;
		} else if (page < 0) {
			this.page = 0;
		}
	}

	public final int getPage() {
		return this.page;
	}
	@Override
    public boolean onTouchEvent(MotionEvent event) {
		// Returning true even while disabled keeps touches from reaching views behind this one
		// while the level dialog is open.
		if (!clickable)
			return true;
        float x;
        float y;
        int action = event.getAction();
        // Returning true on ACTION_DOWN is what makes the later ACTION_UP arrive here; moves and
        // other actions return early without a redraw.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            	touchX = event.getX();
            	touchY = event.getY();
            	showHighlight();
            	break;
            case MotionEvent.ACTION_UP:
                x = getTouchX();
                y = getTouchY();
                onCellTapped(x, y);
                break;
            default:
            	return true;
        }
        invalidate();
        return true;
    }
	/**
	 * Clears pressed so a new touch shows the light highlight rather than the black press from the
	 * last tap.
	 */
	private void showHighlight() {
		highlighted = true;
		pressed = false;
	}
	
	/**
	 * Marks the cell as pressed, works out which level it holds, and then shows either the level
	 * dialog or the locked message.
	 */
	private void onCellTapped(float x, float y) {
		pressed = true;
		double xAbs = Math.floor(x/(screenWidth/3));
		double yAbs = Math.floor(y/(screenHeight/4));
		strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
		strokePaint.setStyle(Paint.Style.STROKE);
		// 1-based level from the cell, e.g. page 0 with a tap in column 1, row 2 gives 1 + 2 * 3 +
		// 1 = 8.
		final int levelIndex = (int) (xAbs + yAbs * 3 + 1 + page);
		int levelCount = (levelData.length) / 75;
		if (levelIndex <= levelCount) {
			this.selectedLevel = levelIndex;
		} else {
			return;
		}
		// A tap in the bottom quarter can still set selectedLevel, as row 3 maps to page + 10 to
		// 12, but it opens no dialog.
		if (y < screenHeight * 3 / 4) {
			if (levelIndex <= OverviewActivity.unlockedLevel) {
				showLevelDialog(levelIndex);
			} else {
				Constants.showMessageDialog(context, R.string.level_locked);
			}
		}
	}

	/**
	 * Touches are turned off while the dialog is open; Cancel turns them back on, and OK hands the
	 * choice to OverviewActivity.
	 */
	private void showLevelDialog(final int levelIndex) {
		this.setClickable(false);
        LayoutInflater factory = LayoutInflater.from(context);
        final View textEntryView = factory.inflate(R.layout.select_level_dialog, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(textEntryView);
        final AlertDialog dialog = builder.create();
		dialog.setCancelable(false);

		final Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Action_Man.ttf"); 
		((Button)textEntryView.findViewById(R.id.b_ok)).setTypeface(typeface);
		((Button)textEntryView.findViewById(R.id.b_cancel)).setTypeface(typeface);
		((TextView)textEntryView.findViewById(R.id.t_msg_bubbles)).setTypeface(typeface);
		((TextView)textEntryView.findViewById(R.id.t_msg_time)).setTypeface(typeface);
		((TextView)textEntryView.findViewById(R.id.t_msg_score)).setTypeface(typeface);
		((TextView)textEntryView.findViewById(R.id.t_msg_time_bonus)).setTypeface(typeface);
		((TextView)textEntryView.findViewById(R.id.t_msg_score_total)).setTypeface(typeface);
		((TextView)textEntryView.findViewById(R.id.starting_level_title)).setTypeface(typeface);

		textEntryView.findViewById(R.id.b_ok).setOnClickListener(new LevelOkListener(this, dialog));

		textEntryView.findViewById(R.id.b_cancel).setOnClickListener(new LevelCancelListener(this, dialog));

		// DB uses 0-based level indexes, hence levelIndex - 1, and keeps scores per theme.
		long score = DB.getScore(context, levelIndex - 1, OverviewActivity.theme);
        HighScore hs = DB.getHighScore(context, levelIndex - 1, OverviewActivity.theme);
		// A zero stored score is treated as never played, so all result lines are hidden and only
		// the title stays.
		if (score == 0L) {
			((TextView)textEntryView.findViewById(R.id.t_msg_bubbles)).setVisibility(View.GONE);
			((TextView)textEntryView.findViewById(R.id.t_msg_time)).setVisibility(View.GONE);
			((TextView)textEntryView.findViewById(R.id.t_msg_score)).setVisibility(View.GONE);
			((TextView)textEntryView.findViewById(R.id.t_msg_time_bonus)).setVisibility(View.GONE);
			((TextView)textEntryView.findViewById(R.id.t_msg_score_total)).setVisibility(View.GONE);
		} else {
			((TextView)textEntryView.findViewById(R.id.t_msg_bubbles)).setText(context.getString(R.string.bubbles_fired, hs.getBubblesFired()));
			((TextView)textEntryView.findViewById(R.id.t_msg_time)).setText(context.getString(R.string.time_played, LevelManager.formatTime(hs.getTimePlayed())));
			((TextView)textEntryView.findViewById(R.id.t_msg_score)).setText(context.getString(R.string.score, (int) (hs.getBubblesFired() == 0 ? 0L : (700 - hs.getBubblesFired() * 5))));
			// Base score is 700 minus 5 per bubble fired; the bonus is the rest of the stored
			// total, dropped when more than 3 * 60 was played, e.g. 20 bubbles and a total of 750
			// give 600 plus 150.
			long timeBonus = hs.getTimePlayed() > 3 * 60 ? 0L : score - (700 - hs.getBubblesFired() * 5);
			timeBonus = timeBonus < 0 ? 0 : timeBonus;
			((TextView)textEntryView.findViewById(R.id.t_msg_time_bonus)).setText(context.getString(R.string.time_bonus, timeBonus));
			((TextView)textEntryView.findViewById(R.id.t_msg_score_total)).setText(context.getString(R.string.score_total, score));
		}
		((TextView)textEntryView.findViewById(R.id.starting_level_title)).setText(context.getString(R.string.over_selected_level, levelIndex));
		dialog.show();
	}

	/**
	 * Once set, the number labels in onDraw are no longer recomputed from the page and keep their
	 * previous text.
	 */
	private void setLevelNumbers(int[] levelNumbers) {
		this.levelNumbers = levelNumbers;

	}

	private int[] getLevelNumbers() {
		return this.levelNumbers;
	}

	@Override
	public boolean isClickable() {
		return clickable;
	}

	@Override
	public void setClickable(boolean clickable) {
		this.clickable = clickable;
	}

	/* Level dialog OK button callback */
	private static class LevelOkListener implements View.OnClickListener {
		private OverviewView overviewView;
		private AlertDialog dialog;

		LevelOkListener(OverviewView overviewView, AlertDialog dialog) {
			this.overviewView = overviewView;
			this.dialog = dialog;
		}

		/**
		 * The view's context must be an OverviewActivity for this cast to succeed; touches are not
		 * turned back on here.
		 */
		@Override
		public void onClick(View v) {
			((OverviewActivity)overviewView.context).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
			dialog.dismiss();
		}
	}

	/**
	 * Re-enables touches on the overview and closes the dialog without starting a level.
	 */
	private static class LevelCancelListener implements View.OnClickListener {
		private OverviewView overviewView;
		private AlertDialog dialog;

		LevelCancelListener(OverviewView overviewView, AlertDialog dialog) {
			this.overviewView = overviewView;
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			overviewView.setClickable(true);
			dialog.dismiss();
		}
	}
}
