/*
 * Holds the values the app hands the kit at start-up. The constructor sets every field once and
 * stores the settings map as given. Strings.show passes name on to AdDisplay.show.
 */
package com.a.a.facade;

import com.sdk.core.config.SdkConfig;

import java.util.Map;

/**
 * The app's settings for the kit: its name, product key and secret, app id and extra settings.
 */
public final class AdsConfig extends SdkConfig {
	public final String name;
	public final String productKey;
	public final String productSecret;
	public final String appId;
	public final Map<String, Object> settings;

	public AdsConfig(String name, String productKey, String productSecret,
			String appId, Map<String, Object> settings) {
		this.name = name;
		this.productKey = productKey;
		this.productSecret = productSecret;
		this.appId = appId;
		this.settings = settings;
	}
}
