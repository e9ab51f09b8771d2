/*
 * Renders PDFs on the host JVM with PDFBox in place of the platform PdfRenderer. The renderer
 * shadow loads the whole file into one PDDocument and answers page counts from it. openPage builds
 * a real Page, whose constructor is routed to ShadowPage, and ShadowPage reaches the document
 * through the renderer's shadow. Sizes come from each page's crop box. Only closing the renderer
 * releases the document; closing a page does nothing.
 */
package com.selvirel.pillfindel;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Host stand-in for android.graphics.pdf.PdfRenderer and its Page, which Robolectric, the host
 * here, lacks: Apache PDFBox reads the file behind the descriptor and draws its pages. Registered
 * in robolectric.properties (shadows=) for every run.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    @RealObject
    public PdfRenderer realRenderer;
    public PDDocument document;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // The descriptor is read from its current position to the end, and the bytes are parsed in
        // memory.
        document = Loader.loadPDF(new FileInputStream(input.getFileDescriptor()).readAllBytes());
    }

    @Implementation
    protected int getPageCount() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // The Page constructor is called reflectively with realRenderer as its owner, so the new
        // page's shadow can find this renderer.
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                from(PdfRenderer.class, realRenderer), from(int.class, index));
    }

    @Implementation
    protected void close() {
        try {
            document.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        public ShadowPdfRenderer renderer;
        public int index;
        public PDRectangle box;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            // Shadow.extract returns the ShadowPdfRenderer of the owning renderer, which holds the
            // loaded document.
            this.renderer = Shadow.extract(renderer);
            this.index = index;
            // The crop box is in PDF points, and the width and height getters truncate it; for
            // example, 612.7 becomes 612.
            box = this.renderer.document.getPage(index).getCropBox();
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            return (int) box.getWidth();
        }

        @Implementation
        protected int getHeight() {
            return (int) box.getHeight();
        }

        /** Draws the page over the bitmap's pixels, scaled to fill it. */
        @Implementation
        protected void render(Bitmap destination, Rect clip, Matrix transform, int mode) {
            int width = destination.getWidth();
            int height = destination.getHeight();
            int[] pixels = new int[width * height];
            // The bitmap's current pixels are copied in first, so the page is drawn over what the
            // bitmap already holds.
            destination.getPixels(pixels, 0, width, 0, 0, width, height);
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            image.setRGB(0, 0, width, height, pixels, 0, width);
            Graphics2D graphics = image.createGraphics();
            // The transparent background only affects clearing the image; the page itself is drawn
            // on top of the copied pixels.
            graphics.setBackground(new Color(0, true));
            try {
                // Each axis is scaled separately to fill the bitmap; for example, a
                // 1224-pixel-wide bitmap over a 612-point page gives a scale of 2.0, and the page
                // may stretch. clip, transform and mode are ignored.
                new PDFRenderer(renderer.document).renderPageToGraphics(index, graphics,
                        width / box.getWidth(), height / box.getHeight());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            graphics.dispose();
            // The drawn pixels are written back into the destination bitmap.
            image.getRGB(0, 0, width, height, pixels, 0, width);
            destination.setPixels(pixels, 0, width, 0, 0, width, height);
        }

        @Implementation
        protected void close() {
        }
    }
}
