/*
 * Draws one five-pointed star that fits the view's smaller side, first in light gray and then,
 * clipped from the left edge, in gold over the share of the width given by filled. onSizeChanged
 * rebuilds the star path at each resize and onDraw reuses it. Every setter goes through setFill,
 * which stores the value and calls invalidate so the next draw shows it.
 */
package com.ratingdialog.simple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * One star of a rating bar: empty, filled, or filled from the left up to a fraction.
 */
public class PartialView extends View {
    public final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path star = new Path();
    /**
     * 0 empty, 1 full, in between partly filled.
     */
    public float filled;

    public PartialView(Context context) {
        super(context);
        emptyPaint.setColor(Color.LTGRAY);
        filledPaint.setColor(Color.rgb(0xFF, 0xB3, 0x00));
    }

    public void setFilled() {
        setFill(1f);
    }

    public void setEmpty() {
        setFill(0f);
    }

    /**
     * Fills the fractional part of rating, e.g. 2.5 fills half the star; a whole rating fills it
     * all.
     */
    public void setPartialFilled(float rating) {
        // The remainder keeps the sign of rating: 3.0 gives 0, which becomes a full star, while
        // -0.5 gives -0.5, which onDraw treats as empty.
        float fraction = rating % 1;
        setFill(fraction == 0f ? 1f : fraction);
    }

    public void setFill(float fill) {
        filled = fill;
        invalidate();
    }

    public float getFilled() {
        return filled;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        star.reset();
        float cx = w / 2f;
        float cy = h / 2f;
        // Both radii come from the smaller side, so the star is never clipped by the view. For 100
        // by 80 the outer radius is 40 and the inner one is 16.
        float outer = Math.min(w, h) / 2f;
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // The ten corners lie 36 degrees apart, starting straight up at minus 90 degrees, and
            // even steps take the outer radius. For 100 by 80 the first corner is (50, 0).
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(star, emptyPaint);
        if (filled > 0f) {
            canvas.save();
            // The clip width scales with filled: 0.5 on a 100 px view paints the left 50 px gold,
            // and values of 1 or more paint the whole star.
            canvas.clipRect(0, 0, getWidth() * filled, getHeight());
            canvas.drawPath(star, filledPaint);
            canvas.restore();
        }
    }
}
