package com.a.a.multipart;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import lombok.SneakyThrows;

/**
 * A part of a multi-part POST
 *
 */
public abstract class Part {

	/** The boundary */
	private static String BOUNDARY_STRING = "----------------ULTRASONIC_CUPCAKES___-__-";

	/** Carriage return/linefeed */
	private static String CRLF = "\r\n";

	/** Quote character */
	private static String QUOTE = "\"";

	/** Extra characters */
	private static String TWO_DASHES = "--";

	/** Content disposition element in the multipart header */
	private static String CONTENT_DISPOSITION_PREFIX = "Content-Disposition: form-data; name=";

	/** Content type element in the multipart header */
	private static String CONTENT_TYPE_PREFIX = "Content-Type: ";

	/** Charset element in the multipart header */
	private static String CHARSET_PREFIX = "; charset=";

	/** Content transfer encoding header for multipart forms */
	private static String TRANSFER_ENCODING_PREFIX = "Content-Transfer-Encoding: ";

	/** The boundary */
	private static byte[] BOUNDARY_BYTES = Encoding.toBytes(BOUNDARY_STRING);

	/**
	 * Same array object as BOUNDARY_BYTES, not a copy, so both names always read the same bytes.
	 */
	private static final byte[] DEFAULT_BOUNDARY_BYTES = BOUNDARY_BYTES;

	/** CRLF as a byte[] */
	private static byte[] CRLF_BYTES = Encoding.toBytes(CRLF);

	/** QUOTE as a byte[] */
	protected static final byte[] QUOTE_BYTES = Encoding.toBytes(QUOTE);

	/** Extra characters as a byte[] */
	private static byte[] TWO_DASHES_BYTES = Encoding.toBytes(TWO_DASHES);

	/** Content dispostion as a byte[] */
	private static byte[] CONTENT_DISPOSITION_BYTES = Encoding.toBytes(CONTENT_DISPOSITION_PREFIX);

	/** Content type element as a byte[] */
	private static byte[] CONTENT_TYPE_BYTES = Encoding.toBytes(CONTENT_TYPE_PREFIX);

	/** Charset element as a byte[] */
	private static byte[] CHARSET_BYTES = Encoding.toBytes(CHARSET_PREFIX);

	/** Content transfer encoding header for multipart forms */
	private static byte[] TRANSFER_ENCODING_BYTES = Encoding.toBytes(TRANSFER_ENCODING_PREFIX);

	/** The pre-defined boundary for this request. */
	private byte[] partBoundary;

	/**
	 * Return the boundary string
	 * @return the boundary string
	 */
	private static String getBoundaryString() {
		return BOUNDARY_STRING;
	}

	private byte[] getPartBoundary() {
		// A part that has no boundary set falls back to the default boundary.
		return partBoundary == null ? DEFAULT_BOUNDARY_BYTES : partBoundary;
	}

	private void setPartBoundary(byte[] partBoundary) {
		this.partBoundary = partBoundary;
	}

	/**
	 * Returns the name of this part.
	 *
	 * @return The name.
	 */
	public abstract String getName();

	/**
	 * Returns the content type of this part.
	 *
	 * @return The content type.
	 */
	public abstract String getContentType();

	/**
	 * Return the character encoding of this part.
	 *
	 * @return The character encoding.
	 */
	public abstract String getCharSet();

	/**
	 * Returns the transfer encoding of this part.
	 *
	 * @return The transfer encoding.
	 */
	public abstract String getTransferEncoding();

	/**
	 * Tests if this part can be sent more than once.
	 *
	 * @return <code>true</code> if {@link #sendData(OutputStream)} can be
	 *         successfully called more than once.
	 */
	public static boolean isRepeatable() {
		return true;
	}

	/**
	 * Write the start to the specified output stream
	 *
	 * @param out The output stream
	 * @throws java.io.IOException If an IO problem occurs.
	 */
	private void sendStart(OutputStream out) throws IOException {
		out.write(TWO_DASHES_BYTES);
		// Same null fallback as getPartBoundary(). This writes the opening delimiter line "--" +
		// boundary + CRLF.
		out.write(partBoundary == null ? DEFAULT_BOUNDARY_BYTES : partBoundary);
		out.write(CRLF_BYTES);
	}

