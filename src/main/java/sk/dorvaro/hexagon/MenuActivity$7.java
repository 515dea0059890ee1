package sk.dorvaro.hexagon;

import android.app.AlertDialog;
import android.view.View;

/**
 * Cancel on the reset confirmation closes the dialog and keeps the saved progress.
 */
class MenuActivity$7 implements View.OnClickListener {
                private MenuActivity activity;
                private AlertDialog dialog;

                MenuActivity$7(MenuActivity activity, AlertDialog dialog) {
                    this.activity = activity;
                    this.dialog = dialog;
                }

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            }
