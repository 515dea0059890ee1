/*
 * Fetches the ad network's app catalogue as JSON, caches it in SharedPreferences and reports app
 * views and installs back to the server. getApps and getFeaturedApps both go through loadConfig.
 * It returns the cached JSON, or, once the refresh interval in Urls.configTimestamp has passed,
 * asks the server for its last-update stamp. It downloads the full profile only when that stamp is
 * newer, and then clears the disk image cache. fetchUrl and postForm do the HTTP work with Apache
 * HttpClient, and the tracking calls run postForm on their own thread. A single instance keeps the
 * Context and key from the first getInstance call.
 */
package com.ixnotro;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.adsdk.core.common.AppInfo;
import com.adsdk.core.common.Tracker;
import com.adsdk.core.common.Urls;
import com.adsdk.core.common.Utils;
import com.ixnotro.imagecache.DiskCache;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * AdManager class is completely responsible for
 * loading data from the server and preparing and cleaning image,
 * data and all assets related to App Adertisement.
 */
public final class AdManager {

	/**
	 * Context from the first getInstance call; it opens the preferences, the raw resource and the
	 * disk cache.
	 */
	private Context context;
	/**
	 * Read once at construction; it names the preferences file and is sent with every server
	 * request.
	 */
	public String apiKey;
	private static String TAG = AdManager.class.getSimpleName();

	private static AdManager sInstance = null;

	/**
	 * Get instance of AdManager class
	 * 
	 * @param context
	 * @return AdManager
	 */
	public static AdManager getInstance(Context context) {
		// Built on the first call only; later calls return the same instance and ignore their
		// context argument.
		if (sInstance == null) {
			Log.i(TAG, "Creating AdManager");
			sInstance = new AdManager(context);
		}
		return sInstance;
	}

	/**
	 * @param context
	 */
	private AdManager(Context context) {
		this.context = context;
		this.apiKey = Utils.getApiKey(this.context);

	}

	private AdManager() {

	}

	/**
	 * Loads App data from the server
	 * 
	 * @return ArrayList<AppInfo>
	 */
	public final ArrayList<AppInfo> getApps() {

		// Runs loadConfig on the calling thread, which may make network requests, so call it off
		// the Android main thread. Any failure ends parsing and returns what was collected so far:
		// with three entries where the third is malformed, the list holds two; with null or
		// non-JSON data it is empty.
		String dataPack = "";
		ArrayList<AppInfo> appList = new ArrayList<AppInfo>();

		try {
			dataPack = loadConfig();
			JSONObject jsonResult = new JSONObject(dataPack);
			JSONArray appsList = jsonResult.getJSONArray("apps");

			for (int i = 0; i < appsList.length(); i++) {
				// Each element is re-serialised and parsed into its own JSONObject before
				// Utils.parseAppInfo reads it.
				JSONObject app = new JSONObject(appsList.get(i).toString());

				AppInfo appInfo = Utils.parseAppInfo(app);

				appList.add(appInfo);
				Tracker.log(appInfo.getName());
			}

		} catch (Exception e) {
			// Ignore the exception occurred
		}
		return appList;
	}

	/**
	 * Fetch featured apps
	 * 
	 * @return ArrayList<AppInfo>
	 */
	public final ArrayList<AppInfo> getFeaturedApps() {

		// Same flow as getApps but reads the featured array; a missing key or unreadable data
		// yields an empty list and a log line.
		String dataPack = "";
		ArrayList<AppInfo> list = new ArrayList<AppInfo>();
		try {
			dataPack = loadConfig();
			JSONObject jsonResult = new JSONObject(dataPack);
			JSONArray appsList = jsonResult.getJSONArray("featured");
			for (int i = 0; i < appsList.length(); i++) {
				JSONObject app = new JSONObject(appsList.get(i).toString());
				AppInfo appInfo = Utils.parseAppInfo(app);
				list.add(appInfo);
				Tracker.log("Featured app is ", appInfo.getName());
			}
		} catch (Exception e) {
			Tracker.log(" No Featured app found");
		}
		return list;
	}

