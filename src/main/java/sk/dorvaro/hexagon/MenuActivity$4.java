package sk.dorvaro.hexagon;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.letang.game.falloutbubbles.R;

/**
 * Yes on the rating prompt.
 */
class MenuActivity$4 implements View.OnClickListener {
                private MenuActivity activity;
                private Context context;
                private AlertDialog dialog;

                MenuActivity$4(MenuActivity activity, Context context, AlertDialog dialog) {
                    this.activity = activity;
                    this.context = context;
                    this.dialog = dialog;
                }

                @Override
                public void onClick(View v) {
                    // open the android market
                    try {
                        // startActivity throws when no app handles the store link. The toast
                        // reports that instead of crashing.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AboutActivity.getAppPackageName(context))));
                    } catch (Exception ex) {
                        Toast.makeText(activity, R.string.market_missing, Toast.LENGTH_SHORT).show();
                    }
                    // The flag is set even if the store failed to open, so the prompt is not shown
                    // again in either case.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                    editor.putBoolean("commented", true);
                    editor.commit();
                    dialog.dismiss();
                }
            }
