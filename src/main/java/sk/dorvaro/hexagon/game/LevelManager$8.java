package sk.dorvaro.hexagon.game;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.letang.game.falloutbubbles.R;

/**
 * Opens the URL from no_market_homepage. startActivity throws if no app can view it, and the
 * dialog then stays open.
 */
final class LevelManager$8 implements View.OnClickListener {
	private AlertDialog dialog;
	private Context context;
	
	LevelManager$8(Context context, AlertDialog d) {
		this.context = context;
		this.dialog = d;
	}
	
	@Override
	public final void onClick(View v) {
		Intent i = new Intent(Intent.ACTION_VIEW,
				Uri.parse(this.context.getString(R.string.no_market_homepage)));
		this.context.startActivity(i);							
		
		dialog.dismiss();
	}
};
