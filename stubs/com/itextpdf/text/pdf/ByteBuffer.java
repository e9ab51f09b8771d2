// Stand-in for iText 5's growable byte buffer (com.itextpdf:itextpdf is AGPL, not used here).
package com.itextpdf.text.pdf;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class ByteBuffer {

    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public ByteBuffer append(byte[] data) {
        bytes.write(data, 0, data.length);
        return this;
    }

    /** Appends the string as PDF text: one byte per character. */
    public ByteBuffer append(String text) {
        return append(text.getBytes(StandardCharsets.ISO_8859_1));
    }

    @Override
    public String toString() {
        return new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
    }
}
