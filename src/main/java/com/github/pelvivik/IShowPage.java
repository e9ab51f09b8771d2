/*
 * Single-method contract through which a viewer asks for page bitmaps by index.
 */
package com.github.pelvivik;

import android.graphics.Bitmap;

/**
 * Renders one page of the open document; null when index is past the last page.
 */
public interface IShowPage {
    Bitmap showPage(int index);
}
