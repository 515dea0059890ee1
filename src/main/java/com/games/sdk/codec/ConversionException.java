package com.games.sdk.codec;

/**
 * Conversion exception.
 * 
 */
public final class ConversionException extends Exception {
	/**
	 * Keep this value fixed so the serialized form stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructs an exception.
	 */
	public ConversionException() {
	}

	/**
	 * Constructs an exception.
	 * 
	 * @param s
	 *            message.
	 */
	public ConversionException(String s) {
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
	public ConversionException(String s, Throwable throwable) {
		super(s, throwable);
	}

	/**
	 * This constructor is private, so callers wrapping a cause must also supply a message.
	 */
	private ConversionException(Throwable throwable) {
		super(throwable);
	}
}
