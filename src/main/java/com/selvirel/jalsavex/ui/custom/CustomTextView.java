/*
 * Text view that, when inflated from a layout, applies a font from its XML attributes through
 * CustomFontHelper.
 */
package com.selvirel.jalsavex.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.selvirel.jalsavex.ui.CustomFontHelper;

/**
 * TextView whose typeface comes from the font asset named by its customFont attribute.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        // A view created in code has no attributes to read, so it keeps the default typeface.
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CustomFontHelper.setCustomFont(this, context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CustomFontHelper.setCustomFont(this, context, attrs);
    }
}
