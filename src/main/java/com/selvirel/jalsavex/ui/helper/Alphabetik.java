/*
 * Draws a column of letters, splitting its height evenly among them, and turns touches into letter
 * picks. A touch or drag maps its y to a letter index, clamped to the ends, and calls the listener
 * only when that index changes. Lifting or cancelling resets that memory, so the next touch
 * reports again. setAlphabet swaps the letters that are drawn and picked.
 */
package com.selvirel.jalsavex.ui.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A to Z index. Touching or sliding over a letter reports it to the listener.
 */
public class Alphabetik extends View {

    public interface SectionIndexClickListener {
        void onItemClick(View view, int position, String character);
    }

    public String[] alphabet = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public SectionIndexClickListener listener;
    /**
     * Last letter index reported in the current gesture; -1 between gestures, so the first touch
     * of a gesture always reports.
     */
    public int lastPosition = -1;

    public Alphabetik(Context context) {
        this(context, null);
    }

    public Alphabetik(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void onSectionIndexClickListener(SectionIndexClickListener listener) {
        this.listener = listener;
    }

    public void setAlphabet(String[] alphabet) {
        this.alphabet = alphabet;
        // Triggers a redraw with the new letters; drawing and hit-testing both read the array's
        // length, so any number of letters is split evenly.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is twice the text size, e.g. 11sp at density 2 is 22 pixels, giving 44; the
        // height takes whatever the parent allows.
        int width = (int) (paint.getTextSize() * 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = (float) getHeight() / alphabet.length;
        float x = getWidth() / 2f;
        for (int i = 0; i < alphabet.length; i++) {
            // Subtracting half of descent plus ascent centres each glyph in its cell; e.g. a
            // height of 520 and 26 letters give 20-pixel cells centred at 10, 30 and so on.
            float y = cell * i + cell / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(alphabet[i], x, y, paint);
        }
    }

    /**
     * Letter index under y, clamped to the first and last letter.
     */
    public int positionAt(float y) {
        // Truncation picks the cell, e.g. y 515 of 520 gives 25.75, so index 25 (Z); drags above
        // or below the view clamp to the first or last letter.
        int position = (int) (y / getHeight() * alphabet.length);
        return Math.max(0, Math.min(alphabet.length - 1, position));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // Returning true for DOWN keeps the later MOVE and UP events coming to this view.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int position = positionAt(event.getY());
                if (position != lastPosition) {
                    lastPosition = position;
                    if (listener != null) {
                        listener.onItemClick(this, position, alphabet[position]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastPosition = -1;
                // Lifting reports a click, so accessibility services see the gesture as one.
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
