// Stand-in for iText 5's PDF array object (com.itextpdf:itextpdf is AGPL, not used here).
package com.itextpdf.text.pdf;

import java.util.ArrayList;
import java.util.List;

public class PdfArray extends PdfObject {

    private final List<PdfObject> items = new ArrayList<>();

    public PdfArray(float[] values) {
        for (float value : values) {
            items.add(new PdfNumber(value));
        }
    }

    @Override
    public String toString() {
        return items.toString();
    }
}
