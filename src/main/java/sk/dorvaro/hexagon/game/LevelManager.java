/*
 * LevelManager turns a text block of bubble grids into byte arrays and serves them one at a time
 * through a static current-level index that the constructor, advanceLevel, the dialog listeners
 * and the preference helpers all share. At the end of a level, sendHighscoreMessage posts a
 * message to its Handler, which builds a score dialog that shows the breakdown, writes the score
 * to SQLite and the DB helper, and wires Retry, Next, tap and key input to onDialogAction. That
 * action either starts the next level by sending D-pad centre key events into the GameView, or,
 * once the pack is finished, unlocks a theme and reloads it. A second message path offers to skip
 * a level by spending a stored skip.
 */
package sk.dorvaro.hexagon.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.letang.game.falloutbubbles.R;

import java.util.Vector;

import sk.dorvaro.hexagon.FrozenBubble;
import sk.dorvaro.hexagon.Prefs;
import sk.dorvaro.hexagon.helper.Achievements;
import sk.dorvaro.hexagon.helper.Constants;
import sk.dorvaro.hexagon.helper.ScoreSubmitter;
import sk.dorvaro.hexagon.highscores.DB;
import sk.dorvaro.hexagon.highscores.HighScore;
import sk.dorvaro.hexagon.highscores.HighscoreManager;

/**
 * Handles level loading and screen updating after level completion (win or lost).
 */
public class LevelManager {

    /**
     * Zero-based index into levels, static so that the static dialog listeners can change it.
     * advanceLevel increments it, RetryListener decrements it, and it is stored per theme by
     * saveCurrentLevel.
     */
    static int currentLevel;
    /**
     * Set by advanceLevel once the index runs past the last level. Read when a score dialog is
     * built and cleared in onDialogAction after the pack-completed handling runs.
     */
    private static boolean levelsFinished = false;
    /**
     * Holds one byte[COLUMNS][ROWS] grid per parsed level, in the order the levels appear in the
     * source text.
     */
    private Vector levels;
    Context context;
    private boolean customLevels;
    GameView gameView;
    /**
     * Static and replaced by every constructor. It is attached to the score dialog root each time
     * that dialog is shown.
     */
    private static Animation pauseAnimation;