	/**
	 * Returns the cached config JSON, refreshing it first when due; the result is null when
	 * nothing is cached and the download fails.
	 */
	private String loadConfig() {

		final String KEY_CONFIG = "config";
		final String LOG_TAG = "ADNETWORK";

		final String KEY_CONFIG_TIME = "local_timeout_timestamp";
		final String KEY_PROFILE_EDIT_TIME = "sprofile_edit_timestamp";
		String dataPack = "";
		long localConfigTime = -1;
		long profileEditTime = -1;

		// The preferences file is named by the api key, so each key keeps its own config and
		// timestamps.
		SharedPreferences preferences = context.getSharedPreferences(apiKey,
				Context.MODE_PRIVATE);

		dataPack = preferences.getString(KEY_CONFIG, null);
		localConfigTime = preferences.getLong(KEY_CONFIG_TIME, -1);
		profileEditTime = preferences.getLong(KEY_PROFILE_EDIT_TIME, -1);

		Log.i(LOG_TAG, "sdkkey{" + apiKey + "}: {\"config\": \"" + dataPack
				+ "\", \"local_timeout_timestamp\": " + localConfigTime
				+ "\", \"sprofile_edit_timestamp\": " + profileEditTime + "}");

		// check for config timeout
		if (dataPack == null || Urls.configTimestamp == -1
				|| System.currentTimeMillis() >= (Urls.configTimestamp + localConfigTime)) {
			// Reached when nothing is cached, when Urls.configTimestamp is -1, or when now reaches
			// the stored check time plus that interval; with an interval of 3600000 and a stored
			// time of 1000000 the cache is reused until 4600000.
			Log.w(LOG_TAG,
					"Config not present or expired, fetching fresh data"
							+ (System.currentTimeMillis() - localConfigTime + Urls.configTimestamp));

			// config timeout. go for the update
			String lastUpdateString = AdManager
					.fetchUrl(api("lastUpdate?key=") + this.apiKey);
			// Stays -1 when the request fails or the body is not a number; a null body from
			// fetchUrl makes trim throw, which lands in the same catch.
			long lastUpdate = -1;
			try {
				lastUpdate = Long.parseLong(lastUpdateString.trim());
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The check time is reset even when the stamp fetch failed, so the next check waits a
			// full interval.
			SharedPreferences.Editor editor = preferences.edit();

			// update local config time
			editor.putLong(KEY_CONFIG_TIME, System.currentTimeMillis());

			// For a stored stamp of 1500 and a server stamp of 1700 the profile is refetched; for
			// 1500 and 1500 local data is kept. A failed stamp fetch gives -1, which never beats a
			// stored stamp of -1 or more.
			if (lastUpdate > profileEditTime || dataPack == null) {
				Log.w(LOG_TAG, "Data changed on server, fetching fresh data and deleting images");
				dataPack = AdManager.fetchUrl(api("profileData?key=") + this.apiKey);
				editor.putString(KEY_CONFIG, dataPack);
				editor.putLong(KEY_PROFILE_EDIT_TIME, lastUpdate);
				// data changed on server, clear the cache
				DiskCache diskcache = new DiskCache(context);
				diskcache.clear();

			} else {
				// data not changed on the server
				Log.w(LOG_TAG, "Nothing has changed on server, use local config");
			}
			// commit writes on the calling thread and saves the check time and any new data
			// together.
			editor.commit();
		} else {
			// config not timeout. No action required
			Log.w(LOG_TAG, "Local config available and valid");
		}
		return dataPack;
	}

	/** An address of the ad network's API; the system property adnetwork.base sets its server. */
	private static String api(String call) {
		// The call text is appended unchanged, so callers end it with key= or ? and add any
		// parameters themselves.
		return System.getProperty("adnetwork.base", "https://www.adnetwork.example") + "/api/" + call;
	}

	/**
	 * Reads only the first line of the raw appinfo resource; gives null for an empty resource and
	 * an empty string if reading throws.
	 */
	private String readRawResource() {

		BufferedReader bufferedReader = new BufferedReader(
				new InputStreamReader(
						context.getResources().openRawResource(R.raw.appinfo)));

		String out = "";
		try {
			out = bufferedReader.readLine();

		} catch (IOException e) {

			e.printStackTrace();
		}

		return out;
	}


	// ////////////////////////////////Downloading
	// data////////////////////////////////////
	private static String fetchUrl(String url) {
		// Returns the response body as text whatever the HTTP status. It returns null when there
		// is no entity or any exception occurs; protocol and I/O failures are logged, others are
		// dropped.
		String data = null;
		try {

			HttpClient httpclient = new DefaultHttpClient();
			HttpGet request = new HttpGet(url);
			HttpResponse response;
			try {
				response = httpclient.execute(request);
				Tracker.log("ADNETWORK", response.getStatusLine().toString());

				HttpEntity entity = response.getEntity();
				if (entity != null) {
					data = Utils.readStream(entity.getContent());
				}

			} catch (ClientProtocolException e) {
				Log.e("ADNETWORK",
						"Caught ClientProtocolException in getDataFromServer()",
						e);
			} catch (IOException e) {
				Log.e("ADNETWORK", "Caught IOException in getDataFromServer()", e);
			}

			Tracker.log("App data recived is " + data);

		} catch (Exception e1) {
			// Their is nothing we can do here
			// Ignoring the exception is the
			// only solution to the problem.
		}
		return data;
	}

	/**
	 * Marks app viewed by the users
	 * 
	 * @param appId
	 */
	public final void trackAppView(final int appId) {
		final AdManager adManager = this;
		// Posts on a new thread so the request does not run on the caller's thread, which on
		// Android may be the main thread; the result and any failure are not reported back.
		Thread thread = new Thread(new Runnable() {
			public void run() {
				BasicNameValuePair idBasicNameValuePair = new BasicNameValuePair(
						"app_id", String.valueOf(appId));
				BasicNameValuePair keyBasicNameValuePair = new BasicNameValuePair(
						"key", adManager.apiKey);

				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(idBasicNameValuePair);
				nameValuePairs.add(keyBasicNameValuePair);
				// app_id and key travel in the url-encoded form body; the URL itself carries no
				// parameters.
				AdManager.postForm(nameValuePairs, api("viewapp?"));
			}
		});

		thread.start();

	}

	/**
	 * Marks an app installed by the users
	 * 
	 * @param appId
	 * @param apiKey
	 */
	public static void trackAppInstall(final int appId, final String apiKey) {
		// Static, so it works without an instance; the caller supplies the key instead of the
		// singleton's.
		Thread thread = new Thread(new Runnable() {
			public void run() {
				BasicNameValuePair idBasicNameValuePair = new BasicNameValuePair(
						"app_id", String.valueOf(appId));
				BasicNameValuePair keyBasicNameValuePair = new BasicNameValuePair(
						"key", apiKey);

				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(idBasicNameValuePair);
				nameValuePairs.add(keyBasicNameValuePair);
				AdManager.postForm(nameValuePairs, api("installapp?"));
			}
		});

		thread.start();

	}

	/**
	 * Posts the form data to the given URL
	 * 
	 * @param data
	 * @param urlValue
	 * @return String server response
	 */
	private static String postForm(List<NameValuePair> data, String urlValue) {
		UrlEncodedFormEntity entity = null;
		try {
			entity = new UrlEncodedFormEntity(data, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// A new client is made for each call and configured by createHttpParams before sending.
		DefaultHttpClient httpclient = new DefaultHttpClient();
		HttpPost request = new HttpPost(urlValue);
		httpclient.setParams(createHttpParams());
		request.setEntity(entity);
		HttpResponse response;
		String responseValue = null;
		try {
			// The body text is returned, or null on I/O failure; both tracking callers discard it.
			response = httpclient.execute(request);
			HttpEntity httpEntity = response.getEntity();
			responseValue = EntityUtils.toString(httpEntity);
			Tracker.log("Server response is " + responseValue);

		} catch (IOException e) {
			e.printStackTrace();
		}
		return responseValue;
	}

	/**
	 * HTTP parameters
	 * 
	 * @return HttpParams
	 */
	private static HttpParams createHttpParams() {
		// HTTP/1.1 with UTF-8 content and Expect: 100-continue turned off, so the form body goes
		// out with the headers instead of waiting for a 100 response.
		final HttpParams params = new BasicHttpParams();
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, "utf-8");
		HttpProtocolParams.setUseExpectContinue(params, false);
		return params;
	}
}
