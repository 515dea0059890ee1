package sk.dorvaro.hexagon;

import android.app.AlertDialog;
import android.view.View;

/**
 * No on the rating prompt only dismisses it. "commented" stays false, so the prompt returns on the
 * next onStart.
 */
class MenuActivity$5 implements View.OnClickListener {
                private MenuActivity activity;
                private AlertDialog dialog;

                MenuActivity$5(MenuActivity activity, AlertDialog dialog) {
                    this.activity = activity;
                    this.dialog = dialog;
                }

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            }
