/*
 * Checks two navigation-rail pieces under a Material Components theme: the item view's margin
 * resource and measured size, and the insets listener that adds system-bar insets to a view's
 * padding according to the rail's flags. The listener works on a RelativePadding of start, top,
 * end and bottom. Which side inset is added to start therefore depends on the view's layout
 * direction.
 */
package app.navrail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.R;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.navigationrail.NavigationRailView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationRailTest {

    /**
     * Material Components views check for a Material theme, so the application context is wrapped
     * in one.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);

    @Test
    public void itemViewTakesAtLeastTheRequestedHeight() {
        NavigationRailItemView item = new NavigationRailItemView(context);
        assertEquals(R.dimen.mtrl_navigation_rail_icon_margin, item.getItemDefaultMarginResId());
        // With an unspecified height the requested 500 is used as is, and the exact width of 100
        // is kept.
        item.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(500, MeasureSpec.UNSPECIFIED));
        assertEquals(500, item.getMeasuredHeight());
        assertEquals(100, item.getMeasuredWidth());
        // An exact height is obeyed even when it is smaller, giving 30.
        item.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(30, MeasureSpec.EXACTLY));
        assertEquals(30, item.getMeasuredHeight());
    }

    @Test
    public void insetsListenerPadsByTheRailsFlags() {
        NavigationRailView rail = new NavigationRailView(context);
        NavigationRailInsetsListener listener = new NavigationRailInsetsListener(rail);
        // System bars inset by 10 on the left, 20 on top, 30 on the right and 40 on the bottom.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(10, 20, 30, 40)).build();

        // top asked for, bottom left to fitsSystemWindows (off); start is the left edge
        rail.paddingTopSystemWindowInsets = true;
        View view = new View(context);
        ViewUtils.RelativePadding padding = new ViewUtils.RelativePadding(1, 2, 3, 4);
        // The listener returns the same insets object it was given.
        assertSame(insets, listener.onApplyWindowInsets(view, insets, padding));
        // Top padding 2 plus the 20 top inset gives 22, and the bottom keeps its own 4.
        assertEquals(22, view.getPaddingTop());
        assertEquals(4, view.getPaddingBottom());
        // Start padding 1 plus the 10 left inset gives 11.
        assertEquals(11, view.getPaddingStart());

        // top refused, bottom by fitsSystemWindows; right to left the start is the right edge
        rail.paddingTopSystemWindowInsets = false;
        rail.setFitsSystemWindows(true);
        View rtl = new View(context) {
            @Override
            public int getLayoutDirection() {
                return LAYOUT_DIRECTION_RTL;
            }
        };
        ViewUtils.RelativePadding rtlPadding = new ViewUtils.RelativePadding(1, 2, 3, 4);
        listener.onApplyWindowInsets(rtl, insets, rtlPadding);
        // Here the results are read from the RelativePadding itself: top stays 2, bottom 4 plus 40
        // is 44, and start 1 plus the 30 right inset is 31.
        assertEquals(2, rtlPadding.top);
        assertEquals(44, rtlPadding.bottom);
        assertEquals(31, rtlPadding.start);
    }
}
