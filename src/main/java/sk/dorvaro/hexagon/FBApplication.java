/*
 * When the process starts, builds a settings map and an AdsConfig, then passes both with an empty
 * listener to Strings.initialize. It then switches the resulting instance off if one exists.
 */
package sk.dorvaro.hexagon;

import android.app.Application;

import com.a.a.facade.AdsConfig;
import com.a.a.facade.Listener;
import com.app.core.util.Strings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FBApplication extends Application {
	private static List pendingList = null;
	private static List cachedList = null;

	@Override
	public void onCreate() {
		super.onCreate();
		initSdk();
	}

	private void initSdk() {
		Map<String, Object> appSettings = new HashMap<String, Object>();
		appSettings.put("SettingCloudStorageCompressionStrategy",
				"CloudStorageCompressionStrategyDefault");

		AdsConfig settings = new AdsConfig("Hexagon",
				"YOUR_PRODUCT_KEY",
				"YOUR_PRODUCT_SECRET",
				"YOUR_APP_ID", appSettings);

		Strings.initialize(this, settings, new Listener() {
		});
		// getInstance can return null, so the instance is deactivated only when it is present.
		Strings instancia = Strings.getInstance();
		if (instancia != null) {
			instancia.setActive(false);
		}
	}
}
