/*
 * Describes the data of one part to FilePart. getName is used both as the part's name and as its
 * file name. createInputStream is called each time the part is written, and FilePart closes the
 * stream it gets.
 */
package com.a.a.multipart;

import java.io.IOException;
import java.io.InputStream;

/**
 * The name, length and content of the data a part sends.
 */
public interface PartSource {
    long getLength();

    String getName();

    /**
     * @return a new stream over the whole content
     */
    InputStream createInputStream() throws IOException;
}
