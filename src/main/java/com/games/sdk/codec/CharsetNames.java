package com.games.sdk.codec;

/**
 * Holds standard charset names, each assigned once in the static initializer when the class loads.
 */
public final class CharsetNames {
	/**
	 * Standard name for the US-ASCII character set.
	 */
	private static String asciiCharset;

	/**
	 * Standard name for the ISO-8859-1 (Latin-1) character set.
	 */
	private static String latin1Charset;

	/**
	 * Standard name for the UTF-8 character set.
	 */
	private static String utf8Charset;

	/**
	 * Standard name for the UTF-16 character set.
	 */
	private static String utf16Charset;

	/** Standard name for the UTF-16 character set, big endian byte order. */
	private static String utf16BeCharset;

	/**
	 * Standard name for the UTF-16 character set, little endian byte
	 * order.
	 */
	private static String utf16LeCharset;

	static {
		// Every Java platform is required to support all six of these charsets.
		asciiCharset = "US-ASCII";
		utf8Charset = "UTF-8";
		latin1Charset = "ISO-8859-1";
		utf16Charset = "UTF-16";
		utf16BeCharset = "UTF-16BE";
		utf16LeCharset = "UTF-16LE";
	}
}
