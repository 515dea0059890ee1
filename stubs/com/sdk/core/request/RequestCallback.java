// Stand-in for the game-network SDK's request callback; the kit's Listener implements it.
package com.sdk.core.request;

/**
 * Receiver of the SDK's request events.
 */
public interface RequestCallback {
}
