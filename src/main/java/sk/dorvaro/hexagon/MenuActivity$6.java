package sk.dorvaro.hexagon;

import android.app.AlertDialog;
import android.view.View;

/**
 * OK on the reset confirmation wipes the pack's progress, starts a new game, then closes the
 * dialog.
 */
class MenuActivity$6 implements View.OnClickListener {
                private MenuActivity activity;
                private int theme;
                private AlertDialog dialog;

                MenuActivity$6(MenuActivity activity, int theme, AlertDialog dialog) {
                    this.activity = activity;
                    this.theme = theme;
                    this.dialog = dialog;
                }

                @Override
                public void onClick(View v) {
                    activity.resetLevelPack(theme);
                    dialog.dismiss();
                }
            }
