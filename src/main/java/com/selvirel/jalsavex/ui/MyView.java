/*
 * Draws one string centered in the padded content area, with an optional drawable stretched over
 * that same area on top. Styled attributes set the string, color, text size and drawable.
 * updateTextMetrics then copies size and color into the shared TextPaint and caches the string
 * width and font bottom that onDraw uses to place the text. The string, color and dimension
 * setters rerun that step, so the cached metrics follow each change.
 */
package com.selvirel.jalsavex.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.selvirel.jalsavex.R;

/**
 * A simple View with a methods for manipulating the drawn values.
 */
public class MyView extends View {
    public String exampleString;
    public int exampleColor = Color.RED;
    public float exampleDimension = 0;
    public Drawable exampleDrawable;

    public TextPaint textPaint;
    public float textWidth;
    public float textBottom;

    public MyView(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public MyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, defStyleAttr);
    }

    /**
     * Attributes are read by index within R.styleable.MyView: 0 color, 1 dimension, 2 drawable, 3
     * string. A missing color or dimension keeps the field default (red, 0), and a missing string
     * is empty.
     */
    public final void initAttributes(AttributeSet attrs, int defStyleAttr) {

        TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.MyView, defStyleAttr, 0);

        // The empty fallback keeps a null string out of measureText and drawText.
        exampleString = a.hasValue(3) ? a.getString(3) : "";
        exampleColor = a.getColor(
                0,
                exampleColor);
        // Use getDimensionPixelSize or getDimensionPixelOffset when dealing with
        // values that should fall on pixel boundaries.
        exampleDimension = a.getDimension(
                1,
                exampleDimension);

        if (a.hasValue(2)) {
            exampleDrawable = a.getDrawable(
                    2);
            // Registering this view as callback lets the drawable ask it to redraw, for example
            // while animating.
            exampleDrawable.setCallback(this);
        }

        a.recycle();

        // Set up a default TextPaint object
        textPaint = new TextPaint();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.LEFT);

        // Update TextPaint and text measurements from attributes
        updateTextMetrics();
    }

    /**
     * Needs textPaint to exist, so initAttributes builds it before the first call; any change to
     * size or string must pass through here for the width to match.
     */
    public final void updateTextMetrics() {
        textPaint.setTextSize(exampleDimension);
        textPaint.setColor(exampleColor);
        textWidth = textPaint.measureText(exampleString);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // bottom is the font's lowest extent below the baseline, a positive value.
        textBottom = fontMetrics.bottom;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        int contentWidth = getWidth() - paddingLeft - paddingRight;
        // Text x centers the cached width, and y puts the baseline half a font bottom below the
        // middle. Example: a 200 by 100 view with 10 padding all round, textWidth 60 and
        // textBottom 6 gives x = 10 + (180 - 60) / 2 = 70 and y = 10 + (80 + 6) / 2 = 53.
        int contentHeight = getHeight() - paddingTop - paddingBottom;

        // Draw the text.
        canvas.drawText(exampleString,
                paddingLeft + (contentWidth - textWidth) / 2,
                paddingTop + (contentHeight + textBottom) / 2,
                textPaint);

        // Draw the example drawable on top of the text.
        if (exampleDrawable != null) {
            // The drawable fills the whole content box and is drawn after the text, so it covers
            // the text wherever it is opaque.
            exampleDrawable.setBounds(paddingLeft, paddingTop,
                    paddingLeft + contentWidth, paddingTop + contentHeight);
            exampleDrawable.draw(canvas);
        }
    }

    public String getExampleString() {
        return exampleString;
    }

    public void setExampleString(String exampleString) {
        this.exampleString = exampleString;
        updateTextMetrics();
    }

    public int getExampleColor() {
        return exampleColor;
    }

    public void setExampleColor(int exampleColor) {
        this.exampleColor = exampleColor;
        updateTextMetrics();
    }

    public float getExampleDimension() {
        return exampleDimension;
    }

    public void setExampleDimension(float exampleDimension) {
        this.exampleDimension = exampleDimension;
        updateTextMetrics();
    }

    public Drawable getExampleDrawable() {
        return exampleDrawable;
    }

    /**
     * Only stores the drawable: unlike in initAttributes, it is not given this view as callback,
     * and no text metrics change.
     */
    public void setExampleDrawable(Drawable exampleDrawable) {
        this.exampleDrawable = exampleDrawable;
    }
}
