package sk.dorvaro.hexagon;

import android.content.DialogInterface;

import sk.dorvaro.hexagon.helper.ErrorReporter;

/**
 * OK on the crash-report dialog sends the stored traces, using the activity as context.
 */
class MenuActivity$3 implements DialogInterface.OnClickListener {

    private MenuActivity activity;
    private ErrorReporter reporter;

    MenuActivity$3(MenuActivity activity, ErrorReporter reporter) {
        this.activity = activity;
        this.reporter = reporter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.reporter.sendStackTraces(activity);
    }
}
