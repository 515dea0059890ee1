/*
 * Displays the static how-to-play layout and nothing more.
 */
package sk.dorvaro.hexagon;

import android.app.Activity;
import android.os.Bundle;

import com.letang.game.falloutbubbles.R;

/**
 * Shows how to play.
 */
public class HowToActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.howto);
	}
}
