// Stand-in for the game-network SDK's parsed JSON value: holds what org.json parsed.
package com.sdk.client.json;

/**
 * A parsed JSON value: a JSONObject or a JSONArray.
 */
public final class Value {
	public final Object value;

	public Value(Object value) {
		this.value = value;
	}
}
