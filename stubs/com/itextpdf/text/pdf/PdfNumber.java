// Stand-in for iText 5's PDF number object (com.itextpdf:itextpdf is AGPL, not used here).
package com.itextpdf.text.pdf;

public class PdfNumber extends PdfObject {

    private final double value;

    public PdfNumber(double value) {
        this.value = value;
    }

    public int intValue() {
        return (int) value;
    }

    @Override
    public String toString() {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf((float) value);
    }
}
