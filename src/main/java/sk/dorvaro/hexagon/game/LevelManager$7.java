package sk.dorvaro.hexagon.game;

import android.app.Dialog;
import android.view.View;

/**
 * Cancels a skip: closes the dialog without spending a skip or changing the level.
 */
class LevelManager$7 implements
		android.view.View.OnClickListener {
private LevelManager manager;
private Dialog dialog;
	LevelManager$7(LevelManager LevelManager, Dialog dialog) {
		this.manager = LevelManager;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
			this.dialog.dismiss();
	}

}
