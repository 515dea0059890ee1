package sk.dorvaro.hexagon.overview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/* Level dialog OK button callback */
class OverviewView$2 implements View.OnClickListener {
	private OverviewView overviewView;
	private AlertDialog dialog;

	OverviewView$2(OverviewView overviewView, AlertDialog dialog) {
		this.overviewView = overviewView;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		((OverviewActivity)overviewView.context).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
		dialog.dismiss();
	}
}
