package sk.dorvaro.hexagon.game;

import android.app.AlertDialog;
import android.view.View;

/**
 * Closes the promo dialog and does nothing else.
 */
final class LevelManager$9 implements View.OnClickListener  {

	private AlertDialog dialog;
	
	LevelManager$9(AlertDialog d) {
		this.dialog = d;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
};
