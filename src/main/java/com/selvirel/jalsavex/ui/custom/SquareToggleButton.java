/*
 * Toggle button kept square by measuring its height with the width's constraints.
 */
package com.selvirel.jalsavex.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

/**
 * ToggleButton as tall as it is wide.
 */
public class SquareToggleButton extends ToggleButton {

    public SquareToggleButton(Context context) {
        super(context);
    }

    public SquareToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec twice makes the height follow the width's rules, e.g. an exact
        // width of 48 pixels gives a height of 48 pixels.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
