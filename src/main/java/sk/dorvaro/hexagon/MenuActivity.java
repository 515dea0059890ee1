/*
 * Builds the game's main menu and sends each menu choice to the game, the level selector, the
 * options, help or about screens, a leaderboard or an external page. onCreate picks a layout from
 * the heap size and a screen value, applies the Action_Man font, starts the slide animations and
 * may offer to send stored crash reports. onStart then refreshes the resume entry from the
 * per-theme saved flags, wires the buttons and hexagons to one shared click listener, and may ask
 * for a rating. Progress is shared with the rest of the game through the default
 * SharedPreferences, the private "frozenbubble" file and the "hexagon" database, while the small
 * static listener classes carry the theme and dialog that each custom dialog button needs.
 */
package sk.dorvaro.hexagon;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnotro.AppRater;
import com.flurry.android.FlurryAgent;
import com.letang.game.falloutbubbles.R;
import com.openfeint.api.ui.Dashboard;

import sk.dorvaro.hexagon.helper.Constants;
import sk.dorvaro.hexagon.helper.ErrorReporter;
import sk.dorvaro.hexagon.helper.ScoreSubmitter;
import sk.dorvaro.hexagon.highscores.DB;

/**
 * Main menu of the game.
 */
public class MenuActivity extends Activity {

    public MenuActivity() {
    }

    /**
     * Creates the menu
     * @see com.letang.game.falloutbubbles.R.layout#main_menu
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the VM heap ceiling in bytes, the same figure the layout choice below tests.
        Log.i("MenuActivity", "oncreate: VM: " + Runtime.getRuntime().maxMemory());
        // Must run before setContentView, because Android rejects a window feature request once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The low-graphics layout is used only when both conditions hold: the heap ceiling is at
        // most 16 MiB (16 * 1048576 = 16,777,216 bytes) and the first value from
        // Prefs.getScreenSize exceeds 450. For example, a 16 MiB heap with 480 takes it, while a
        // 24 MiB heap, or a 16 MiB heap with 320, gets the normal layout.
        if ((Runtime.getRuntime().maxMemory() <= 16 * 1048576 && Prefs.getScreenSize(this)[0] > 450)){
            setContentView(R.layout.main_menu_low_graphs);
        }
        else{
            setContentView(R.layout.main_menu);
        }

        // Error report system; prompts user to send reports
        showCrashReportDialog();

        // The font is loaded once here and shared by all seven menu labels; each dialog later
        // loads its own copy from the same asset.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Action_Man.ttf");

        // Every id looked up here must exist in both layouts, or findViewById returns null and the
        // setTypeface call fails.
        TextView resume = (TextView) findViewById(R.id.b_resume);
        resume.setTypeface(typeface);

        TextView options = (TextView) findViewById(R.id.b_options);
        options.setTypeface(typeface);
        
        TextView newp = (TextView) findViewById(R.id.b_new);
        newp.setTypeface(typeface);

        TextView leaderboards = (TextView) findViewById(R.id.b_leaderboards);
        leaderboards.setTypeface(typeface);
                
        TextView how = (TextView) findViewById(R.id.b_how);
        how.setTypeface(typeface);
        
        TextView about = (TextView) findViewById(R.id.b_about);
        about.setTypeface(typeface);
        
        TextView exit = (TextView) findViewById(R.id.b_exit);
        exit.setTypeface(typeface);
        
        // Rows alternate between the two animations, so neighbouring buttons slide in from
        // opposite sides; four views share slide_r and three share slide_l, so views with the same
        // animation move in step.
        Animation slide_l = AnimationUtils.loadAnimation(this, R.anim.slide_left_to_right);
        Animation slide_r = AnimationUtils.loadAnimation(this, R.anim.slide_right_to_left);

        // startNow starts each animation at the current time instead of at a scheduled start.
        findViewById(R.id.b_about).setAnimation(slide_r); findViewById(R.id.b_about).getAnimation().startNow();
        findViewById(R.id.b_resume).setAnimation(slide_l); findViewById(R.id.b_resume).getAnimation().startNow();
        findViewById(R.id.b_new).setAnimation(slide_r); findViewById(R.id.b_new).getAnimation().startNow();
        findViewById(R.id.b_options).setAnimation(slide_l); findViewById(R.id.b_options).getAnimation().startNow();
        findViewById(R.id.b_leaderboards).setAnimation(slide_r); findViewById(R.id.b_leaderboards).getAnimation().startNow();
        findViewById(R.id.b_how).setAnimation(slide_l); findViewById(R.id.b_how).getAnimation().startNow();
        findViewById(R.id.b_exit).setAnimation(slide_r); findViewById(R.id.b_exit).getAnimation().startNow();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The session opened here is closed in onStop, so the two calls stay paired for each
        // visible period of the activity.
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");

        // ask for a rating once the count from the database is more than 30,
        // unless the user has already commented
        int gamesPlayed = DB.getGamesPlayed(this);
        boolean commented = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("commented", false);
        // Strictly greater: 30 games played is not enough, while 31 triggers the prompt.
        if (gamesPlayed > 30 && !commented) {
            showCommentRequestDialog(this);
        }

        // Show the resume button only if a game has been saved
        if (countSavedThemes(this) > 0 ) {
            ((TextView) findViewById(R.id.b_resume)).setText(R.string.resume);
            ((ImageView) findViewById(R.id.hex_resume)).setAlpha(255);
            // Resume listeners are attached only when a save exists. With no save, the resume text
            // and image are blanked and their listeners removed.
            findViewById(R.id.b_resume).setOnClickListener(clickListener);
            findViewById(R.id.hex_resume).setOnClickListener(clickListener);
        } else {
            ((TextView) findViewById(R.id.b_resume)).setText("");
            ((ImageView) findViewById(R.id.hex_resume)).setAlpha(0);
            findViewById(R.id.b_resume).setOnClickListener(null);
            findViewById(R.id.hex_resume).setOnClickListener(null);
        }

        // These listeners are set again on every onStart rather than once in onCreate; repeating
        // setOnClickListener just replaces the same listener.
        findViewById(R.id.b_new).setOnClickListener(clickListener);
        findViewById(R.id.b_options).setOnClickListener(clickListener);
        findViewById(R.id.b_leaderboards).setOnClickListener(clickListener);
        findViewById(R.id.b_how).setOnClickListener(clickListener);
        findViewById(R.id.b_about).setOnClickListener(clickListener);
        findViewById(R.id.b_exit).setOnClickListener(clickListener);
        findViewById(R.id.hex_new).setOnClickListener(clickListener);
        findViewById(R.id.hex_options).setOnClickListener(clickListener);
        findViewById(R.id.hex_leaderboards).setOnClickListener(clickListener);
        findViewById(R.id.hex_how).setOnClickListener(clickListener);
        findViewById(R.id.hex_about).setOnClickListener(clickListener);
        findViewById(R.id.hex_exit).setOnClickListener(clickListener);
        findViewById(R.id.b_facebook).setOnClickListener(clickListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    /**
     * Count number of saved games in default SharedPreferences
     * @return number of saved games
     */
    private static int countSavedThemes(Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        int count = 0;
        // Checks the keys "0theme_saved", "1theme_saved" and so on, up to one less than the length
        // of Constants.resourceNames; a missing key counts as not saved. For example, with three
        // entries and only "1theme_saved" true, the result is 1.
        for (int i = 0; i < Constants.resourceNames.length; ++i)
            if (settings.getBoolean(i + "theme_saved", false))
                count++;
        return count;
    }

