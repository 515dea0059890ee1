/*
 * Builds an about screen. onCreate fills text views from string and array resources and the
 * installed version name. onStart applies a font from assets, wires click handlers for a more-apps
 * page, an email chooser and a web link, and opens a Flurry session that onStop closes. Because
 * onStart runs on every return to the foreground, the font and listeners are reapplied each time.
 * The two static helpers read package metadata through the PackageManager and return null when the
 * lookup fails.
 */
package sk.dorvaro.hexagon;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ixnotro.AppRater;
import com.flurry.android.FlurryAgent;
import com.letang.game.falloutbubbles.R;

public class AboutActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before setContentView, because Android rejects window feature requests
		// once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about);

		CharSequence text = getResources().getText(R.string.about_text);
		TextView view = (TextView) findViewById(R.id.t_about);
		view.setText(text);
		// If the version lookup fails, concatenation turns the null into the text "null" at the
		// end of the title.
		String title = getResources().getString(R.string.app_name)
				+ " "
				+ getAppVersionName(this);
		view = (TextView) findViewById(R.id.t_app_name);
		view.setText(title);
		view = (TextView) findViewById(R.id.t_permissions_txt);
		// Each array item becomes its own line, e.g. items {"A","B"} give "A\nB\n", including a
		// trailing newline.
		view.setText(joinTextArray(R.array.permissions));
		view = (TextView) findViewById(R.id.t_features_txt);
		view.setText(joinTextArray(R.array.features));
		view = (TextView) findViewById(R.id.t_change_log_data);
		view.setText(joinTextArray(R.array.change_log_data));
	}

	@Override
	protected void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		// This final reference lets the anonymous listeners reach the activity, since inside them
		// this refers to the listener.
		final Activity activity = this;

		Typeface face = Typeface.createFromAsset(getAssets(),
				"fonts/Action_Man.ttf");
		((TextView) findViewById(R.id.t_app_name)).setTypeface(face);
		((TextView) findViewById(R.id.t_about)).setTypeface(face);
		((TextView) findViewById(R.id.t_features)).setTypeface(face);
		((TextView) findViewById(R.id.t_features_txt)).setTypeface(face);
		((TextView) findViewById(R.id.t_change_log)).setTypeface(face);
		((TextView) findViewById(R.id.t_change_log_data)).setTypeface(face);
		((TextView) findViewById(R.id.t_permissions)).setTypeface(face);
		((TextView) findViewById(R.id.t_permissions_txt)).setTypeface(face);
		((TextView) findViewById(R.id.b_email)).setTypeface(face);
		((TextView) findViewById(R.id.b_homepage)).setTypeface(face);

		((Button) findViewById(R.id.b_homepage))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						AppRater.openMoreApps(activity);
					}
				});

		((Button) findViewById(R.id.b_email))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// EXTRA_EMAIL expects a String array, so the single address is wrapped in
						// a one-element array.
						String[] recipients = { activity.getString(R.string.email) };
						Intent intent = new Intent(Intent.ACTION_SEND);
						intent.putExtra(Intent.EXTRA_TEXT, "");
						intent.putExtra(Intent.EXTRA_SUBJECT, activity
								.getString(R.string.app_name)
								+ " "
								+ getAppVersionName(activity));
						intent.putExtra(Intent.EXTRA_EMAIL, recipients);
						// The rfc822 type steers the chooser toward mail-capable apps rather than
						// every app that handles ACTION_SEND.
						intent.setType("message/rfc822");
						activity.startActivity(Intent.createChooser(intent,
								activity.getString(R.string.email_me)));
					}
				});
		findViewById(R.id.b_facebook).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
								activity.getString(R.string.facebook_page)));
						activity.startActivity(intent);
					}
				});
	}

	/**
	 * Returns the application version name from the manifest file.
	 * 
	 * @param context
	 * @return versionName on success, <code>null</code> otherwise
	 */
	public static String getAppVersionName(Context context) {
		String appVersionName = null;
		try {
			// Only the package name of this component is used, which is the package of the given
			// context.
			ComponentName comp = new ComponentName(context, context.getClass());
			PackageInfo pinfo = context.getPackageManager().getPackageInfo(
					comp.getPackageName(), 0);
			// A NameNotFoundException is swallowed, so callers must handle a null return.
			appVersionName = pinfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return appVersionName;
	}

	/**
	 * Returns the application package name from the manifest file.
	 * 
	 * @param context
	 * @return packageName on success, <code>null</code> otherwise
	 */
	public static String getAppPackageName(Context context) {
		String appPackageName = null;
		try {
			ComponentName comp = new ComponentName(context, context.getClass());
			PackageInfo pinfo = context.getPackageManager().getPackageInfo(
					comp.getPackageName(), 0);
			appPackageName = pinfo.packageName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return appPackageName;
	}

	/**
	 * Builds the result by repeated string concatenation, appending each element followed by a
	 * newline.
	 */
	private String joinTextArray(int resArray) {
		String ret = "";
		CharSequence[] array = getResources().getTextArray(resArray);
		for (int i = 0; i < array.length; i++) {
			ret += array[i].toString() + "\n";
		}
		return ret;
	}
	
	@Override
	protected void onStop() {		
		super.onStop();
		// This closes the session opened in onStart, so starts and stops stay paired across the
		// activity's visible lifetime.
		FlurryAgent.onEndSession(this);
	}
}
