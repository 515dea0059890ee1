/*
 * A static front that passes each call on to the shared object returned by Strings.getInstance(),
 * so every caller works on one process-wide instance. getConfig, isEnabled and showAds dereference
 * that instance with no null check, so Strings must already hold one. initialize runs
 * Strings.initialize first and only then looks the instance up.
 */
package com.a.a.facade;

import android.content.Context;

import com.sdk.core.config.SdkConfig;
import com.app.core.util.Strings;

public final class Facade {
	public static SdkConfig getConfig() {
		return Strings.getInstance().getConfig();
	}

	public static boolean isEnabled() {
		return Strings.getInstance().isEnabled();
	}

	/**
	 * Initializes Strings with the given context, config and listener, then fetches the resulting
	 * instance and ends by calling setActive(false) on it.
	 */
	public static void initialize(Context context, AdsConfig config,
			Listener listener) {
		Strings.initialize(context, config, listener);
		Strings adSdk = Strings.getInstance();
		// If initialization leaves no instance, the method returns without deactivating anything
		// instead of throwing.
		if (adSdk != null) {
			adSdk.setActive(false);
		}
	}

	private static void initWithDefaults(Context context, AdsConfig config,
			Listener listener) {
		Strings.initialize(context, config, listener);

	}

	private static void setListener(Listener listener) {
		Strings.getInstance().setListener(listener);

	}

	private static void disable() {
		Strings.getInstance().setActive(false);
	}

	private static boolean isReady() {
		return Strings.getInstance().isReady();
	}

	private static void refresh() {
		Strings.getInstance().refresh();
	}

	public static void showAds() {
		Strings.getInstance().show();
	}

	private static void clearListener() {
		Strings.getInstance().setRequestCallback(null);
	}

	public static void initSdk() {

		// Starts Bootstrap directly and touches no Strings state, so it does not depend on
		// initialize having run.
		com.sdk.core.startup.Bootstrap.start();
	}
}