	/**
	 * Write the Content-Disposition header to the specified output stream
	 * @param out The output stream
	 * @throws java.io.IOException If an IO problem occurs.
	 */
	protected void sendDispositionHeader(OutputStream out)
			throws IOException {
		// Writes name="<name>" with no line ending. Each optional header below begins with its own
		// CRLF, so this line is closed by whichever header comes next, or by sendEndOfHeader().
		out.write(CONTENT_DISPOSITION_BYTES);
		out.write(QUOTE_BYTES);
		out.write(Encoding.toBytes(this.getName()));
		out.write(QUOTE_BYTES);
	}

	/**
	 * Write the Content-Type header to the specified output stream
	 * @param out The output stream
	 * @throws java.io.IOException If an IO problem occurs.
	 */
	private void sendContentTypeHeader(OutputStream out)
			throws IOException {
		String contentType = this.getContentType();
		// A null content type leaves out the whole Content-Type line. The charset is only written
		// after a content type, never on its own.
		if (contentType != null) {
			out.write(CRLF_BYTES);
			out.write(CONTENT_TYPE_BYTES);
			out.write(Encoding.toBytes(contentType));
			String charSet = this.getCharSet();
			if (charSet != null) {
				out.write(CHARSET_BYTES);
				out.write(Encoding.toBytes(charSet));
			}
		}
	}

	/**
	 * Write the Content-Transfer-Encoding header to the specified output stream
	 * @param out The output stream
	 * @throws java.io.IOException If an IO problem occurs.
	 */
	private void sendTransferEncodingHeader(OutputStream out)
			throws IOException {
		String transferEncoding = this.getTransferEncoding();
		// A null transfer encoding leaves out the whole header line.
		if (transferEncoding != null) {
			out.write(CRLF_BYTES);
			out.write(TRANSFER_ENCODING_BYTES);
			out.write(Encoding.toBytes(transferEncoding));
		}
	}

	/**
	 * Write the end of the header to the specified output stream
	 * @param out The output stream
	 * @throws java.io.IOException If an IO problem occurs.
	 */
	private static void sendEndOfHeader(OutputStream out) throws IOException {
		// The first CRLF ends the last header line. The second is the blank line that separates
		// headers from data.
		out.write(CRLF_BYTES);
		out.write(CRLF_BYTES);
	}

	/**
	 * Write a carriage return/linefeed
	 * @param out The output stream
	 * @throws java.io.IOException If an IO problem occurs.
	 */
	private static void sendCrlf(OutputStream out) throws IOException {
		out.write(CRLF_BYTES);
	}

	/**
	 * Write the data to the specified output stream
	 * @param out The output stream
	 * @throws java.io.IOException If an IO problem occurs.
	 */
	protected abstract void sendData(OutputStream out) throws IOException;

	/**
	 * Return the data length
	 * @return The data length
	 */
	protected abstract long getLength();


	/**
	 * Write a part to the specified output stream
	 * @param out The output stream
	 * @throws java.io.IOException If an IO problem occurs.
	 */
	private void sendPart(OutputStream out) throws IOException {
		sendStart(out);
		sendDispositionHeader(out);
		sendContentTypeHeader(out);
		sendTransferEncodingHeader(out);
		sendEndOfHeader(out);
		sendData(out);
		// Ends the data, so the next "--" + boundary starts on a new line.
		sendCrlf(out);
	}

