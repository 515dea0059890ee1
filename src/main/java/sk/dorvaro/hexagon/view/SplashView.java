/*
 * Reports this view's new size, once layout assigns it, to the hosting SplashScreen along with the
 * top edge of the window's visible area.
 */
package sk.dorvaro.hexagon.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import sk.dorvaro.hexagon.SplashScreen;

public class SplashView extends View {

	private Context context;

	private SplashView(Context context) {
		super(context);
		this.context = context;
	}

	public SplashView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		super.onSizeChanged(width, height, oldWidth, oldHeight);
		LinearLayout view = new LinearLayout(context);
		view.setOrientation(LinearLayout.VERTICAL);
		Rect rectgle = new Rect();
		// The view must be inflated with a SplashScreen as its context; any other context makes
		// this cast throw ClassCastException.
		Window window = ((SplashScreen)context).getWindow();
		window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
		// The visible frame's top offset is taken as the status bar height.
		int statusBarHeight = rectgle.top;
		((SplashScreen)context).postDimensions(width, height, statusBarHeight);
	}
}
