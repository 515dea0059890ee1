package com.games.sdk.codec;

/**
 * Transform exception.
 * 
 */
public final class TransformException extends Exception {
	/**
	 * Keep this value fixed so the serialized form stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructs an exception.
	 */
	public TransformException() {
	}

	/**
	 * Constructs an exception.
	 * 
	 * @param s
	 *            message.
	 */
	public TransformException(String s) {
		super(s);
	}

	/**
	 * Constructs an exception.
	 * 
	 * @param s
	 *            message.
	 * @param throwable
	 *            exception.
	 */
	public TransformException(String s, Throwable throwable) {
		super(s, throwable);
	}

	/**
	 * This constructor is private, so callers wrapping a cause must also supply a message.
	 */
	private TransformException(Throwable throwable) {
		super(throwable);
	}

}
