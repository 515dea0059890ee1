package sk.dorvaro.hexagon;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

/**
 * Resume choice. It commits the pack as the current theme before starting the game, so the game
 * loads that pack's save.
 */
class MenuActivity$8 implements View.OnClickListener {
        private MenuActivity activity;
        private int theme;
        private AlertDialog dialog;

        MenuActivity$8(MenuActivity activity, int theme, AlertDialog dialog) {
            this.activity = activity;
            this.theme = theme;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            SharedPreferences.Editor preferencesEditor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
            preferencesEditor.putInt("theme", theme);
            preferencesEditor.commit();
            activity.startActivity(new Intent("com.letang.game.falloutbubbles.GAME"));
            dialog.dismiss();
        }
    }
