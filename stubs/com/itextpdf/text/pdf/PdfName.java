// Stand-in for iText 5's PDF name object (com.itextpdf:itextpdf is AGPL, not used here).
package com.itextpdf.text.pdf;

import java.nio.charset.StandardCharsets;

public class PdfName extends PdfObject {

    private final String name;

    public PdfName(String name) {
        this.name = name;
    }

    /** The name as written in a PDF file: a slash, then the name. */
    public byte[] getBytes() {
        // No #xx escaping here, unlike iText.
        return ("/" + name).getBytes(StandardCharsets.ISO_8859_1);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PdfName && ((PdfName) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
