// Stand-in for the game-network SDK's parser token: a value and where it was read.
package com.sdk.client.json;

/**
 * A token of the parsed text.
 */
public final class Token {
	public final Object value;
	public final long offset;
	public final int line;
	public final int column;
	public final byte kind;

	public Token(Object value, long offset, int line, int column, byte kind) {
		this.value = value;
		this.offset = offset;
		this.line = line;
		this.column = column;
		this.kind = kind;
	}
}
