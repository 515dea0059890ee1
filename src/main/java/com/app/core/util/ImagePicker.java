/*
 * Lets the user pick an image from the device's internal media store, then decodes it at reduced
 * resolution and turns it into a 152-pixel square with its stored orientation applied. A caller
 * starts the pick with launchPicker, then in its activity result handler checks the request code
 * with isPickRequest and passes the result to decodeResult. uploadImage then encodes a bitmap as
 * PNG and hands the bytes to Strings for upload under the name "profile.png".
 */
package com.app.core.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.a.a.facade.ResourceIds;
import com.a.a.multipart.ByteArrayPart;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class ImagePicker
{
  private static String tag = "ImagePicker";
  /**
   * Shared by launchPicker and isPickRequest so the returned result can be matched to this pick.
   */
  private static int requestCode = 10009;

  public static void launchPicker(Activity activity)
  {
    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
    ((ActivityManager)activity.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
    // Picks from the internal images collection, limited to image MIME types.
    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
    intent.setType("image/*");
    activity.startActivityForResult(intent, requestCode);
  }

  public static boolean isPickRequest(int code)
  {
    return code == requestCode;
  }

  public static Bitmap decodeResult(Activity activity, int resultCode, Intent data)
  {
    Bitmap result = null;
    // Any result other than RESULT_OK returns null.
    if (resultCode == Activity.RESULT_OK)
    {
      Uri uri = data.getData();
      // "_data" gives the file path that decodeSampled reads from disk; "orientation" is in
      // degrees and goes to postRotate.
      String[] projection = {"_data", "orientation"};
      Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
      if (cursor == null)
      {
        String message = Strings.getString(ResourceIds.Drawable2.imagePickFailed);
        Toast.makeText(Strings.getInstance().getContext(), message, Toast.LENGTH_LONG).show();
      }
      else
      {
        cursor.moveToFirst();
        String path = cursor.getString(cursor.getColumnIndex(projection[0]));
        int orientation = cursor.getInt(cursor.getColumnIndex(projection[1]));
        cursor.close();
        Bitmap source = decodeSampled(path, 152);
        if (source == null)
        {
          Toast.makeText(Strings.getInstance().getContext(), Strings.getString(ResourceIds.Drawable2.imagePickFailed), Toast.LENGTH_LONG).show();
          return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        // crop the centre square, scale it to 152 px and apply the stored orientation
        boolean portrait = height > width;
        int xOffset = portrait ? 0 : (width - height) / 2;
        int yOffset = portrait ? (height - width) / 2 : 0;
        if (!portrait)
          width = height;
        float scale = 152.0F / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // Rotation is added after scaling, so it turns the already-scaled square; createBitmap
        // applies the whole matrix to the crop.
        matrix.postRotate(orientation);
        result = Bitmap.createBitmap(source, xOffset, yOffset, width, width, matrix, false);
      }
    }
    return result;
  }

  public static void uploadImage(Bitmap bitmap, String url, Strings.UploadCallback callback)
  {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    // PNG is lossless, so the quality value of 100 has no effect.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
    uploadStream(url, stream, callback);
  }

  /**
   * Does the same centre-square crop as decodeResult, but with a caller-given side length and
   * rotation.
   */
  private static Bitmap loadSquareBitmap(String path, final int maxDimension, int rotation)
  {
    Bitmap bitmap = decodeSampled(path, maxDimension);
    if (bitmap == null)
      return null;
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    boolean portrait = height > width;
    int xOffset = portrait ? 0 : (width - height) / 2;
    int yOffset = portrait ? (height - width) / 2 : 0;
    if (!portrait)
      width = height;
    float scale = (float)maxDimension / width;
    Matrix matrix = new Matrix();
    matrix.postScale(scale, scale);
    matrix.postRotate(rotation);
    return Bitmap.createBitmap(bitmap, xOffset, yOffset, width, width, matrix, false);
  }

  private static Bitmap decodeSampled(String path, final int maxDimensionPixels)
  {
    int sampleSize = 1;
    Bitmap bitmap = null;
    File file = new File(path);
    try
    {
      BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
      // This pass reads only the dimensions, not the pixels, so the sample size is chosen before
      // the real decode. The stream is opened again at the second decode because this pass has
      // consumed it.
      boundsOptions.inJustDecodeBounds = true;
      FileInputStream stream = new FileInputStream(file);
      BitmapFactory.decodeStream(stream, null, boundsOptions);
      stream.close();
      int size = Math.min(boundsOptions.outWidth, boundsOptions.outHeight);
      // one step of sample size for each halving that stays above the target
      while (size / 2 > maxDimensionPixels)
      {
        size /= 2;
        sampleSize++;
      }
      BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
      decodeOptions.inSampleSize = sampleSize;
      stream = new FileInputStream(file);
      bitmap = BitmapFactory.decodeStream(stream, null, decodeOptions);
      stream.close();
    }
    catch (IOException e)
    {
    }
    // Null when the file cannot be read.
    return bitmap;
  }

  private static void uploadStream(String url, ByteArrayOutputStream stream, Strings.UploadCallback callback)
  {
    Strings.getInstance().upload(url, new ByteArrayPart("profile.png", stream.toByteArray()), "image/png", callback);
  }
}
