/*
 * Shows a paged overview of the levels of one theme, nine levels per page, with buttons to page
 * back and forth and a dialog whose positive button starts the game. onCreate inflates the layout
 * and keeps the OverviewView in a static field. onStart reads the unlocked level, current level
 * and theme from the intent, decodes the theme's level data (which also sets levelCount), sets the
 * page and labels, and wires the page buttons. The page listener and updatePlusButton rely on
 * levelCount, so they only work correctly after onStart has run.
 */
package sk.dorvaro.hexagon.overview;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.letang.game.falloutbubbles.R;

import java.text.DecimalFormat;
import java.util.HashMap;

import sk.dorvaro.hexagon.helper.Constants;
import sk.dorvaro.hexagon.highscores.DB;

public class OverviewActivity extends Activity implements DialogInterface.OnClickListener {
    /**
     * Static, so it is shared by every instance; it is assigned in onCreate and then read by the
     * page listener and the dialog handler.
     */
    protected static OverviewView overviewView;
    protected static int unlockedLevel;
    protected static HashMap levelPackMap;
    protected static int theme = 0;
    /**
     * Set only in loadLevelData, as the encoded array length divided by 75, counted before spaces
     * and newlines are skipped; 150 encoded bytes give 2.
     */
    private int levelCount;
    private View.OnClickListener pageButtonListener;

    public OverviewActivity() {
        pageButtonListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // Steps back by 9 but never below 0: page 12 goes to 3, while page 9 or 5 goes
                    // to 0.
                    case R.id.b_minus:
                        if (overviewView.getPage() - 9 > 0) {
                            overviewView.setPage(overviewView.getPage() - 9);
                        } else {
                            overviewView.setPage(0);
                        }
                        break;
                    case R.id.b_plus:
                        // Steps forward by 9 while that window is full, else jumps to the last
                        // full window. With 30 levels, page 12 goes to 21 and page 18 goes to 21.
                        if (overviewView.getPage() + 18 <= levelCount) {
                            overviewView.setPage(overviewView.getPage() + 9);
                        } else {
                            overviewView.setPage(levelCount - 9);
                        }
                        break;
                }

                // Runs for either button and refreshes the grid, the range label, the pack name
                // and the plus button's enabled state.
                overviewView.invalidate();
                ((TextView) findViewById(R.id.t_levels)).setText(formatLevelRange(overviewView.getPage()));
                ((TextView) findViewById(R.id.level_pack_name)).setText(getString(R.string.level_pack_no, DB.getLevelPackNumber(OverviewActivity.this, theme)));
                updatePlusButton();
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.overview);

        // Must run before onStart, which dereferences overviewView right away.
        overviewView = (OverviewView) findViewById(R.id.overview);

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Action_Man.ttf");

        ((TextView) findViewById(R.id.t_levels)).setTypeface(tf);
        ((TextView) findViewById(R.id.level_pack_name)).setTypeface(tf);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("startingLevel", overviewView.getPage());
    }

    @Override
    protected void onStart() {
        super.onStart();

        Intent intent = getIntent();
        // Missing extras default to unlocked level 1, page 0 and theme 0.
        unlockedLevel = intent.getIntExtra("unlockedLevel", 1);
        int level = intent.getIntExtra("currentLevel", 0);
        theme = intent.getIntExtra("currentTheme", 0);

        // Must come before updatePlusButton, because loadLevelData is what sets levelCount.
        overviewView.setLevelData(loadLevelData());
        overviewView.setClickable(true);
        overviewView.setPage(level);
        ((TextView) findViewById(R.id.t_levels)).setText(formatLevelRange(overviewView.getPage()));
        overviewView.invalidate();

        findViewById(R.id.b_minus).setOnClickListener(pageButtonListener);
        findViewById(R.id.b_plus).setOnClickListener(pageButtonListener);

        updatePlusButton();
        levelPackMap = DB.getLevelPackMap(this, theme);
        ((TextView) findViewById(R.id.level_pack_name)).setText(getString(R.string.level_pack_no, DB.getLevelPackNumber(this, theme)));

    }

    /**
     * p is the zero-based first level of the page; the label is the 1-based range padded to three
     * digits, so p = 9 gives "010-018".
     */
    protected static String formatLevelRange(int p) {
        DecimalFormat df = new DecimalFormat("000");
        return df.format(p + 1) + "-" + df.format(p + 9);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // BUTTON1 has the same value as BUTTON_POSITIVE; any other button just dismisses the
            // dialog.
            case DialogInterface.BUTTON1:
                // The extra and the preferences both carry the selector's theme.
                int theme = OverviewActivity.theme;

                Intent intent = new Intent();
                intent.putExtra("selectedLevel", overviewView.getSelectedLevel());
                intent.putExtra("theme", OverviewActivity.theme);
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
                // The preference holds the selected level minus one, while the intent extra keeps
                // the raw value.
                edit.putInt("selectedLevel", overviewView.getSelectedLevel() - 1);
                edit.putInt("theme", theme);
                // The key starts with the theme number, so theme 2 writes "2theme_saved".
                edit.putBoolean(theme + "theme_saved", false);
                edit.commit();

                // Starts the game by action name with a new, empty Intent.
                startActivity(new Intent("com.letang.game.falloutbubbles.GAME"));
                break;
            default:
                dialog.dismiss();
                break;
        }
    }

    // Decodes level digits, skipping spaces and newlines; '-' marks an empty cell.
    private byte[] loadLevelData() {
        // '0' to '9' become 0 to 9 and '-' becomes -1, so "3 -\n1" yields 3, -1, 1. Slots past the
        // last decoded byte stay 0, and any exception ends decoding, keeping what was already
        // written.
        byte[] encodedData = Constants.getEncodedBytes(theme);
        byte[] levelData = new byte[encodedData.length];
        this.levelCount = levelData.length / 75;
        try {
            int levelPtr = 0;
            for (int i = 0; i < encodedData.length; i++) {
                if (encodedData[i] != ' ' && encodedData[i] != '\n') {
                    levelData[levelPtr++] = (byte) (encodedData[i] == '-' ? -1 : encodedData[i] - '0');
                }
            }
        } catch (Exception e) {
        }
        return levelData;
    }

    private void updatePlusButton() {

        // Enabled only while a level exists past the current page: with 30 levels, page 18 checks
        // 27 < 30 and stays enabled, while page 21 checks 30 < 30 and is disabled.
        if (overviewView.getPage() + 9 < levelCount) {

            findViewById(R.id.b_plus).setEnabled(true);
        } else {
            findViewById(R.id.b_plus).setEnabled(false);
        }
    }

}
