// Stand-in for the ad network kit's core: key lookup, profile parsing, stream and package helpers.
package com.adsdk.core.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class Utils {
	/** The application meta-data entry of the manifest that holds the kit's key. */
	private static final String API_KEY = "com.adsdk.API_KEY";

	private Utils() {
	}

	/** The kit's key from the manifest's application meta-data, or null when it is missing. */
	public static String getApiKey(Context context) {
		try {
			Bundle data = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			return data == null ? null : data.getString(API_KEY);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/** One app of the profile's "apps" or "featured" array. */
	public static AppInfo parseAppInfo(JSONObject app) throws JSONException {
		return new AppInfo(app.getInt("id"), app.getString("name"), app.getString("title"),
				app.optString("description"), app.getString("iconUrl"), app.getString("packageName"));
	}

	/** Reads the stream to its end as UTF-8 text and closes it. */
	public static String readStream(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		copyStream(in, out);
		in.close();
		return out.toString("UTF-8");
	}

	/** Copies the stream to its end; neither stream is closed. */
	public static void copyStream(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[4096];
		int count;
		while ((count = in.read(buffer)) != -1) {
			out.write(buffer, 0, count);
		}
	}

	/** True when the package manager knows the package. */
	public static boolean isAppInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
