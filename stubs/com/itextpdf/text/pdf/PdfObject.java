// Stand-in for iText 5's PDF object base class (com.itextpdf:itextpdf is AGPL, not used here).
package com.itextpdf.text.pdf;

public abstract class PdfObject {
}
