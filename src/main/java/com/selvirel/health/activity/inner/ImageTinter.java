/*
 * Recolours an ImageView's current drawable to the theme colour with SRC_IN, keeping its shape.
 */
package com.selvirel.health.activity.inner;

import android.graphics.PorterDuff;
import android.widget.ImageView;

public class ImageTinter {

    public static void setThemeColor(int themeColor, ImageView imgItem) {
        imgItem.getDrawable().setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
    }
}
