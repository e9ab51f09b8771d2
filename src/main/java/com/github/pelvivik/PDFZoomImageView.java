/*
 * Shows one page bitmap with pinch zoom and pan, built from three matrices. baseMatrix fits and
 * centres the drawable in the view, zoomMatrix holds the user's zoom and pan in view coordinates,
 * and drawMatrix is base followed by zoom, which applyMatrix sets on the view. resetZoom rebuilds
 * the base and clears the zoom whenever the drawable or the view size changes. Touches go first to
 * the ScaleGestureDetector, whose onScale updates scale and zoomMatrix; onTouchEvent then pans
 * with one finger while zoomed.
 */
package com.github.pelvivik;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Page image that fits the view and can be pinched to zoom (1x to MAX_SCALE) and dragged while
 * zoomed. At 1x it leaves touches to the pager so pages still swipe.
 */
public class PDFZoomImageView extends AppCompatImageView {
    public static final float MAX_SCALE = 4f;

    public final Matrix baseMatrix = new Matrix();
    public final Matrix zoomMatrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();
    /**
     * Total zoom factor on top of the fit, kept between 1 and MAX_SCALE; 1 means no zoom.
     */
    public float scale = 1f;
    /**
     * The last touch position, used to turn each move into a pan delta.
     */
    public float lastX, lastY;
    public ScaleGestureDetector scaleDetector;

    public PDFZoomImageView(Context context) {
        this(context, null);
    }

    public PDFZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type makes the view draw through setImageMatrix instead of its own
        // fitting.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The running scale is clamped first, then the step is recomputed from it. At
                // scale 3, a gesture factor of 1.5 would reach 4.5; it is clamped to 4 and the
                // matrix is scaled by 4/3, so scale and zoomMatrix stay in step.
                float newScale = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                factor = newScale / scale;
                scale = newScale;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                // Back at 1x, any leftover pan is dropped so the page sits centred again.
                if (scale == 1f) {
                    zoomMatrix.reset();
                }
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetZoom();
    }

    public void resetZoom() {
        scale = 1f;
        zoomMatrix.reset();
        baseMatrix.reset();
        Drawable drawable = getDrawable();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // Before layout the view size is 0, and drawables without an intrinsic size report -1. In
        // either case the base matrix stays the identity.
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // The fit keeps the whole page visible. A 600×800 page in a 1080×1920 view gives
            // min(1.8, 2.4) = 1.8, producing a 1080×1440 image shifted down by (1920 − 1440) / 2 =
            // 240 px.
            float fit = Math.min((float) viewWidth / drawable.getIntrinsicWidth(),
                    (float) viewHeight / drawable.getIntrinsicHeight());
            baseMatrix.postScale(fit, fit);
            baseMatrix.postTranslate((viewWidth - drawable.getIntrinsicWidth() * fit) / 2f,
                    (viewHeight - drawable.getIntrinsicHeight() * fit) / 2f);
        }
        applyMatrix();
    }

    public void applyMatrix() {
        drawMatrix.set(baseMatrix);
        // postConcat applies the zoom after the fit, so zoom and pan work in view pixels rather
        // than page pixels.
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // One-finger panning happens only while zoomed and not mid-pinch, so a pinch does
                // not also drag the page.
                if (scale > 1f && !scaleDetector.isInProgress()) {
                    zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyMatrix();
                }
                // The position is updated on every move, panned or not, so the next delta starts
                // from where the finger is now.
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        // While zoomed, or with two fingers down, the parent is told not to take the gesture, so
        // the pager does not swipe. At 1x with one finger, the parent may intercept and turn the
        // page.
        if (scale > 1f || event.getPointerCount() > 1) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
