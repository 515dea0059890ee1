/*
 * Opens a web page in a WebView with JavaScript enabled, passing the app's API key as a query
 * parameter, and shows the window's progress bar while the page loads.
 */
package com.ixnotro;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.adsdk.core.common.Utils;

public class MoreAppsWebActivity extends Activity {

  private WebView webView;
  

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final Activity activity = this;
    // A window feature must be requested before setContentView, or Android throws.
    requestWindowFeature(Window.FEATURE_PROGRESS);
    setContentView(Resources2.Layout.webview);

    activity.getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);

    String key = Utils.getApiKey(this.getApplicationContext());

    this.webView = (WebView) findViewById(Resources2.Ids.webView);
    this.webView.getSettings().setJavaScriptEnabled(true);
    this.webView.loadUrl("https://ads.example/api/profile?key=" + key);

    this.webView.setWebChromeClient(new WebChromeClient() {
      public void onProgressChanged(WebView view, int progress) {
        // The window progress bar runs from 0 to 10000 while WebView reports 0 to 100, so a report
        // of 50 becomes 5000.
        activity.setProgress(progress * 100);
        // Hide the progress bar when progress completes
        if (progress == 100) {
          activity.setProgressBarVisibility(false);
        }
      }
    });
  }
}
