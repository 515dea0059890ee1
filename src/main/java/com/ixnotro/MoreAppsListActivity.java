/*
 * Lists the ad apps that are not installed on the device and opens an app's market page when its
 * row is tapped. The adapter is built on the apps field, so adapter.add and apps.get(position)
 * work on the same list. Each onResume clears that list and starts a new LoadAppsTask. The task
 * tests each app off the UI thread and adds rows one by one through publishProgress. The task
 * field marks the current task, and only that task may add rows. A progress bar and status text
 * show while loading and are hidden when a task ends.
 */
package com.ixnotro;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.adsdk.core.common.AppInfo;
import com.adsdk.core.common.Tracker;
import com.adsdk.core.common.Urls;
import com.adsdk.core.common.Utils;
import com.ixnotro.imagecache.ImageLoader;

import java.util.ArrayList;

public class MoreAppsListActivity extends ListActivity {

  private AppListAdapter adapter;
  /**
   * Backing list shared with the adapter; rows and click positions both index into it.
   */
  private ArrayList<AppInfo> apps;
  private TextView status;
  private ProgressBar loader;
  private AdManager manager;
  private LoadAppsTask task;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(Resources2.Layout.applist);

    this.loader = (ProgressBar) findViewById(Resources2.Ids.loadingProgress);
    // Loading indicators start hidden and are shown only by refresh.
    this.loader.setVisibility(ProgressBar.GONE);
    this.status = (TextView) findViewById(Resources2.Ids.loadingStatus);
    this.status.setVisibility(View.GONE);

    this.apps = new ArrayList<AppInfo>();
    this.adapter = new AppListAdapter(this);

    setListAdapter(this.adapter);

    Tracker.init();
    // The application context is passed so the shared manager holds no reference to this activity.
    this.manager = AdManager.getInstance(this.getApplicationContext());
  }

  @Override
  public void onResume() {
    super.onResume();

    // Clearing the adapter also empties apps, so returning to the activity does not list the same
    // apps twice.
    this.adapter.clear();

    // Fetch data
    refresh();
  }

  //****when user click on any iteam of list it goes to marketplace
  @Override
  public void onListItemClick(ListView l, View v, int position, long id) {
    // position indexes the same list the adapter draws from, so it matches the tapped row.
    AppInfo app = this.apps.get(position);
    this.manager.trackAppView(app.getId());
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(Urls.getMarketUrl() + app.getPackageName()));
      startActivity(intent);
    } catch (Exception ignore) {
      // Reached when the market intent finds no handler; the fallback web URL is opened instead.
      startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(Urls.getFallbackUrl())));
    }

  }

  // Display app data
  public final class AppListAdapter extends ArrayAdapter<AppInfo> {

    private LayoutInflater inflater = null;
    private MoreAppsListActivity activity;
    private ImageLoader imageLoader;

    public AppListAdapter(Activity context) {
      // The adapter is given apps itself as its backing list, not a copy, so add and clear on the
      // adapter change that field.
      super(context, Resources2.Layout.appitem, MoreAppsListActivity.this.apps);
      this.activity = MoreAppsListActivity.this;
      this.inflater = (LayoutInflater) MoreAppsListActivity.this
          .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

      this.imageLoader = new ImageLoader(getApplicationContext());
    }

    /**
     * Recycles convertView when given one and reads its cached child views from the ViewHolder
     * tag, inflating and tagging a new row only when convertView is null.
     */
    public final View getView(int position, View convertView,
        ViewGroup parent) {

      View view = convertView;
      AppInfo app = this.activity.apps.get(position);
      ViewHolder holder;
      if (view == null) {
        holder = new ViewHolder();
        // Inflated with a null parent; the list attaches the row itself.
        view = this.inflater.inflate(Resources2.Layout.appitem, null);
        holder.titleView = (TextView) view
            .findViewById(Resources2.Ids.appTitle);
        holder.descriptionView = (TextView) view
            .findViewById(Resources2.Ids.appDescription);
        holder.iconView = (ImageView) view
            .findViewById(Resources2.Ids.appIcon);
        view.setTag(holder);
      } else {
        holder = (ViewHolder) convertView.getTag();
      }
      holder.titleView.setText(app.getTitle());
      holder.descriptionView.setText(app.getDescription());

      // The loader records this URL as the view's latest one, so a recycled row ignores any older
      // icon still loading for it.
      this.imageLoader.displayImage(app.getIconUrl(), holder.iconView);
      return view;
    }
  }

  /**
   * Holds a row's child views so a recycled row skips findViewById.
   */
  static final class ViewHolder {
    TextView titleView;
    TextView descriptionView;
    ImageView iconView;
    

  }

  /**
   * Storing the new task in task makes any earlier task stop adding rows, because onProgressUpdate
   * compares against this field.
   */
  private void refresh() {
    this.loader.setVisibility(ProgressBar.VISIBLE);
    this.status.setVisibility(View.VISIBLE);
    this.status.setText("loading...");

    this.task = new LoadAppsTask();
    this.task.execute();
  }

  private void showLoading() {
    this.loader.setVisibility(ProgressBar.VISIBLE);
    this.status.setVisibility(View.VISIBLE);
    this.status.setText("loading...");
  }

  /**
   * Called from onPostExecute when a task finishes.
   */
  public final void hideLoading() {
    // INVISIBLE keeps the layout space, unlike GONE in onCreate.
    this.loader.setVisibility(View.INVISIBLE);
    this.status.setVisibility(View.INVISIBLE);
    this.status.setText("");
  }

  /**
   * Progress values are AppInfo, so each app found is handed to the UI thread as soon as it is
   * checked.
   */
  final class LoadAppsTask extends AsyncTask<Void, AppInfo, Void> {

    private MoreAppsListActivity activity;

    LoadAppsTask() {
      super();
      this.activity = MoreAppsListActivity.this;
    }

    @Override
    protected Void doInBackground(Void... params) {
      // Runs on a worker thread, so fetching the list and checking installed packages do not block
      // the UI.
      ArrayList<AppInfo> apps = this.activity.manager.getApps();
      for (AppInfo app : apps) {
        if (!Utils.isAppInstalled(this.activity.getApplicationContext(), app.getPackageName())) {
          // onProgressUpdate receives this on the UI thread, so the adapter is only changed there.
          publishProgress(app);
        }
      }

      return null;
    }

    @Override
    protected void onProgressUpdate(AppInfo... values) {
      // Each publishProgress call carries exactly one app. A task replaced by a later refresh
      // adds none, so its apps are not listed twice.
      if (this.activity.task == this)
        this.activity.adapter.add(values[0]);
    }

    @Override
    protected void onPostExecute(Void result) {
      // Hides the bar and text but keeps their layout space.
      this.activity.hideLoading();
    }

  }
}
