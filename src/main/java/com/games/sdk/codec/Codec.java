/*
 * Declares one object-to-object conversion that can fail with ConversionException.
 */
package com.games.sdk.codec;

public interface Codec {
	public abstract Object convert(Object obj) throws ConversionException;
}
