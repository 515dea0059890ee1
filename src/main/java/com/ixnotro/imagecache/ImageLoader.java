/*
 * Loads icons into ImageViews from a memory cache, a disk cache or the network, scaled down for
 * display. displayImage records each view's latest URL and either sets a cached bitmap at once or
 * shows a placeholder and queues a LoadRunnable on a five-thread pool. That runnable reads the
 * disk file or downloads it, stores the bitmap in memory and posts a DisplayRunnable to the UI
 * thread of the view's activity. Both runnables first call isViewReused, so a view later given
 * another URL keeps its newer image.
 */
package com.ixnotro.imagecache;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.adsdk.core.common.Utils;
import com.ixnotro.Resources2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageLoader {
  MemoryCache memoryCache = new MemoryCache();
  private DiskCache diskCache;
  /**
   * Weak keys let discarded views be collected; the map is synchronized because pool threads read
   * it while the UI thread writes it.
   */
  private Map<ImageView, String> viewUrls =
      Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
  private ExecutorService executor;
  final int placeholderId = Resources2.Mipmap.placeholder;

  public ImageLoader(Context context) {
    this.diskCache = new DiskCache(context);
    // At most five icons are fetched or decoded at the same time; further requests wait in the
    // pool's queue.
    this.executor = Executors.newFixedThreadPool(5);
  }

  public final void displayImage(String url, ImageView view) {

    // Must be recorded before queueing, since the runnables compare the request's URL with this
    // entry; a later call for the same view replaces it.
    this.viewUrls.put(view, url);
    Bitmap bitmap = this.memoryCache.get(url);
    // Use the cached bitmap if it exists
    if (bitmap != null) {
      view.setImageBitmap(bitmap);
    } else {
      // Send request to thread pool
      ImageRequest p = new ImageRequest(url, view);
      this.executor.submit(new LoadRunnable(p));
      view.setImageResource(placeholderId);
    }
  }

  private void submitRequest(String url, ImageView view) {

    ImageRequest p = new ImageRequest(url, view);
    this.executor.submit(new LoadRunnable(p));

  }

  final class LoadRunnable implements Runnable {

    private ImageRequest request;
    private ImageLoader loader = ImageLoader.this;

    LoadRunnable(ImageRequest request) {
      this.request = request;
    }

    @Override
    public final void run() {
      if (!loader.isViewReused(request)) {
        Bitmap image = loader.downloadBitmap(request.url);

        // A failed download is stored too; its soft reference holds null, so the next displayImage
        // sees a miss and tries again.
        loader.memoryCache.put(request.url, image);
        // Check if view hasn't been reused
        if (!loader.isViewReused(this.request)) {
          DisplayRunnable bd = loader.new DisplayRunnable(image, this.request);
          // Switch it on ui-tread
          Activity a = (Activity) this.request.view.getContext();
          a.runOnUiThread(bd);
        }
      }
    }
  }

  final class DisplayRunnable implements Runnable {

    private Bitmap bm;
    private ImageRequest request;
    private ImageLoader loader = ImageLoader.this;

    public DisplayRunnable(Bitmap bitmap, ImageRequest request) {
      this.bm = bitmap;
      this.request = request;
    }

    public final void run() {

      // Checked again on the UI thread because the view may have been given a new URL after this
      // runnable was posted.
      if (!loader.isViewReused(this.request)) {
        if (this.bm != null) {
          this.request.view.setImageBitmap(this.bm);
        } else {
          // A null bitmap means both disk and network failed, so the placeholder stays.
          this.request.view.setImageResource(loader.placeholderId);
        }
      }
    }
  }

  // Download bitmap
  private Bitmap downloadBitmap(String url) {

    // The file name is the URL-encoded URL, so each URL maps to one file; a file that decodes is
    // used without any network request.
    File file = this.diskCache.getFile(url);
    Bitmap bitmap = decodeFile(file);
    if (bitmap == null) {

      try {
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        con.setConnectTimeout(30000);
        con.setReadTimeout(30000);
        con.setInstanceFollowRedirects(true);
        InputStream inp = con.getInputStream();
        OutputStream os = new FileOutputStream(file);
        try {
          // The body goes straight to the cache file and is then decoded from it, so downloaded
          // icons get the same downscaling as cached ones.
          Utils.copyStream(inp, os);
        } finally {
          os.close();
          inp.close();
          con.disconnect();
        }
        bitmap = decodeFile(file);
        
        
      } catch (Exception ex) {
        ex.printStackTrace();
        // Any network or file error yields null, which the runnables treat as no image.
        bitmap = null;
      }
      
    }
    return bitmap;
  }

  // reduce bitmap size while show
  private static Bitmap decodeFile(File file) {

    Bitmap bmp = null;
    int scale = 1;
    try {

      // To get required dimention
      BitmapFactory.Options o = new BitmapFactory.Options();
      // This first pass reads only the dimensions, without allocating pixels.
      o.inJustDecodeBounds = true;
      FileInputStream stream = new FileInputStream(file);
      BitmapFactory.decodeStream(stream, null, o);
      stream.close();

      int width = o.outWidth;
      int height = o.outHeight;
      final int ICON_SIZE = 70;
      // Find correct scale value. It should be the power of 2.

      while (true) {
        // Halves until another halving would drop a side below 70; for 300x200, one pass gives
        // 150x100, then 75x50 would be under 70, so scale is 2 and the decoded bitmap is 150x100.
        if (width / 2 < ICON_SIZE || height / 2 < ICON_SIZE) {
          break;
        }

        width /= 2;
        height /= 2;
        scale *= 2;

      }

      BitmapFactory.Options o2 = new BitmapFactory.Options();
      // inSampleSize 2 keeps every second pixel in each direction, a quarter of the memory.
      o2.inSampleSize = scale;
      stream = new FileInputStream(file);
      bmp = BitmapFactory.decodeStream(stream, null, o2);
      stream.close();
    
    } catch (IOException  ignored) { }

    return bmp;
    
  }

  private final class ImageRequest {

    public String url;
    public ImageView view;
    private ImageLoader loader = ImageLoader.this;

    public ImageRequest(String url, ImageView imageView) {
      this.url = url;
      this.view = imageView;
    }

  }

  final boolean isViewReused(ImageRequest request) {
    // A view with no recorded URL, or with a different one, counts as reused, and its pending
    // result is dropped.
    String tag = this.viewUrls.get(request.view);
    // Check url is store or not
    return tag == null || !tag.equals(request.url);
  }

  
  // Clear memory and disk cache if required.
  private void clearCache() {
    // Empties both caches, so every icon must then be downloaded again.
    this.memoryCache.clear();
    this.diskCache.clear();
  }
}