    /**
     * Builds and shows the end-of-level dialog. It fills in the score texts, grants skips for
     * achievements, and for non-custom levels persists the score before it attaches the listeners.
     * The levelsFinished argument is the value at message time, and each listener keeps that copy.
     */
    private static void showScoreDialog(final Context context,
                                boolean newHighScore,
                                HighScore hs,
                                Handler handler,
                                final int level,
                                final GameView gameView,
                                boolean customLevels,
                                final boolean levelsFinished
    ) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_score);

        // The new-high-score line is shown only for a real high score on a non-custom level.
        if(!newHighScore || customLevels) {
            (dialog.findViewById(R.id.t_msg_new_hs)).setVisibility(View.GONE);
        }
        int theme = sk.dorvaro.hexagon.Prefs.getThemeIndex(context);
        // The theme index is passed only when the pack is finished; otherwise -999 is passed. A
        // true result keeps the skip message visible and adds 4 skips.
        if(!Achievements.checkAchievements(context, hs, levelsFinished ? theme : -999)) {
            (dialog.findViewById(R.id.t_msg_gained_skip)).setVisibility(View.GONE);
        } else {
            sk.dorvaro.hexagon.Prefs.addSkips(context, 4);
        }

        
        ((TextView)dialog.findViewById(R.id.t_msg_bubbles)).setText(context.getString(R.string.bubbles_fired, hs.getBubblesFired()));
        ((TextView)dialog.findViewById(R.id.t_msg_time)).setText(context.getString(R.string.time_played, formatTime((hs.getTimePlayed()))));
        ((TextView)dialog.findViewById(R.id.t_msg_score)).setText(context.getString(R.string.score, 700-(hs.getBubblesFired() * 5)));

        // The time bonus is whatever the total score holds above the base. For example, a total of
        // 620 with 40 bubbles gives 620 - 500 = 120. Any game longer than 180 seconds shows 0
        // here, whatever the total.
        long timeBonus = 0;
        if(hs.getTimePlayed() > 180) {
            timeBonus = 0;
        } else {
            timeBonus = hs.getScore() - (700 - (hs.getBubblesFired() * 5));
        }
        ((TextView)dialog.findViewById(R.id.t_msg_time_bonus)).setText(context.getString(R.string.time_bonus, timeBonus));
        ((TextView)dialog.findViewById(R.id.t_msg_score_total)).setText(context.getString(R.string.score_total, hs.getScore()));
        Typeface tf = Typeface.createFromAsset(context.getAssets(),
            "fonts/Action_Man.ttf");
        ((TextView)dialog.findViewById(R.id.t_title)).setTypeface(tf);
        ((TextView)dialog.findViewById(R.id.t_msg_new_hs)).setTypeface(tf);
        ((TextView)dialog.findViewById(R.id.t_msg_bubbles)).setTypeface(tf);
        ((TextView)dialog.findViewById(R.id.t_msg_time)).setTypeface(tf);
        ((TextView)dialog.findViewById(R.id.t_msg_score)).setTypeface(tf);
        ((TextView)dialog.findViewById(R.id.t_msg_time_bonus)).setTypeface(tf);
        ((TextView)dialog.findViewById(R.id.t_msg_score_total)).setTypeface(tf);
        ((TextView)dialog.findViewById(R.id.t_msg_levelpack_score)).setTypeface(tf);
        ((TextView)dialog.findViewById(R.id.t_msg_gained_skip)).setTypeface(tf);
        ((TextView)dialog.findViewById(R.id.b_retry)).setTypeface(tf);
        ((TextView)dialog.findViewById(R.id.b_next)).setTypeface(tf);
        
        // The DB helper save happens further down, so the stored pack total still holds this
        // level's old score. That old score is swapped for the new one: with a pack total of 3000,
        // a previous score of 400 and a new score of 550, the dialog shows 3150.
        if(newHighScore) {
            long previousScore = DB.getScore(context, level, sk.dorvaro.hexagon.Prefs.getThemeIndex(context));
            ((TextView)dialog.findViewById(R.id.t_msg_levelpack_score)).setText(
            		context.getString(R.string.score_lev_pack, DB.getLevelPackScore(context, theme) - previousScore + hs.getScore()));
        } else {
        	((TextView)dialog.findViewById(R.id.t_msg_levelpack_score)).setText(
        			context.getString(R.string.score_lev_pack, DB.getLevelPackScore(context, theme)));
        }
        
        
        // Only the title changes on pack completion; the rest of the dialog is the same.
        if(levelsFinished) {
       		((TextView)dialog.findViewById(R.id.t_title)).setText(R.string.level_pack_completed); 
       	}
        // save the score by level number and level pack number
        if(customLevels) {
        	(dialog.findViewById(R.id.t_msg_levelpack_score)).setVisibility(View.GONE);
        } else {
            int levelPack = sk.dorvaro.hexagon.Prefs.getThemeIndex(context);
            long score = hs.getScore();
            SQLiteDatabase db = null;
            try {
                // The table is created on first use, and rows are matched on level plus
                // level_pack. A missing row is inserted. An existing row is updated only when its
                // score is lower, so a stored score never goes down.
                db = context.openOrCreateDatabase("hexagon", Context.MODE_PRIVATE, null);
                db.execSQL("CREATE TABLE IF NOT EXISTS highscores" +
                    " (id INTEGER PRIMARY KEY, level INT, level_pack INT, score INT);");
                // The cursor is used only for its row count.
                Cursor c =
                    db.rawQuery("SELECT * FROM highscores WHERE level = '" + level
                        + "' AND level_pack = '" + levelPack + "'", null);
                if(c.getCount() == 0) {
                    ContentValues cv = new ContentValues();
                    cv.put("level", level);
                    cv.put("level_pack", levelPack);
                    cv.put("score", score);
                    db.insert("highscores", null, cv);
                } else {
                    ContentValues cv = new ContentValues();
                    cv.put("score", score);
                    db.update("highscores", cv,
                    		"level = '" + level + "' "
                        + " AND level_pack = '" + levelPack + "' "
                        + " AND score < " + score, null);
                }
                c.close();
            } catch(Exception e) {
                Log.w("DB", "DB Error", e);
            } finally {
                if(db != null) {
                    db.close();
                }
            }
            // The score is then also handed to the DB helper. The pack total read back from that
            // helper is submitted for the current level pack.
            DB.saveScore(context, level, sk.dorvaro.hexagon.Prefs.getThemeIndex(context), hs);
            ScoreSubmitter.submitScore(levelPack, DB.getLevelPackScore(context, levelPack));
        }
        
        // A tap on the dialog root, the D-pad keys and the Next button all lead to onDialogAction.
        // Retry does the same after stepping the level back.
        dialog.findViewById(R.id.dialog).setOnClickListener(
    		new DialogTapListener(dialog, gameView, levelsFinished, context, handler));
        
        dialog.setOnKeyListener(new DialogKeyListener(dialog, gameView, levelsFinished, context, handler));
        dialog.findViewById(R.id.b_retry).setOnClickListener(
        	new RetryListener(dialog, gameView, levelsFinished, context, handler));
        dialog.findViewById(R.id.b_next).setOnClickListener(
            new NextListener(dialog, gameView, levelsFinished, context, handler));

        // The dialog cannot be cancelled, and the key listener also ignores BACK, so only the
        // listed actions close it.
        dialog.setCancelable(false);
        // The context must be an Activity for this cast. If it is finishing, nothing is shown,
        // although the score has already been saved above.
        if(!((Activity)context).isFinishing()) {
            dialog.show();
            dialog.findViewById(R.id.dialog).setAnimation(pauseAnimation);
            dialog.findViewById(R.id.dialog).getAnimation().startNow();                
        }
    }

    /**
     * Stores the index in default preferences under a key prefixed with the theme index; theme 2
     * gives "2LevelManager-currentLevel".
     */
    public static void saveCurrentLevel(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int levelPack = sk.dorvaro.hexagon.Prefs.getThemeIndex(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(levelPack + "LevelManager-currentLevel", currentLevel);
        edit.commit();
    }

    /**
     * Reads the same per-theme key and falls back to 0 when it is absent. No range check is made
     * here.
     */
    public static void loadCurrentLevel(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int levelPack = sk.dorvaro.hexagon.Prefs.getThemeIndex(context);
        currentLevel = prefs.getInt(levelPack + "LevelManager-currentLevel", 0);
    }

    /**
     * Splits the text into levels at blank lines ("\n\n") and trims each chunk. For "A\n\nB",
     * chunk A is parsed first. The rest then trims to "B", which has no divider and so is taken
     * whole, and the emptied string ends the loop. Text with no blank line becomes one level.
     * Empty or all-whitespace text leaves levels empty.
     */
    public LevelManager(byte[] data, int theCurrentLevel, Context c, GameView gv) {
        gameView = gv;
        context = c;
        customLevels = false;
        // The bytes are decoded with the platform default charset.
        String s = new String(data);
        boolean hasNext = true;
        pauseAnimation = AnimationUtils.loadAnimation(context, R.anim.pause_anim);

        currentLevel = theCurrentLevel;

        levels = new Vector();
        byte[][] grid;
        int dividerIndex = s.indexOf("\n\n");
        if((dividerIndex == -1) && (s.trim().length() != 0))
            dividerIndex = s.length();
        while(hasNext && (dividerIndex != -1)) {
            String oneLevel = s.substring(0, dividerIndex).trim();
            grid = parseLevel(oneLevel);
            levels.addElement(grid);

            s = s.substring(dividerIndex).trim();
            if(s.length() == 0) {
                hasNext = false;
                continue;
            }
            dividerIndex = s.indexOf("\n\n");
            if(dividerIndex == -1)
                dividerIndex = s.length();
        }
        // A saved index at or past the level count restarts at level 0. With no levels this also
        // leaves 0, and getLevelLayout then returns null.
        if(currentLevel >= levels.size()) {
            currentLevel = 0;
        }

    }

    /**
     * Fills a grid indexed [column][row] that starts as all -1. Digits 0–7 become bubble types and
     * '-' stays empty. Every other character, including spaces, newlines, 8 and 9, is ignored.
     * Parsing stops after ROWS rows, and short text leaves the remaining cells at -1.
     */
    private static byte[][] parseLevel(String s) {
        byte[][] level = new byte[FrozenGame.COLUMNS][FrozenGame.ROWS];
        byte bubbleType = 0;
        int column = 0;
        int row = 0;
        for(int i = 0; i < FrozenGame.ROWS; i++)
            for(int j = 0; j < FrozenGame.COLUMNS; j++)
                level[j][i] = -1;
        for(int i = 0; i < s.length(); i++) {
            if((s.charAt(i) >= '0') && (s.charAt(i) <= '7')) {
                bubbleType = (byte)(s.charAt(i) - '0');
                level[column][row] = bubbleType;
                column++;
            }
            else if(s.charAt(i) == '-') {
                level[column][row] = -1;
                column++;
            }
            // Once a row reaches COLUMNS cells, the next row starts at column row % 2. Odd rows
            // therefore begin at column 1, hold one cell fewer, and keep column 0 at -1. For
            // example, the first digit of row 1 lands in level[1][1].
            if(column == FrozenGame.COLUMNS) {
                row++;
                if(row == FrozenGame.ROWS)
                    return level;
                // odd rows are shifted by one cell
                column = row % 2;
            }
        }
        return level;
    }

    /**
     * Has side effects beyond the lookup: it marks the view ready and restarts the score tracking.
     * It returns the grid held in levels itself, so any change by the caller alters the stored
     * level. It returns null once the index is past the end.
     */
    public final byte[][] getLevelLayout() {
        GameView.levelState = GameView.STATE_READY;
        HighscoreManager.startLevel();
        return currentLevel < levels.size() ? (byte[][]) levels.elementAt(currentLevel) : null;
    }

    /**
     * Runs dialog work through messages. what 300 shows the score dialog, with arg1 == 1 meaning a
     * new high score and arg2 the level. what 400 shows the skip dialog. The customLevels and
     * levelsFinished values are read when the message is handled, not when it is sent.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch(message.what) {
                case 300:
                    HighScore hs = (HighScore) message.obj;
                    if(message.arg1 == 1) { //if the HS
                        showScoreDialog(context, true, hs, this, message.arg2, gameView, customLevels, levelsFinished);
                    } else {
                        showScoreDialog(context, false, hs, this, message.arg2, gameView, customLevels, levelsFinished);
                    }
                    break;
                case 400:
                	showSkipDialog(context);
                	break;
            }
        }
    };

    /**
     * Treats currentLevel - 1 as the level just played, which matches a call made after
     * advanceLevel. The high-score flag is set by comparing the stored score with the new one.
     */
    public final void sendHighscoreMessage() {
        int level = currentLevel-1;
        HighScore hs = HighscoreManager.getLevelScore();
        // If the lookup throws, the stored score stays -1, so any score of 0 or more counts as
        // new.
        long score = -1l;
        try {
            score = DB.getScore(context, level, sk.dorvaro.hexagon.Prefs.getThemeIndex(context));
        } catch(Exception e) {
            //do nothing
        }

        Message message = Message.obtain();
        message.what = 300;
        // The comparison is strict: a score equal to the stored one is not a new high score.
        if(score < (hs.getScore())) {
            message.arg1 = 1;
        } else {
            message.arg1 = 0;
        }
        message.obj = hs;
        message.arg2 = level;
        handler.sendMessage(message);
    }


    public static void resetLevel() {
        currentLevel = 0;
    }

    public static int getCurrentLevel() {
        return currentLevel;
    }

    public static void setCurrentLevel(int i) {
        currentLevel = i;
    }
    
    private static void decrementLevel() {
    	currentLevel--;
    }

    /**
     * Keeps the larger of the stored maximum (1 when absent) and currentLevel + 1, per theme, in
     * the "frozenbubble" preferences. Called right after the increment, so leaving index 4 makes
     * currentLevel 5 and stores at least 6.
     */
    private void saveMaxLevel() {
        int theme = sk.dorvaro.hexagon.Prefs.getThemeIndex(context);
        SharedPreferences prefs = context.getSharedPreferences("frozenbubble", Context.MODE_PRIVATE);
        int maxLevel = prefs.getInt(theme+"max_level", 1);
        if(maxLevel <= currentLevel+1){
            maxLevel = currentLevel+1;
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(theme+"max_level", maxLevel);
        edit.commit();
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds, each padded to two digits; 3725
     * gives "01:02:05". The value is cast to int before the division, and hours of 100 or more
     * print with more digits.
     */
    public static String formatTime(long seconds) {
        int hour = (int)seconds / 3600;
        int min = (int)seconds % 3600 / 60;
        int sec = (int)seconds % 60;
        return zeroPad(hour) + ":" + zeroPad(min) + ":" + zeroPad(sec);
    }
    private static String zeroPad(int num) {
        if(num < 10) {
            return "0" + num;
        } else {
            return "" + num;
        }
    }    

    /**
     * Moves to the next index and records it in the "frozenbubble" preferences. Pack levels store
     * it under a theme-prefixed "level" key and also update the max level; custom levels use
     * "levelCustom". This method only sets the finished flag and never clears it.
     */
    public final void advanceLevel() {
    	int theme = sk.dorvaro.hexagon.Prefs.getThemeIndex(context);
        currentLevel++;
        if(!customLevels) {
        	SharedPreferences p = context.getSharedPreferences("frozenbubble", Context.MODE_PRIVATE);
        	SharedPreferences.Editor edit = p.edit();
        	edit.putInt(theme+"level", currentLevel);
        	edit.commit();
            saveMaxLevel();
        } else {
        	SharedPreferences p = context.getSharedPreferences("frozenbubble", Context.MODE_PRIVATE);
        	SharedPreferences.Editor edit = p.edit();
            edit.putInt("levelCustom", currentLevel);
            edit.commit();
        }
        if(currentLevel >= levels.size()) {
            levelsFinished = true;
        }
    }

	/**
	 * Handles every score-dialog action. The levelsFinished argument is the copy the listener took
	 * when the dialog was built. In the finished case, it clears the static flag, shows a promo
	 * dialog, unlocks a theme and reloads it. Otherwise it resumes play through injected key
	 * events.
	 */
	protected static void onDialogAction(DialogInterface dialog,
			GameView gameView, boolean levelsFinished, final Context context) {
				

			if(levelsFinished) {
				LevelManager.levelsFinished = false;
				int theme = sk.dorvaro.hexagon.Prefs.getThemeIndex(context);

				{
					// #show promo dialog				
					View layout = LayoutInflater.from(context).inflate(R.layout.standard_dialog, null);
	                final AlertDialog d = new AlertDialog.Builder(context)
	                        .setView(layout).create();
	                ((TextView)layout.findViewById(R.id.t_title)).setText(R.string.question);
	                ((TextView)layout.findViewById(R.id.t_msg)).setText(R.string.promo_question);

	                Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Action_Man.ttf");
	                ((TextView)layout.findViewById(R.id.t_title)).setTypeface(tf);
	                ((TextView)layout.findViewById(R.id.t_msg)).setTypeface(tf);
	                ((Button)layout.findViewById(R.id.b_ok)).setTypeface(tf);
	                ((Button)layout.findViewById(R.id.b_cancel)).setTypeface(tf);


                	layout.findViewById(R.id.b_ok).setOnClickListener(new PromoOkListener(context, d));

                	layout.findViewById(R.id.b_cancel).setOnClickListener(new PromoCancelListener(d));


	                d.show();

				}
				{
					// #enable back legacy theme

					SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
					SharedPreferences.Editor edit = prefs.edit();
					// The highest unlocked theme defaults to 1. The steps below only ever raise
					// it: themes 0 and 1 unlock 2, theme 2 unlocks 3, theme 3 unlocks 4, and any
					// other theme changes nothing.
					int maxTheme = prefs.getInt("max_theme_unlocked", 1);				
					edit.putBoolean("commented", false)	;
							
					if((theme == 0)
					|| (theme == 1))	 {
						if(maxTheme < 2) {
							edit.putInt("max_theme_unlocked", 2)	;
						}
								
					} else if(theme == 2) {
						if(maxTheme < 3) {
							edit.putInt("max_theme_unlocked", 3)	;
						}
								
					} else if(theme == 3) {
						if(maxTheme < 4) {
							edit.putInt("max_theme_unlocked", 4)	;
						}
								
					}				
					// The "theme" preference is set to 1 whichever pack was finished, and this
					// theme's saved flag is reset.
					edit.putInt("theme", 1);						
					edit.putBoolean(theme+"theme_saved", false)	;						
					edit.commit();
							
					((FrozenBubble)context).reloadTheme();			
							
					FrozenBubble.themeChanged = true;
					dialog.dismiss();
				}					
		
			} else {
				// Not finished: this restarts the score counters and sends a full D-pad centre
				// press and release to the view. It clears levelEnded, dismisses the dialog and
				// clears themeChanged. The same press and release pair is then sent a second time.
				HighscoreManager.nextLevel();
				HighscoreManager.startLevel();
				gameView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
				gameView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
				GameView.levelEnded = false;
				
				dialog.dismiss();
				
				System.gc();
				FrozenBubble.themeChanged = false;
				
				gameView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
				gameView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
			}
		
	}

    /**
     * Shows the same promo dialog as showPromoDialog and returns 1 right away, without waiting for
     * a button press.
     */
    private static int showPromoDialogWithResult(Context context) {
        // #show promo dialog				

        View layout = LayoutInflater.from(context).inflate(R.layout.standard_dialog, null);
        final AlertDialog d = new AlertDialog.Builder(context)
                .setView(layout).create();
        ((TextView)layout.findViewById(R.id.t_title)).setText(R.string.question);
        ((TextView)layout.findViewById(R.id.t_msg)).setText(R.string.promo_question);

        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Action_Man.ttf");
        ((TextView)layout.findViewById(R.id.t_title)).setTypeface(tf);
        ((TextView)layout.findViewById(R.id.t_msg)).setTypeface(tf);
        ((Button)layout.findViewById(R.id.b_ok)).setTypeface(tf);
        ((Button)layout.findViewById(R.id.b_cancel)).setTypeface(tf);


        layout.findViewById(R.id.b_ok).setOnClickListener(new PromoOkListener(context, d));

        layout.findViewById(R.id.b_cancel).setOnClickListener(new PromoCancelListener(d));


        d.show();
        return 1;
    }

	/**
	 * Sets both FrozenGame flags before asking the view to restart, then resets score tracking,
	 * injects a centre key press, clears levelEnded and spends one skip. SkipOkListener calls it
	 * after advanceLevel, so the restart follows the new index.
	 */
	void restartGame() {
		FrozenGame.skipRequested = true;
		FrozenGame.restartRequested = true;
		
		gameView.restartLevel();
		
		HighscoreManager.nextLevel();
		HighscoreManager.startLevel();
		gameView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
		gameView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
		GameView.levelEnded = false;
		System.gc();
		Prefs.addSkips(context, -1);
	}

    /**
     * OK opens the link from a string resource in a view intent, then dismisses; Cancel only
     * dismisses.
     */
    private static void showPromoDialog(Context context) {
        // #show promo dialog				
        View layout = LayoutInflater.from(context).inflate(R.layout.standard_dialog, null);
        final AlertDialog d = new AlertDialog.Builder(context)
                .setView(layout).create();
        ((TextView)layout.findViewById(R.id.t_title)).setText(R.string.question);
        ((TextView)layout.findViewById(R.id.t_msg)).setText(R.string.promo_question);

        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Action_Man.ttf");
        ((TextView)layout.findViewById(R.id.t_title)).setTypeface(tf);
        ((TextView)layout.findViewById(R.id.t_msg)).setTypeface(tf);
        ((Button)layout.findViewById(R.id.b_ok)).setTypeface(tf);
        ((Button)layout.findViewById(R.id.b_cancel)).setTypeface(tf);


        layout.findViewById(R.id.b_ok).setOnClickListener(new PromoOkListener(context, d));

        layout.findViewById(R.id.b_cancel).setOnClickListener(new PromoCancelListener(d));


        d.show();		
    }

    /**
     * Refuses on the last level: with 10 levels, index 9 gives 9 + 1 >= 10. It also refuses when
     * the "skips.count" preference is 0. Otherwise it shows the remaining count and waits for OK
     * or Cancel.
     */
    private void showSkipDialog(final Context context) {
    	if(currentLevel+1 >= levels.size()) {
    		Constants.showMessageDialog(context, R.string.cannot_skip_last_level);
    		return;
    	}
    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    	int num = prefs.getInt("skips.count", 0);
		if(num == 0) {
    		Constants.showMessageDialog(context, R.string.no_more_skips);
    		return;
		}

    	final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);                 	
		dialog.setContentView(R.layout.standard_dialog);

    	Typeface tf = Typeface.createFromAsset(context.getAssets(),
              "fonts/Action_Man.ttf");
    	
    	((TextView)dialog.findViewById(R.id.t_title)).setTypeface(tf);
		((TextView)dialog.findViewById(R.id.t_msg)).setTypeface(tf);
		((Button)dialog.findViewById(R.id.b_ok)).setTypeface(tf);
		((Button)dialog.findViewById(R.id.b_cancel)).setTypeface(tf);	                   	

		((TextView)dialog.findViewById(R.id.t_title)).setText(R.string.skip_title);
		((TextView)dialog.findViewById(R.id.t_msg))
			.setText(context.getString(R.string.skip_msg, num));

		dialog.findViewById(R.id.b_ok)
        	.setOnClickListener(new SkipOkListener(this, dialog));

        dialog.findViewById(R.id.b_cancel)
        	.setOnClickListener(new SkipCancelListener(this, dialog));
		dialog.show();
    }
    
	/**
	 * Posts what 400 so that the skip dialog is built by the handler rather than by the caller.
	 */
	public final void sendSkipMessage() {
		Message message = Message.obtain();
		message.what = 400;
		handler.sendMessage(message);
		
	}    

    /**
     * Forwards a tap on the dialog body to onDialogAction with the values captured when the dialog
     * was created.
     */
    private static final class DialogTapListener implements View.OnClickListener {

        private Dialog dialog;
        private GameView gameView;
        private boolean levelsFinished;
        private Context context;
        private Handler handler;

        DialogTapListener(Dialog dialog,
                GameView gameView,
                boolean levelsFinished,
                Context context,
                Handler handler) {
            this.dialog = dialog;
            this.gameView = gameView;
            this.levelsFinished = levelsFinished;
            this.context = context;
            this.handler = handler;
        }

        @Override
        public final void onClick(View v) {
            LevelManager.onDialogAction(dialog, gameView, levelsFinished, context);
        }
    }

    private static final class DialogKeyListener implements DialogInterface.OnKeyListener {

        private Dialog dialog;
        private GameView gameView;
        private boolean levelsFinished;
        private Context context;
        private Handler handler;

        DialogKeyListener(Dialog dialog,
                GameView gameView,
                boolean levelsFinished,
                Context context,
                Handler handler) {
            this.dialog = dialog;
            this.gameView = gameView;
            this.levelsFinished = levelsFinished;
            this.context = context;
            this.handler = handler;
        }

        /**
         * On ACTION_DOWN, the five D-pad keys trigger the dialog action, and BACK plus every other
         * key do nothing. Every event returns false, so it is never marked as consumed.
         */
        @Override
        public final boolean onKey(DialogInterface dialogIF, int keyCode, KeyEvent event) {
            if(event.getAction() == KeyEvent.ACTION_DOWN) {
                switch(keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    break;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                case KeyEvent.KEYCODE_DPAD_UP:
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    LevelManager.onDialogAction(dialog, gameView, levelsFinished, context);
                    break;
                default:
                    break;
                }
            }
            return false;
        }
    }

    private static final class RetryListener implements View.OnClickListener {

        private Dialog dialog;
        private GameView gameView;
        private boolean levelsFinished;
        private Context context;
        private Handler handler;

        RetryListener(Dialog dialog,
                GameView gameView,
                boolean levelsFinished,
                Context context,
                Handler handler) {
            this.dialog = dialog;
            this.gameView = gameView;
            this.levelsFinished = levelsFinished;
            this.context = context;
            this.handler = handler;
        }

        @Override
        public final void onClick(View v) {
            // Steps the shared index back before the common action, so that the level just played,
            // which advanceLevel had moved past, loads again. When the pack is finished, the
            // decrement still happens but the pack-completed branch runs.
            LevelManager.currentLevel--;
            LevelManager.onDialogAction(dialog, gameView, levelsFinished, context);
        }
    }

    /**
     * Behaves the same as a tap on the dialog body.
     */
    private static final class NextListener implements View.OnClickListener {

        private Dialog dialog;
        private GameView gameView;
        private boolean levelsFinished;
        private Context context;
        private Handler handler;

        NextListener(Dialog dialog,
                GameView gameView,
                boolean levelsFinished,
                Context context,
                Handler handler) {
            this.dialog = dialog;
            this.gameView = gameView;
            this.levelsFinished = levelsFinished;
            this.context = context;
            this.handler = handler;
        }

        @Override
        public final void onClick(View v) {
            LevelManager.onDialogAction(dialog, gameView, levelsFinished, context);
        }
    }

    private static class SkipOkListener implements View.OnClickListener {
        private LevelManager manager;
        private Dialog dialog;

        SkipOkListener(LevelManager manager, Dialog dialog) {
            this.manager = manager;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            this.manager.advanceLevel();
            this.manager.restartGame();
            this.dialog.dismiss();
        }
    }

    private static class SkipCancelListener implements View.OnClickListener {
        private LevelManager manager;
        private Dialog dialog;

        SkipCancelListener(LevelManager manager, Dialog dialog) {
            this.manager = manager;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            this.dialog.dismiss();
        }
    }

    /**
     * Opens the URI from the no_market_homepage string with ACTION_VIEW through the given context,
     * then closes the promo dialog.
     */
    private static final class PromoOkListener implements View.OnClickListener {
        private AlertDialog dialog;
        private Context context;

        PromoOkListener(Context context, AlertDialog d) {
            this.context = context;
            this.dialog = d;
        }

        @Override
        public final void onClick(View v) {
            Intent i = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(this.context.getString(R.string.no_market_homepage)));
            this.context.startActivity(i);

            dialog.dismiss();
        }
    }

    private static final class PromoCancelListener implements View.OnClickListener {

        private AlertDialog dialog;

        PromoCancelListener(AlertDialog d) {
            this.dialog = d;
        }

        @Override
        public final void onClick(View v) {
            dialog.dismiss();
        }
    }
}
