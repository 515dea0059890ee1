package sk.dorvaro.hexagon;

import android.content.DialogInterface;

import sk.dorvaro.hexagon.helper.ErrorReporter;

/**
 * Cancel on the crash-report dialog deletes the stored traces, so they are not offered again.
 */
class MenuActivity$2 implements DialogInterface.OnClickListener {

    private MenuActivity activity;
    private ErrorReporter reporter;

    MenuActivity$2(MenuActivity activity, ErrorReporter reporter) {
        this.activity = activity;
        this.reporter = reporter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.reporter.deleteStackTraces();
        dialog.dismiss();
    }
}
