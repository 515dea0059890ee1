// Stand-in for the game-network SDK's configuration type; the kit's own AdsConfig extends it.
package com.sdk.core.config;

/**
 * The settings an app hands to the SDK when it initialises it.
 */
public abstract class SdkConfig {
}
