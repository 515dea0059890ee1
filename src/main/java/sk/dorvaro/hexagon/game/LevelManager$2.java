package sk.dorvaro.hexagon.game;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;

/**
 * Dialog tap. levelsFinished is the value when the dialog was built, not the current static.
 */
final class LevelManager$2 implements View.OnClickListener  {

	
	private Dialog dialog;
	private GameView gameView;
	private boolean levelsFinished;
	private Context context;
	private Handler handler;
	
	LevelManager$2(Dialog dialog, 
			GameView gameView,
			boolean levelsFinished,
			Context context,
			Handler handler) {
		this.dialog = dialog;
		this.gameView = gameView;
		this.levelsFinished = levelsFinished;
		this.context = context;
		this.handler = handler;
	}

	@Override
	public final void onClick(View v) {
		LevelManager.onDialogAction(dialog, gameView, levelsFinished, context);
	}
}
