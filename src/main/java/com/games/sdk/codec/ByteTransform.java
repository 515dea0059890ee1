package com.games.sdk.codec;

/**
 * A transformation from a byte array to a byte array.
 * 
 */
public interface ByteTransform extends Transform {
	/**
	 * Byte-array form of transform(). Failures are reported as TransformException.
	 */
	public abstract byte[] transformBytes(byte[] array)
			throws TransformException;
}
