package sk.dorvaro.hexagon;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

/**
 * Select choice. It opens the level selector at level 0 with request code 300, like
 * startLevelSelector.
 */
class MenuActivity$9 implements View.OnClickListener {
        private MenuActivity activity;
        private int theme;
        private AlertDialog dialog;

        MenuActivity$9(MenuActivity activity, int theme, AlertDialog dialog) {
            this.activity = activity;
            this.theme = theme;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            Intent selector = new Intent("com.letang.game.falloutbubbles.SELECTOR");
            selector.putExtra("currentLevel", 0);
            // Mode 0 is MODE_PRIVATE, so this reads the same "frozenbubble" file as getMaxLevel.
            // The default 1 unlocks only the first level.
            selector.putExtra("unlockedLevel", activity.getSharedPreferences("frozenbubble", 0).getInt(theme + "max_level", 1));
            selector.putExtra("currentTheme", theme);
            activity.startActivityForResult(selector, 300);
            dialog.dismiss();
        }
    }
