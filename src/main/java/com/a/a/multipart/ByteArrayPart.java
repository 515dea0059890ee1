/*
 * Wraps a name and a byte array as a PartSource: the length is the array's length, and the content
 * is read through a new stream on each request.
 */
package com.a.a.multipart;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Source of parts based on a byte array
 *
 */
public final class ByteArrayPart implements PartSource {


    private String name;
    private byte[] data;

    public ByteArrayPart(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }

    @Override
    public final long getLength() {
        // Dereferences the stored array, so a ByteArrayPart built with null data throws
        // NullPointerException here.
        return data.length;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final InputStream createInputStream() {
        // Each call returns a new stream positioned at the start, so the bytes can be read
        // repeatedly. The array is stored without copying, so later changes to it appear in new
        // streams.
        return new ByteArrayInputStream(this.data);
    }
}
