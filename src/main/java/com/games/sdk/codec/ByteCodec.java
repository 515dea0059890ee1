/*
 * Adds a byte-array-to-byte-array conversion to the generic Codec.
 */
package com.games.sdk.codec;

public interface ByteCodec extends Codec {
	public abstract byte[] convertBytes(byte[] array);
}
