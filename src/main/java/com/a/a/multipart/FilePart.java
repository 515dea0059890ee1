/*
 * Writes the bytes of a PartSource as one binary file part. sendDispositionHeader first lets the
 * superclass write its header and then adds a quoted filename taken from the source's name.
 * sendData copies the body from a new stream of the source. getLength returns the length the
 * source reports and does not count the stream.
 */
package com.a.a.multipart;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A part that sends the content of a PartSource as a file named after the source.
 */
public final class FilePart extends Part {
	private static final byte[] FILE_NAME_BYTES = Encoding.toBytes("; filename=");

	private final PartSource source;
	private final String contentType;

	public FilePart(PartSource source, String contentType) {
		this.source = source;
		this.contentType = contentType;
	}

	@Override
	public String getName() {
		return source.getName();
	}

	@Override
	public String getContentType() {
		return contentType;
	}

	@Override
	public String getCharSet() {
		return null;
	}

	@Override
	public String getTransferEncoding() {
		return "binary";
	}

	@Override
	protected void sendDispositionHeader(OutputStream out) throws IOException {
		super.sendDispositionHeader(out);
		// The result reads ; filename="name" after what super wrote. The name goes through
		// Encoding, so non-ASCII characters become replacement bytes.
		out.write(FILE_NAME_BYTES);
		out.write(QUOTE_BYTES);
		out.write(Encoding.toBytes(source.getName()));
		out.write(QUOTE_BYTES);
	}

	@Override
	protected void sendData(OutputStream out) throws IOException {
		InputStream in = source.createInputStream();
		try {
			// Copies in 4096-byte chunks until read returns -1, so the whole content is never held
			// in memory at once.
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
		} finally {
			// Closes the stream even when a write fails, because each call opens its own stream.
			in.close();
		}
	}

	@Override
	protected long getLength() {
		return source.getLength();
	}
}
