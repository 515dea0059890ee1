package sk.dorvaro.hexagon.game;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.KeyEvent;

/**
 * D-pad keys act like tapping the dialog. Back does nothing, since the dialog cannot be cancelled.
 */
final class LevelManager$3 implements DialogInterface.OnKeyListener {

	
	private Dialog dialog;
	private GameView gameView;
	private boolean levelsFinished;
	private Context context;
	private Handler handler;
	
	LevelManager$3(Dialog dialog, 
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
	public final boolean onKey(DialogInterface dialogIF, int keyCode, KeyEvent event) {
		// Acts on key down only, so one press triggers one action.
		if(event.getAction() == KeyEvent.ACTION_DOWN) {
			switch(keyCode) {
			case KeyEvent.KEYCODE_BACK:
				break;
			case KeyEvent.KEYCODE_DPAD_CENTER:
			case KeyEvent.KEYCODE_DPAD_LEFT:
			case KeyEvent.KEYCODE_DPAD_RIGHT:
			case KeyEvent.KEYCODE_DPAD_UP:
			case KeyEvent.KEYCODE_DPAD_DOWN:
				LevelManager.onDialogAction(dialog, gameView, levelsFinished, context);
				break;
			default:
				break;
			}
		}
		// Never consumes the key, so default handling still runs.
		return false;
	}
}
