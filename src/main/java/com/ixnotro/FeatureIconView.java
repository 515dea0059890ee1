/*
 * Small featured-app icon that fetches the first featured app from AdManager on a background task
 * and, if that app is not installed, shows its icon with a fade animation. Tapping the icon tracks
 * the view and opens the app's market page. The constructor inflates the layout hidden, and
 * IconLoadTask fills the app field off the UI thread. When the task finishes, it calls showApp on
 * the UI thread, so showApp only reads app after the fetch has ended.
 */
package com.ixnotro;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.adsdk.core.common.AppInfo;
import com.adsdk.core.common.Urls;
import com.adsdk.core.common.Utils;
import com.ixnotro.imagecache.ImageLoader;

//***************** it is small icon that can be place anywhere in users app
public class FeatureIconView extends RelativeLayout {

  Context context;

  private View contentView;
  private ImageView iconView;
  private RelativeLayout clickArea = null;
  Animation fadeAnimation;
  AdManager manager;
  AppInfo app;
  private ImageLoader imageLoader;
  public FeatureIconView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    // The same shared manager supplies the featured-app list and records taps, so both go through
    // one AdManager instance.
    this.manager = AdManager.getInstance(this.context);
    this.imageLoader = new ImageLoader(this.context);

    LayoutInflater inflater = (LayoutInflater)
        this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.contentView = inflater.inflate(Resources2.Layout.featureicon, this);
    this.clickArea = (RelativeLayout) findViewById(Resources2.Ids.featureIconArea);
    this.iconView = (ImageView) findViewById(Resources2.Ids.featureIconImage);
    // Starts hidden so nothing appears unless showApp finds an app that is not installed; show()
    // is the only place it turns visible.
    this.contentView.setVisibility(GONE);
    this.fadeAnimation = AnimationUtils.loadAnimation(context, Resources2.Anim.fade_animation);
    // The fetch starts as soon as the view is built, so the icon can appear some time after
    // layout.
    new IconLoadTask().execute();
   
    
  }

  final class IconLoadTask extends AsyncTask<Void, Void, Void> {
    
    @Override
    protected Void doInBackground(Void... params) {
      try {
        
        // An empty list makes get(0) throw, and any other failure is also swallowed, leaving app
        // null so showApp does nothing and the view stays hidden.
        FeatureIconView.this.app = FeatureIconView.this.manager.getFeaturedApps().get(0);
      } catch (Exception ignored) { }
      

      
      return null;
    }
    
    @Override
    protected void onProgressUpdate(Void... values) {
    }
    
    @Override
    protected void onPostExecute(Void result) {
      // onPostExecute runs on the UI thread, which is why showApp may touch views here.
      showApp();
    }
    
  }
  
  // Shows the featured app unless it is already installed
  private void showApp() {
    if (this.app != null) {
      if (!Utils.isAppInstalled(getContext(), this.app.getPackageName())) {

        // The loader shows a placeholder at once and swaps in the real icon when it arrives from
        // cache or network.
        this.imageLoader.displayImage(this.app.getIconUrl(), this.iconView);
        show();
        this.fadeAnimation.reset();
        // reset lets the fade restart from its first frame, and setFillAfter keeps the icon in the
        // animation's end state instead of snapping back.
        this.fadeAnimation.setFillAfter(true);
        this.iconView.startAnimation(this.fadeAnimation);

        this.clickArea.setOnClickListener(new OnClickListener() {
          public void onClick(View v) {
            // The view is tracked before launching, so it is counted even if the market intent
            // fails.
            FeatureIconView.this.manager.trackAppView(FeatureIconView.this.app.getId());
            Intent intent = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse(Urls.getMarketUrl() + FeatureIconView.this.app.getPackageName()));

            // startActivity throws ActivityNotFoundException when nothing handles the market URI;
            // the fallback web URL is then opened instead.
            try {
              FeatureIconView.this.context.startActivity(intent);
            } catch (Exception ex) {
              FeatureIconView.this.context.startActivity(new Intent(Intent.ACTION_VIEW)
                  .setData(Uri.parse(Urls.getFallbackUrl())));
            }
          }
        });
      }
    }
  }

  /**
   * Makes the whole inflated content visible; showApp calls it only after the icon and click
   * handler are set up.
   */
  public final void show() {
    this.contentView.setVisibility(VISIBLE);
  }

}
