/*
 * Shows the splash layout with no title bar and waits for its view to call postDimensions. That
 * call stores the full screen size through Prefs, opens the menu screen by its intent action and
 * finishes, so the splash screen leaves the back stack.
 */
package sk.dorvaro.hexagon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.letang.game.falloutbubbles.R;

/**
 * Launcher activity. Its SplashView reports the measured screen size, which is stored for
 * Prefs.getScreenSize before the menu opens.
 */
public class SplashScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);
	}

	/**
	 * Called by SplashView once it has a size. The view lies below the status bar, so the screen
	 * height is the view height plus the status bar height.
	 */
	public void postDimensions(int width, int height, int statusBarHeight) {
		// A later size change must not open a second menu.
		if (isFinishing()) {
			return;
		}
		// A 320 x 455 view under a 25-pixel status bar is stored as 320 x 480.
		Prefs.setScreenSize(this, width, height + statusBarHeight);
		startActivity(new Intent("com.letang.game.falloutbubbles.MENU"));
		// Finishing makes isFinishing true, which is what the check above relies on.
		finish();
	}
}
