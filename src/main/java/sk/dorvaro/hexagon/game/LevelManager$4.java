package sk.dorvaro.hexagon.game;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;

/**
 * Retry replays the finished level through the shared next-level path.
 */
final class LevelManager$4 implements View.OnClickListener  {

	
	private Dialog dialog;
	private GameView gameView;
	private boolean levelsFinished;
	private Context context;
	private Handler handler;
	
	LevelManager$4(Dialog dialog, 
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
		// Must come before onDialogAction, which starts the level at currentLevel.
		LevelManager.currentLevel--;
		LevelManager.onDialogAction(dialog, gameView, levelsFinished, context);
	}
}
