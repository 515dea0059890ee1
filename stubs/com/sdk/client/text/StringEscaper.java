// Stand-in for the game-network SDK's string escaper: hands the work on to org.json's quoting.
package com.sdk.client.text;

import org.json.JSONObject;

/**
 * Escapes text for a JSON string.
 */
public final class StringEscaper {
	/**
	 * Appends s with JSON escapes, without the enclosing quotes.
	 */
	public static void appendEscaped(StringBuilder str, String s) {
		String quoted = JSONObject.quote(s);
		str.append(quoted, 1, quoted.length() - 1);
	}
}
