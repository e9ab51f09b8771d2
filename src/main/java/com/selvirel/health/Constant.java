/*
 * Builds rounded-rectangle backgrounds for the health screens and converts dp to pixels with the
 * system display metrics.
 */
package com.selvirel.health;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

/**
 * Shared look of the health screens' buttons and description boxes.
 */
public class Constant {

    /**
     * A new rounded rectangle in color each call, so no two views share one drawable. outline
     * false fills it with color (the main buttons); true gives a white box with a color border
     * (reset buttons and description boxes).
     */
    public static Drawable getShapeDrawable(boolean outline, int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // 8 dp of corner radius, which is 16 px at density 2.
        shape.setCornerRadius(dp(8));
        if (outline) {
            shape.setColor(Color.WHITE);
            // The cast truncates: at density 2.625 the 2 dp stroke is 5.25 px and becomes 5.
            shape.setStroke((int) dp(2), color);
        } else {
            shape.setColor(color);
        }
        return shape;
    }

    public static float dp(float value) {
        // Resources.getSystem gives the device's system metrics, so no Context is needed for the
        // conversion.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().getDisplayMetrics());
    }
}
