/*
 * A process-wide singleton that initialize creates and replaces. It holds the app's Context and
 * AdsConfig, an active flag, and one RequestCallback slot that both setListener and
 * setRequestCallback write. It also reads resources, runs code on the main thread, and uploads
 * through a BaseRequest subclass. Every static or instance call here needs initialize to have run
 * first, because getString and getInstance users read the instance field directly. Upload answers
 * arrive on the UI thread.
 */
package com.app.core.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.a.a.facade.AdsConfig;
import com.a.a.facade.Listener;
import com.a.a.multipart.PartSource;
import com.a.a.request.BaseRequest;
import com.a.a.request.FormEntity;
import com.sdk.client.res.strings.StringIds;
import com.sdk.core.config.SdkConfig;
import com.sdk.core.display.AdDisplay;
import com.sdk.core.request.RequestCallback;

import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;

/**
 * The kit's singleton: the app's context and settings, the active flag, the request callback,
 * resources by id or name, and uploads.
 */
public final class Strings
{
  /**
   * Null until initialize runs. Each later call replaces it with a new instance, which starts out
   * active again.
   */
  private static Strings instance = null;

  private final Context context;
  private final AdsConfig config;
  /**
   * A Listener is a RequestCallback, so both setters fill this one slot and the last call wins.
   */
  private RequestCallback callback;
  // A new instance is active until the app sets it otherwise.
  private boolean active = true;

  private Strings(Context context, AdsConfig config, Listener listener)
  {
    this.context = context;
    this.config = config;
    this.callback = listener;
  }

  public static void initialize(Context context, AdsConfig config, Listener listener)
  {
    instance = new Strings(context, config, listener);
  }

  /**
   * @return the instance, or null before initialize
   */
  public static Strings getInstance()
  {
    return instance;
  }

  public static String getString(int id)
  {
    // Reads the static instance, so initialize must have run first.
    return instance.context.getString(id);
  }

  public void setActive(boolean active)
  {
    this.active = active;
  }

  public boolean isEnabled()
  {
    return active;
  }

  public SdkConfig getConfig()
  {
    return config;
  }

  public void setListener(Listener listener)
  {
    callback = listener;
  }

  public void setRequestCallback(RequestCallback callback)
  {
    this.callback = callback;
  }

  public boolean isReady()
  {
    // Stricter than isEnabled: it also needs a config.
    return active && config != null;
  }

  public void refresh()
  {
    AdDisplay.refresh();
  }

  /**
   * While active, shows an ad for the app.
   */
  public void show()
  {
    if (active)
      AdDisplay.show(context, config.name);
  }

  public Context getContext()
  {
    return context;
  }

  /**
   * Runs the action now when called on the UI thread, else posts it there.
   */
  public void runOnUiThread(Runnable action)
  {
    // Comparing loopers tells whether this is the main thread. Off it, a new Handler on the main
    // looper posts the action for later.
    if (Looper.myLooper() == Looper.getMainLooper())
      action.run();
    else
      new Handler(Looper.getMainLooper()).post(action);
  }

  /**
   * @return the id of the bundled drawable of that name, or 0 if there is none
   */
  public int getResourceId(String name)
  {
    // Looks the name up at run time among the drawables of the app's own package.
    return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
  }

  /**
   * POSTs the source as a multipart form to url and reports the answer on the UI thread.
   */
  public void upload(final String url, final PartSource source, final String contentType, final UploadCallback callback)
  {
    // Built without params, so the address is exactly url.
    new BaseRequest()
    {
      @Override
      public String getMethod()
      {
        return "POST";
      }

      @Override
      public String url()
      {
        return url;
      }

      @Override
      protected HttpUriRequest createRequest()
      {
        // The cast holds because getMethod returns "POST", so super builds an HttpPost.
        HttpPost post = (HttpPost)super.createRequest();
        // A new FormEntity is built each time a request is created.
        post.setEntity(new FormEntity(null, source, contentType));
        return post;
      }

      @Override
      public void onResponse(int statusCode, byte[] data)
      {
        // Only 2xx counts as success; 204 calls onSuccess, possibly with null data. Status 0 (no
        // answer) and any other code call onFailure with the resource text, and the error body is
        // dropped.
        if (statusCode >= HttpStatus.SC_OK && statusCode < HttpStatus.SC_MULTIPLE_CHOICES)
          callback.onSuccess(data);
        else
          callback.onFailure(getString(StringIds.requestFailed));
      }
    }.launch();
  }

  /**
   * The answer to an upload.
   */
  public interface UploadCallback
  {
    /**
     * Null when the response carried no body.
     */
    void onSuccess(byte[] response);

    void onFailure(String error);
  }
}
