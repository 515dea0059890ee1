package sk.dorvaro.hexagon.game;

import android.app.Dialog;
import android.view.View;

/**
 * Confirms a skip. Advancing first makes the restart load the following level.
 */
class LevelManager$6 implements
		android.view.View.OnClickListener {
private LevelManager manager;
private Dialog dialog;
	LevelManager$6(LevelManager LevelManager, Dialog dialog) {
		this.manager = LevelManager;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		this.manager.advanceLevel();
		this.manager.restartGame();
		this.dialog.dismiss();
	}

}
