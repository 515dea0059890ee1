package com.a.a.request;

import com.sdk.client.model.FileSource;
import com.a.a.multipart.ByteArrayPart;

/**
 * A form entity that uses a single byte array as the request body.
 */
public final class BinaryEntity extends FormEntity {
    private FileSource source;
    private String name;
    private byte mode;

    public BinaryEntity(FileSource source, String name, byte[] data) {
        // The whole byte array becomes one part named name, sent as application/octet-stream.
        super(source, new ByteArrayPart(name, ByteData.wrap(data)), "application/octet-stream");
    }
}
