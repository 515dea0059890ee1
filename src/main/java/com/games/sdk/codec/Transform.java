package com.games.sdk.codec;

/**
 * A generic transformation on an object.
 * 
 */
public interface Transform {
	/**
	 * Transform an object into a new object.
	 * 
	 * @param object
	 *            original.
	 * @return new object.
	 * @throws TransformException
	 *             if transformation is unsuccessful.
	 */
	public abstract Object transform(Object object) throws TransformException;
}
