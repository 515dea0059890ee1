// Stand-in for the game-network SDK's JSON parser: hands the work on to org.json.
package com.sdk.client.json;

import java.io.IOException;
import java.nio.charset.Charset;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Parses a response body into a Value.
 */
public final class JsonParser {
	private final byte flags;

	public JsonParser(byte flags) {
		this.flags = flags;
	}

	/**
	 * @throws IOException if the body is missing or is not a JSON object or array
	 */
	public Value parse(byte[] data) throws IOException {
		if (data == null) {
			throw new IOException("No body");
		}
		try {
			Object value = new JSONTokener(new String(data, Charset.forName("UTF-8"))).nextValue();
			if (value instanceof JSONObject || value instanceof JSONArray) {
				return new Value(value);
			}
		} catch (JSONException e) {
			throw new IOException(e.getMessage());
		}
		throw new IOException("Not a JSON object or array");
	}
}
