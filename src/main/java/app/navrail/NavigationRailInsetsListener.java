/*
 * Adds window insets to a navigation rail's padding. The top and bottom only take the system bar
 * insets when the rail's per-edge flag allows it. The start side always takes the left or right
 * system window inset, depending on layout direction. The padding is updated in place on the
 * initial padding object and then applied to the view.
 */
package app.navrail;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.navigationrail.NavigationRailView;

public final class NavigationRailInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
  public final NavigationRailView railView;

  public NavigationRailInsetsListener(NavigationRailView railView) {
    this.railView = railView;
  }

  // Adds the system bar insets to the top, bottom and start padding where the rail applies them.
  @NonNull
  @Override
  public WindowInsetsCompat onApplyWindowInsets(
          View view, @NonNull WindowInsetsCompat insets, @NonNull ViewUtils.RelativePadding initialPadding) {
    // A null per-edge flag falls back to the rail's fitsSystemWindows setting. A non-null flag
    // overrides it either way.
    if (railView.paddingTopSystemWindowInsets != null
            ? railView.paddingTopSystemWindowInsets
            : ViewCompat.getFitsSystemWindows(railView)) {
      initialPadding.top += insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
    }
    if (railView.paddingBottomSystemWindowInsets != null
            ? railView.paddingBottomSystemWindowInsets
            : ViewCompat.getFitsSystemWindows(railView)) {
      initialPadding.bottom += insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
    }
    boolean isRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    // In right-to-left layouts the start edge is on the right, so the right inset is used;
    // otherwise the left one is.
    int sideInset = isRtl ? insets.getSystemWindowInsetRight() : insets.getSystemWindowInsetLeft();
    // Unlike top and bottom, the start inset is added with no flag check.
    initialPadding.start += sideInset;
    initialPadding.applyToView(view);
    // The insets are returned unconsumed, so they stay available to other handlers.
    return insets;
  }
}
