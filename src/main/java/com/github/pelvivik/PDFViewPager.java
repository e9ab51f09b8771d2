/*
 * A ViewPager that can page vertically by handing its stock horizontal logic touch events with X
 * and Y exchanged. In vertical mode it also installs FadePageTransformer, which cancels the
 * horizontal slide and moves pages along Y instead, and it turns off overscroll. The orientation
 * comes from the swipe_orientation XML attribute or from setSwipeOrientation.
 */
package com.github.pelvivik;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class PDFViewPager extends ViewPager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public int swipeOrientation;

    // Swaps the X and Y coordinates so vertical swipes are handled as horizontal ones
    public final MotionEvent swapAxes(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();

        float x = event.getX();
        float y = event.getY();
        // Each coordinate is rescaled to the other axis. On a 1000 by 2000 view, a touch at (100,
        // 500) becomes (250, 200). The event is changed in place and returned.
        float swappedX = (y / height) * width;
        float swappedY = (x / width) * height;
        event.setLocation(swappedX, swappedY);
        return event;
    }

    public PDFViewPager(Context context) {
        super(context);
        swipeOrientation = HORIZONTAL;
    }


    public PDFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reading the XML attribute defaults to HORIZONTAL when swipe_orientation is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PDFViewPager);
        swipeOrientation = a.getInteger(R.styleable.PDFViewPager_swipe_orientation, HORIZONTAL);
        a.recycle();
        if (swipeOrientation == VERTICAL) {
            setPageTransformer(true, new FadePageTransformer());
            setOverScrollMode(OVER_SCROLL_NEVER);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (swipeOrientation == VERTICAL) {
            return super.onTouchEvent(swapAxes(event));
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (swipeOrientation == VERTICAL) {
            MotionEvent swapped_event = swapAxes(event);
            boolean intercepted = super.onInterceptTouchEvent(swapped_event);
            // Swapping a second time restores the original coordinates: (250, 200) maps back to
            // (100, 500). Child views therefore still see the real touch position after
            // interception is checked.
            swapAxes(event);
            return intercepted;
        }
        return super.onInterceptTouchEvent(event);
    }

    public void setSwipeOrientation(int swipeOrientation) {
        // Only 0 and 1 are accepted, and any other value throws.
        if (swipeOrientation != HORIZONTAL && swipeOrientation != VERTICAL) {
            throw new IllegalStateException("Swipe Orientation can be either CustomViewPager.HORIZONTAL or CustomViewPager.VERTICAL");
        }
        this.swipeOrientation = swipeOrientation;
        if (swipeOrientation == VERTICAL) {
            setPageTransformer(true, new FadePageTransformer());
            setOverScrollMode(OVER_SCROLL_NEVER);
        }
    }


    public static final class FadePageTransformer implements ViewPager.PageTransformer {

    @Override
    public final void transformPage(@NonNull View view, float position) {
            // A page more than one page away from the current one is hidden.
            if (position < -1.0F) {
                view.setAlpha(0.0F);
            } else if (position <= 1.0F) {
                view.setAlpha(1.0F);
                // Translating X by minus position times width cancels the pager's own horizontal
                // offset. The Y translation then slides the page vertically: at position 0.5 on a
                // 1000 by 2000 page, X shifts by -500 and Y by 1000.
                view.setTranslationX(view.getWidth() * -position);
                view.setTranslationY(view.getHeight() * position);
            } else {
                view.setAlpha(0.0F);
            }

        }
    }
}