    /**
     * Shows a dialog which lets the user send or discard stored crash reports
     */
    private void showCrashReportDialog() {
        // The shared reporter is initialised with this activity on each onCreate, before it is
        // asked about stored traces.
        ErrorReporter reporter = ErrorReporter.getInstance();
        reporter.init(this);
        if (reporter.hasStackTraces()) {
            // The prompt appears only when traces exist: OK sends them through SendTracesListener
            // and Cancel deletes them through DeleteTracesListener. Because it is built in
            // onCreate, a recreated activity asks again if traces remain.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.crashreport_title)
                    .setMessage(R.string.crashreport_msg)
                    .setPositiveButton("OK", new SendTracesListener(this, reporter))
                    .setNegativeButton("Cancel", new DeleteTracesListener(this, reporter)).show();
        }
    }

    /**
     * Builds the rating prompt from the shared standard_dialog layout. Its buttons take View
     * listeners rather than builder buttons, so RateYesListener and RateNoListener must dismiss
     * the dialog themselves, which is why the dialog is created before they are.
     */
    private void showCommentRequestDialog(final Context context) {
        View dial = LayoutInflater.from(context).inflate(R.layout.standard_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(dial)
                .create();

        ((TextView) dial.findViewById(R.id.t_title)).setText(R.string.comment_req);
        ((TextView) dial.findViewById(R.id.t_msg)).setText(R.string.comment_req_msg);

        ((Button) dial.findViewById(R.id.b_ok)).setText(R.string.comment_req_yes);
        ((Button) dial.findViewById(R.id.b_cancel)).setText(R.string.comment_req_no);

        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Action_Man.ttf");

        ((TextView) dial.findViewById(R.id.t_title)).setTypeface(typeface);
        ((TextView) dial.findViewById(R.id.t_msg)).setTypeface(typeface);
        ((Button) dial.findViewById(R.id.b_ok)).setTypeface(typeface);
        ((Button) dial.findViewById(R.id.b_cancel)).setTypeface(typeface);

        dial.findViewById(R.id.b_ok).setOnClickListener(new RateYesListener(this, context, dialog));
        dial.findViewById(R.id.b_cancel).setOnClickListener(new RateNoListener(this, dialog));
        dialog.show();
    }

    /**
     * Writes the same "commented" flag that onStart checks and RateYesListener sets; commit writes
     * synchronously.
     */
    private static void markCommented(Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("commented", true);
        editor.commit();
    }

    /**
     * Asks before wiping a theme's progress: OK runs resetLevelPack through ResetOkListener, and
     * Cancel only closes the dialog. The button labels are left as the layout sets them.
     */
    private void showResetConfirmDialog(final Context context, final int theme) {
        View dial = LayoutInflater.from(context).inflate(R.layout.standard_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(dial)
                .create();

        ((TextView) dial.findViewById(R.id.t_title)).setText(R.string.warning);
        ((TextView) dial.findViewById(R.id.t_msg)).setText(R.string.level_pack_reset_msg);

        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Action_Man.ttf");

        ((TextView) dial.findViewById(R.id.t_title)).setTypeface(typeface);
        ((TextView) dial.findViewById(R.id.t_msg)).setTypeface(typeface);
        ((Button) dial.findViewById(R.id.b_ok)).setTypeface(typeface);
        ((Button) dial.findViewById(R.id.b_cancel)).setTypeface(typeface);

        dial.findViewById(R.id.b_ok).setOnClickListener(new ResetOkListener(this, theme, dialog));
        dial.findViewById(R.id.b_cancel).setOnClickListener(new ResetCancelListener(this, dialog));
        dialog.show();
    }

    /**
     * Starts a theme from scratch: it selects the theme, sets the selected level to 0, clears the
     * saved flag, unlocks only level 1, deletes the theme's highscores and stats rows, and then
     * launches the game. For theme 1 it writes "1theme_saved" = false and "1max_level" = 1 and
     * deletes rows where level_pack = 1. It is package-private so ResetOkListener can call it.
     */
    void resetLevelPack(int theme) {
        SharedPreferences.Editor preferencesEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        preferencesEditor.putInt("theme", theme);
        preferencesEditor.putInt("selectedLevel", 0);
        preferencesEditor.putBoolean(theme + "theme_saved", false);
        preferencesEditor.commit();

        // The max level lives in the separate private "frozenbubble" file, which getMaxLevel and
        // SelectLevelListener read back.
        preferencesEditor = getSharedPreferences("frozenbubble", MODE_PRIVATE).edit();
        preferencesEditor.putInt(theme + "max_level", 1);
        preferencesEditor.commit();

        SQLiteDatabase db = null;
        // A database error is only logged, so the game still starts with the preference changes
        // already committed; finally closes the database whether or not the deletes succeeded.
        try {
            db = openOrCreateDatabase("hexagon", MODE_PRIVATE, null);
            db.delete("highscores", "level_pack = " + theme, null);
            db.delete("stats", "level_pack = " + theme, null);
        } catch (Exception ex) {
            Log.w("DB", "DB Error", ex);
        } finally {
            if (null != db) {
                db.close();
            }
        }

        // The game is started by action string, so some activity must declare that action in its
        // intent filter.
        startActivity(new Intent("com.letang.game.falloutbubbles.GAME"));
    }

    /**
     * Offers a choice for a theme that has a saved game: Resume (ResumeListener) continues it, and
     * Select (SelectLevelListener) opens the level selector for that theme.
     */
    private void showResumeConfirmDialog(final Context context, final int theme) {
        View dial = LayoutInflater.from(context).inflate(R.layout.standard_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(dial)
                .create();

        ((TextView) dial.findViewById(R.id.t_title)).setText(R.string.question);
        ((TextView) dial.findViewById(R.id.t_msg)).setText(R.string.level_pack_resume_msg);

        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Action_Man.ttf");

        ((TextView) dial.findViewById(R.id.t_title)).setTypeface(typeface);
        ((TextView) dial.findViewById(R.id.t_msg)).setTypeface(typeface);
        ((Button) dial.findViewById(R.id.b_ok)).setTypeface(typeface);
        ((Button) dial.findViewById(R.id.b_cancel)).setTypeface(typeface);

        ((Button) dial.findViewById(R.id.b_ok)).setText(R.string.resume);
        ((Button) dial.findViewById(R.id.b_cancel)).setText(R.string.select);

        dial.findViewById(R.id.b_ok).setOnClickListener(new ResumeListener(this, theme, dialog));
        dial.findViewById(R.id.b_cancel).setOnClickListener(new SelectLevelListener(this, theme, dialog));
        dialog.show();
    }

    /**
     * Selects the theme in the default preferences and then launches the game; ResumeListener
     * performs the same steps inline.
     */
    private void startGameWithTheme(int theme) {
        SharedPreferences.Editor preferencesEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        preferencesEditor.putInt("theme", theme);
        preferencesEditor.commit();
        startActivity(new Intent("com.letang.game.falloutbubbles.GAME"));
    }

    /**
     *	Handles clicks on the menu buttons and hexagons.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        // Each text button and its hexagon image share one case, so tapping either one does the
        // same thing.
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.b_new:
                case R.id.hex_new:
                    // New game always works on theme 1: if that theme has a saved game
                    // ("1theme_saved" true), the user must confirm the reset; otherwise the reset
                    // runs at once.
                    if (PreferenceManager.getDefaultSharedPreferences(MenuActivity.this).getBoolean("1theme_saved", false))
                        showResetConfirmDialog(MenuActivity.this, 1);
                    else
                        resetLevelPack(1);
                    break;
                case R.id.b_resume:
                case R.id.hex_resume:
                    // Resume is also fixed to theme 1, and this case is reachable only when
                    // onStart attached the listener, that is, when some theme has a saved flag.
                    showResumeConfirmDialog(MenuActivity.this, 1);
                    break;
                case R.id.b_about:
                case R.id.hex_about:
                    startActivity(new Intent("com.letang.game.falloutbubbles.ABOUT"));
                    break;
                case R.id.b_options:
                case R.id.hex_options:
                    startActivity(new Intent("com.letang.game.falloutbubbles.PREFS"));
                    break;
                case R.id.b_how:
                case R.id.hex_how:
                    startActivity(new Intent("com.letang.game.falloutbubbles.HOW_TO"));
                    break;
                case R.id.b_leaderboards:
                case R.id.hex_leaderboards:
                    // Opens the first entry of ScoreSubmitter.leaderboardIds.
                    Dashboard.openLeaderboard(ScoreSubmitter.leaderboardIds[0]);
                    break;
                case R.id.b_exit:
                case R.id.hex_exit:
                    // Exit does not finish the activity here; it shows AppRater's more-apps
                    // dialog.
                    AppRater.showMoreAppsDialog(MenuActivity.this);
                    break;
                case R.id.b_facebook:
                    // The page address comes from the facebook_page string resource and opens in
                    // whatever app handles ACTION_VIEW for it.
                    Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.facebook_page)));
                    startActivity(web);
                    break;
            }
        }
    };

    /**
     * Opens the level selector for a theme at level 0, with the stored max level as the unlock
     * limit. The result comes back to this activity with request code 300, the same code
     * SelectLevelListener uses.
     */
    private void startLevelSelector(int theme) {
        Intent selector = new Intent("com.letang.game.falloutbubbles.SELECTOR");
        selector.putExtra("currentLevel", 0);
        selector.putExtra("unlockedLevel", getMaxLevel(theme));
        selector.putExtra("currentTheme", theme);
        startActivityForResult(selector, 300);
    }

    private int getMaxLevel(int theme) {
        SharedPreferences settings = getSharedPreferences("frozenbubble", MODE_PRIVATE);
        // Defaults to 1 when the theme has no stored value, so a fresh theme unlocks only its
        // first level; for example, theme 2 reads the key "2max_level".
        return settings.getInt(theme + "max_level", 1);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;

        if (keyCode == KeyEvent.KEYCODE_BACK) { // shows the exit prompt with the rating request
            AppRater.showRateDialog(this, "Please be so kind and rate the game " +
                    "on Google Play, it will greatly help us. Thank you.");
            // Returning false without calling super.onKeyDown means Back bypasses Activity's
            // default key handling here.
            result = false;
        } 
        else { // super.onKeyDown(keyCode, event) will be called only in
               // 'else' case
            result = super.onKeyDown(keyCode, event);
        }
                
        return result;
    }

    /**
     * Cancel handler of the crash-report prompt: it discards the stored traces through the
     * reporter and closes the dialog.
     */
    private static class DeleteTracesListener implements DialogInterface.OnClickListener {

        private MenuActivity activity;
        private ErrorReporter reporter;

        DeleteTracesListener(MenuActivity activity, ErrorReporter reporter) {
            this.activity = activity;
            this.reporter = reporter;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            this.reporter.deleteStackTraces();
            dialog.dismiss();
        }
    }

    /**
     * OK handler of the crash-report prompt. It makes no dismiss call, because AlertDialog closes
     * itself after a builder button is clicked.
     */
    private static class SendTracesListener implements DialogInterface.OnClickListener {

        private MenuActivity activity;
        private ErrorReporter reporter;

        SendTracesListener(MenuActivity activity, ErrorReporter reporter) {
            this.activity = activity;
            this.reporter = reporter;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            this.reporter.sendStackTraces(activity);
        }
    }

    /**
     * Yes handler of the rating prompt. It holds both the activity and the context given to
     * showCommentRequestDialog, and onStart passes the same activity for both.
     */
    private static class RateYesListener implements View.OnClickListener {
        private MenuActivity activity;
        private Context context;
        private AlertDialog dialog;

        RateYesListener(MenuActivity activity, Context context, AlertDialog dialog) {
            this.activity = activity;
            this.context = context;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // open the android market
            try {
                // Builds a market URI from the package name that AboutActivity.getAppPackageName
                // returns. If no installed app can handle it, startActivity throws and a short
                // toast is shown instead.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AboutActivity.getAppPackageName(context))));
            } catch (Exception ex) {
                Toast.makeText(activity, R.string.market_missing, Toast.LENGTH_SHORT).show();
            }
            // The flag is written even when the market could not be opened, so the user is not
            // asked again either way.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean("commented", true);
            editor.commit();
            dialog.dismiss();
        }
    }

    private static class RateNoListener implements View.OnClickListener {
        private MenuActivity activity;
        private AlertDialog dialog;

        RateNoListener(MenuActivity activity, AlertDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // Only closes the dialog and leaves "commented" unset, so onStart asks again on later
            // visits while the games played stay above 30.
            dialog.dismiss();
        }
    }

    private static class ResetOkListener implements View.OnClickListener {
        private MenuActivity activity;
        private int theme;
        private AlertDialog dialog;

        ResetOkListener(MenuActivity activity, int theme, AlertDialog dialog) {
            this.activity = activity;
            this.theme = theme;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // Reset runs before dismiss; resetLevelPack has already started the game activity, and
            // the dialog then closes behind it.
            activity.resetLevelPack(theme);
            dialog.dismiss();
        }
    }

    private static class ResetCancelListener implements View.OnClickListener {
        private MenuActivity activity;
        private AlertDialog dialog;

        ResetCancelListener(MenuActivity activity, AlertDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // Cancel leaves the preferences, the max level and the database rows untouched.
            dialog.dismiss();
        }
    }

    private static class ResumeListener implements View.OnClickListener {
        private MenuActivity activity;
        private int theme;
        private AlertDialog dialog;

        ResumeListener(MenuActivity activity, int theme, AlertDialog dialog) {
            this.activity = activity;
            this.theme = theme;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // Writes only "theme" and leaves selectedLevel, the saved flag and the max level as
            // they are, unlike resetLevelPack, which clears them before the same game launch.
            SharedPreferences.Editor preferencesEditor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
            preferencesEditor.putInt("theme", theme);
            preferencesEditor.commit();
            activity.startActivity(new Intent("com.letang.game.falloutbubbles.GAME"));
            dialog.dismiss();
        }
    }

    private static class SelectLevelListener implements View.OnClickListener {
        private MenuActivity activity;
        private int theme;
        private AlertDialog dialog;

        SelectLevelListener(MenuActivity activity, int theme, AlertDialog dialog) {
            this.activity = activity;
            this.theme = theme;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // Uses the same action, extras and request code 300 as startLevelSelector, calling
            // startActivityForResult on the activity so that MenuActivity receives the result.
            Intent selector = new Intent("com.letang.game.falloutbubbles.SELECTOR");
            selector.putExtra("currentLevel", 0);
            // This reads the same "frozenbubble" file as getMaxLevel. The default 1 unlocks only
            // the first level.
            selector.putExtra("unlockedLevel", activity.getSharedPreferences("frozenbubble", MODE_PRIVATE).getInt(theme + "max_level", 1));
            selector.putExtra("currentTheme", theme);
            activity.startActivityForResult(selector, 300);
            dialog.dismiss();
        }
    }
}
