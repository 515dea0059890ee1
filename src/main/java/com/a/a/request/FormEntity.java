/*
 * Builds a multipart/form-data HTTP body around a single FilePart. Each instance draws a random
 * 32-character boundary and puts it in the Content-Type header. It then passes the part and the
 * boundary to Part's static helpers, which measure and write the body. writeTo streams the body to
 * the caller, while getContent first builds the whole body in memory.
 */
package com.a.a.request;

import com.sdk.client.model.FileSource;
import com.a.a.multipart.FilePart;
import com.a.a.multipart.Part;
import com.a.a.multipart.PartSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import org.apache.http.entity.AbstractHttpEntity;

/**
 * A multipart/form-data body holding one part made from a PartSource.
 */
public class FormEntity extends AbstractHttpEntity {
    /**
     * 64 characters that may appear in a boundary. 32 random picks from them make one boundary.
     */
    private static final char[] BOUNDARY_CHARS =
            "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    private final FileSource source;
    private final Part[] parts;
    private final byte[] boundary;

    public FormEntity(FileSource source, PartSource part, String contentType) {
        this.source = source;
        this.parts = new Part[] {new FilePart(part, contentType)};
        StringBuilder str = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < 32; i++) {
            str.append(BOUNDARY_CHARS[random.nextInt(BOUNDARY_CHARS.length)]);
        }
        // Every boundary character is ASCII, so the bytes match the header text under the usual
        // default charsets.
        this.boundary = str.toString().getBytes();
        setContentType("multipart/form-data; boundary=" + str);
    }

    @Override
    public boolean isRepeatable() {
        // Repeatable because FilePart opens a new stream from its source each time the body is
        // written.
        return true;
    }

    @Override
    public long getContentLength() {
        try {
            return Part.lengthOfParts(parts, boundary);
        } catch (IOException e) {
            // A negative length tells HttpClient that the length is unknown.
            return -1;
        }
    }

    @Override
    public InputStream getContent() throws IOException {
        // The whole body is written into memory here, so large sources take that much heap.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeTo(out);
        return new ByteArrayInputStream(out.toByteArray());
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        Part.sendParts(out, parts, boundary);
    }

    @Override
    public boolean isStreaming() {
        return false;
    }
}
