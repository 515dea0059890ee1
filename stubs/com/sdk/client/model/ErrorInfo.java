// Stand-in for the game-network SDK's error model: an error's name and message.
package com.sdk.client.model;

/**
 * An error reported by the server.
 */
public final class ErrorInfo {
	public final String name;
	public final String message;

	public ErrorInfo(String name, String message) {
		this.name = name;
		this.message = message;
	}
}
