package sk.dorvaro.hexagon.overview;

import android.app.AlertDialog;
import android.view.View;

class OverviewView$3 implements
		View.OnClickListener {
	private OverviewView overviewView;
	private AlertDialog dialog;

	OverviewView$3(OverviewView overviewView, AlertDialog dialog) {
		this.overviewView = overviewView;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Cancel turns grid touches back on before closing the dialog.
		overviewView.setClickable(true);
		dialog.dismiss();
	}
}
