// Stand-in for iText 5's PDF dictionary object (com.itextpdf:itextpdf is AGPL, not used here).
package com.itextpdf.text.pdf;

import java.util.LinkedHashMap;

public class PdfDictionary extends PdfObject {

    private final LinkedHashMap<PdfName, PdfObject> entries = new LinkedHashMap<>();

    public void put(PdfName key, PdfObject value) {
        // Keeps nulls; iText's put removes the key.
        entries.put(key, value);
    }

    public PdfObject get(PdfName key) {
        return entries.get(key);
    }
}
