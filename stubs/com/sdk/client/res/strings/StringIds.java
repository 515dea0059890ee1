// Stand-in for the game-network SDK's string table: names the strings of res/values/strings_sdk.xml.
package com.sdk.client.res.strings;

import com.letang.game.falloutbubbles.R;

/**
 * Ids of the SDK's messages.
 */
public final class StringIds {
	public static final int requestFailed = R.string.requestFailed;
	public static final int notFound = R.string.notFound;
	public static final int invalidResponse = R.string.invalidResponse;
	/** A format taking the status code. */
	public static final int serverError = R.string.serverError;
}
