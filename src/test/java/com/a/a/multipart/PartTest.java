/*
 * Tests the multipart writer. Part.sendParts must emit exactly as many bytes as Part.lengthOfParts
 * predicts, in the expected form-data layout. Both must refuse a null or empty boundary and a null
 * part array with IllegalArgumentException.
 */
package com.a.a.multipart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.junit.Test;

public class PartTest {
    private static final byte[] BOUNDARY = "xyz".getBytes();

    @Test
    public void sendPartsWritesAsManyBytesAsLengthOfPartsCounts() throws Exception {
        Part[] parts = {new FilePart(new ByteArrayPart("a.png", new byte[] {9, 8}), "image/png"),
                new FilePart(new ByteArrayPart("b", new byte[0]), null)};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Part.sendParts(out, parts, BOUNDARY);
        assertEquals(out.size(), Part.lengthOfParts(parts, BOUNDARY));
        // In ISO-8859-1 the bytes 9 and 8 print as a tab and a backspace. A part with a null
        // content type gets no Content-Type line, and the stream ends with the closing boundary.
        assertEquals("--xyz\r\nContent-Disposition: form-data; name=\"a.png\"; filename=\"a.png\"\r\n"
                + "Content-Type: image/png\r\nContent-Transfer-Encoding: binary\r\n\r\n\t\b\r\n"
                + "--xyz\r\nContent-Disposition: form-data; name=\"b\"; filename=\"b\"\r\n"
                + "Content-Transfer-Encoding: binary\r\n\r\n\r\n--xyz--\r\n", out.toString("ISO-8859-1"));

        // With no parts only the closing line remains: "--xyz--\r\n" is 2 + 3 + 2 + 2 = 9 bytes.
        assertEquals(9, Part.lengthOfParts(new Part[0], BOUNDARY));
        PartSource unknown = new PartSource() {
            public long getLength() {
                return -1;
            }

            public String getName() {
                return "u";
            }

            public InputStream createInputStream() {
                return new ByteArrayInputStream(new byte[0]);
            }
        };
        // A source reporting length -1 makes the total -1, even next to a part of known length.
        assertEquals(-1, Part.lengthOfParts(new Part[] {parts[0], new FilePart(unknown, null)}, BOUNDARY));
    }

    @Test
    public void nullOrEmptyBoundaryAndNullPartsAreRefused() throws Exception {
        Part[] parts = {new FilePart(new ByteArrayPart("a", new byte[1]), null)};
        Runnable[] calls = {
                () -> Part.sendParts(new ByteArrayOutputStream(), parts, null),
                () -> Part.sendParts(new ByteArrayOutputStream(), parts, new byte[0]),
                () -> Part.sendParts(new ByteArrayOutputStream(), null, BOUNDARY),
        };
        for (Runnable call : calls) {
            try {
                call.run();
                // fail() throws AssertionError, which this catch does not take, so a call that
                // returns normally fails the test.
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
        try {
            Part.lengthOfParts(null, BOUNDARY);
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("null"));
        }
    }
}
