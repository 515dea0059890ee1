/*
 * wrap returns the very array it receives, so later changes to that array show in the part that
 * holds it.
 */
package com.a.a.request;

/**
 * Byte arrays handed to parts as they are, without a copy.
 */
final class ByteData {
    static byte[] wrap(byte[] data) {
        return data;
    }
}
