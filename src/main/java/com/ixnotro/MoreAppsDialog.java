/*
 * Full-screen dialog that offers to open the more-apps list or to close; either button also
 * finishes the activity that showed it and dismisses the dialog.
 */
package com.ixnotro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public final class MoreAppsDialog extends Dialog {

	private TextView messageView;
	private Button moreAppsButton;
	private Button closeButton;

	/**
	 * Creates the more apps dialog with a translucent theme without title bar.
	 * 
	 * @param activity the activity showing the dialog
	 */
	public MoreAppsDialog(final Activity activity) {
		super(activity, android.R.style.Theme_Translucent_NoTitleBar);
		setContentView(R.layout.dialog_layout);
		// The layout must define these three ids; a missing button leaves a null field and the
		// listener setup below throws.
		this.moreAppsButton = (Button) findViewById(R.id.more_apps_button);
		this.closeButton = (Button) findViewById(R.id.close_button);
		this.messageView = (TextView) findViewById(R.id.message_view);

		final MoreAppsDialog dialog = this;
		this.moreAppsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The list activity is started before the host activity is finished and the dialog
				// dismissed.
				Intent appIntent = new Intent(activity,
						MoreAppsListActivity.class);
				activity.startActivity(appIntent);
				activity.finish();
				dialog.dismiss();
			}
		});

		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
				dialog.dismiss();
			}

		});
	}

	/**
	 * Set Message to be shown
	 * 
	 * @param message
	 */
	@SuppressWarnings("unused")
	private void setMessage(String message) {
		// messageView is set in the constructor, so this works at any time after construction.
		this.messageView.setText(message);
	}

}
