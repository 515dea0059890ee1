/*
 * Turns multipart header text into bytes. getBytes with a Charset puts the charset's replacement
 * byte in place of any character outside US-ASCII.
 */
package com.a.a.multipart;

import java.nio.charset.Charset;

/**
 * Multipart headers are written in US-ASCII, one byte a character.
 */
final class Encoding {
	private static final Charset ASCII = Charset.forName("US-ASCII");

	static byte[] toBytes(String s) {
		return s.getBytes(ASCII);
	}
}
