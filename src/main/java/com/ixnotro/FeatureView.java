/*
 * Larger featured-app card that shows the title, description and icon of the first featured app
 * from AdManager when that app is not installed. Tapping the card tracks the view and opens the
 * app's market page. The constructor inflates the layout hidden and starts FeatureLoadTask, which
 * fetches the app off the UI thread. When the task finishes, it calls showApp on the UI thread to
 * fill the views and reveal the card.
 */
package com.ixnotro;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adsdk.core.common.AppInfo;
import com.adsdk.core.common.Urls;
import com.adsdk.core.common.Utils;
import com.ixnotro.imagecache.ImageLoader;

//***************** it is Big icon that can be place anywhere in users app
public class FeatureView extends RelativeLayout {
  Context context;

  private View contentView;
  private ImageView iconView;
  private RelativeLayout clickArea = null;
  AdManager manager;
  private ImageLoader imageLoader;
  AppInfo app;
  private TextView titleView;
  private TextView descriptionView;
  
  public FeatureView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;

    // The shared manager is used both to fetch featured apps and to record taps.
    this.manager = AdManager.getInstance(this.context);
    this.imageLoader = new ImageLoader(this.context);
    LayoutInflater inflater = (LayoutInflater) this.context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.contentView = inflater.inflate(Resources2.Layout.featureview, this);
    this.clickArea = (RelativeLayout) findViewById(Resources2.Ids.featureArea);
    this.titleView = (TextView) this.contentView.findViewById(Resources2.Ids.appTitle);
    this.iconView = (ImageView) findViewById(Resources2.Ids.featureImage);
    this.titleView = (TextView) this.contentView.findViewById(Resources2.Ids.featureTitle);
    this.descriptionView = (TextView) this.contentView.findViewById(Resources2.Ids.featureDescription);
    // Kept hidden until a non-installed app is found, so an empty or failed fetch leaves no blank
    // card on screen.
    this.contentView.setVisibility(GONE);
    // Loading begins in the constructor, so the card may appear only after the layout is drawn.
    new FeatureLoadTask().execute();
  }

  final class FeatureLoadTask extends AsyncTask<Void, Void, Void> {
    
    @Override
    protected Void doInBackground(Void... params) {
      try {
        
        // get(0) throws on an empty list; that and any fetch error are swallowed, leaving app null
        // so showApp shows nothing.
        FeatureView.this.app = FeatureView.this.manager.getFeaturedApps().get(0);
      } catch (Exception ignored) { }
      

      
      return null;
    }
    
    @Override
    protected void onProgressUpdate(Void... values) {
    }
    
    @Override
    protected void onPostExecute(Void result) {
      // Runs on the UI thread after the fetch, so the view updates in showApp happen on the right
      // thread.
      showApp();
    }
    
  }

  // Shows the featured app unless it is already installed
  private void showApp() {
    if (this.app != null) {
      if (!Utils.isAppInstalled(getContext(), this.app.getPackageName())) {
        // Text is set before show() so the card never appears with empty fields.
        this.titleView.setText(this.app.getTitle() );
        this.descriptionView.setText(this.app.getDescription());
        // A placeholder is shown first and the real icon replaces it once loaded.
        this.imageLoader.displayImage(this.app.getIconUrl(), this.iconView);
        show();

        this.clickArea.setOnClickListener(new OnClickListener() {
          public void onClick(View v) {
            // Tracking happens before the intent, so a tap is counted even when the market cannot
            // be opened.
            FeatureView.this.manager.trackAppView(FeatureView.this.app.getId());
            Intent intent = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse(Urls.getMarketUrl() + FeatureView.this.app.getPackageName()));

            // If no activity handles the market URI, startActivity throws and the fallback web URL
            // is opened instead.
            try {
              FeatureView.this.context.startActivity(intent);
            } catch (Exception ex) {
              FeatureView.this.context.startActivity(new Intent(Intent.ACTION_VIEW)
                  .setData(Uri.parse(Urls.getFallbackUrl())));
            }
          }
        });
      }
    }
  }


  /**
   * Reveals the whole inflated card; showApp calls it once title, description and icon are set.
   */
  public final void show() {
    this.contentView.setVisibility(VISIBLE);
  }

}