	/**
	 * Calculate the length of the part
	 * @return The length
	 * @throws java.io.IOException If an IO problem occurs.
	 */
	private long lengthOfPart() throws IOException {
		// A negative data length means the length is unknown, and -1 is passed on to the caller.
		if (this.getLength() < 0) {
			return -1;
		}

		// Overhead is measured by writing the real headers into a buffer, so this must make the
		// same calls as sendPart() minus sendData(). Example for ASCII written one byte per
		// character, boundary "xyz", name "a", no content type or transfer encoding: 7 + 40 + 4 +
		// 2 = 53 bytes, plus getLength().
		ByteArrayOutputStream overhead = new ByteArrayOutputStream();
		sendStart(overhead);
		sendDispositionHeader(overhead);
		sendContentTypeHeader(overhead);
		sendTransferEncodingHeader(overhead);
		sendEndOfHeader(overhead);
		sendCrlf(overhead);
		return overhead.size() + this.getLength();
	}

	/**
	 * Return a string representation of this object.
	 * @return A string representation of this object.
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return this.getName();
	}

	/**
	 * Write all parts and the last boundary to the specified output stream,
	 * using the default boundary.
	 *
	 * @param out
	 *            The output stream
	 * @param parts
	 *            The <tt>Parts</tt>
	 */
	private static void sendAll(OutputStream out, Part[] parts) {
		sendParts(out, parts, DEFAULT_BOUNDARY_BYTES);
	}

	/**
	 * Write all parts and the last boundary to the specified output stream.
	 *
	 * @param out
	 *            The output stream
	 * @param parts
	 *            The <tt>Parts</tt>
	 * @param partBoundary
	 *            The partBoundary as a byte array
	 *
	 * @throws java.io.IOException
	 *             If an I/O error occurs while writing the parts
	 */
	@SneakyThrows
	public static void sendParts(OutputStream out, Part[] parts,
								 byte[] partBoundary) {
		if (parts == null) {
			throw new IllegalArgumentException("Parts may not be null");
		}
		// The boundary is checked here but not in lengthOfParts.
		if ((partBoundary == null) || (partBoundary.length == 0)) {
			throw new IllegalArgumentException("partBoundary may not be empty");
		}
		// Each part keeps this boundary after the call returns. A null element throws
		// NullPointerException. An empty array writes only the closing delimiter.
		for (int i = 0; i < parts.length; i++) {
			// Set the boundary for each part
			parts[i].setPartBoundary(partBoundary);
			// Send the part
			parts[i].sendPart(out);
		}
		// Closing delimiter "--" + boundary + "--" + CRLF. lengthOfParts adds the same four
		// pieces.
		out.write(TWO_DASHES_BYTES);
		out.write(partBoundary);
		out.write(TWO_DASHES_BYTES);
		out.write(CRLF_BYTES);
	}

	/**
	 * Gets the length of all the parts and the last boundary.
	 *
	 * @param parts
	 *            The parts
	 *
	 * @return The total length
	 *
	 * @see #sendAll(java.io.OutputStream, Part[])
	 */
	private static long lengthOfParts(Part[] parts)
			throws IOException {
		return lengthOfParts(parts, DEFAULT_BOUNDARY_BYTES);
	}

	/**
	 * Gets the length of all the parts and the last boundary.
	 *
	 * @param parts
	 *            The parts
	 *
	 * @return The total length
	 *
	 * @see #sendParts(java.io.OutputStream, Part[], byte[])
	 */
	public static long lengthOfParts(Part[] parts, byte[] partBoundary)
			throws IOException {
		if (parts == null) {
			throw new IllegalArgumentException("Parts may not be null");
		}
		long total = 0;
		for (int i = 0; i < parts.length; i++) {
			// The boundary is set before measuring, so the overhead is counted with the boundary
			// that will actually be sent.
			parts[i].setPartBoundary(partBoundary);
			long l = parts[i].lengthOfPart();
			// One part of unknown length makes the total unknown. Later parts are neither measured
			// nor given the boundary.
			if (l < 0) {
				return -1;
			}
			total += l;
		}
		// Closing delimiter, matching sendParts. For an empty array and boundary "xyz", the total
		// is 2 + 3 + 2 + 2 = 9.
		total += TWO_DASHES_BYTES.length;
		total += partBoundary.length;
		total += TWO_DASHES_BYTES.length;
		total += CRLF_BYTES.length;
		return total;
	}
}
