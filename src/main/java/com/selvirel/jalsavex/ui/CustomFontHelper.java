/*
 * Applies a font, named by its asset path, to a TextView, either from the CustomFont XML attribute
 * or passed in directly. The font is loaded through FontCache, and the view's typeface stays
 * unchanged when the name is null or loading fails.
 */
package com.selvirel.jalsavex.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.selvirel.jalsavex.R;

public class CustomFontHelper {

    public static void setCustomFont(TextView textView, Context ctx, AttributeSet attrs) {
        TypedArray ta = ctx.obtainStyledAttributes(attrs, R.styleable.CustomFont);
        // Index 0 is the first CustomFont attribute; an unset one gives null.
        String customFont = ta.getString(0);
        setCustomFont(textView, customFont, ctx);
        ta.recycle();
    }

    public static void setCustomFont(TextView textView, String customFont, Context ctx) {
        if (customFont == null) {
            return;
        }

        Typeface tf = FontCache.get(customFont, ctx);
        if (tf != null) {
            textView.setTypeface(tf);
        }
    }
}
