/*
 * A navigation bar item view for the rail. It supplies the rail's margin and layout resource ids,
 * and after the normal measure it can raise its height when the height spec is unspecified. Width
 * and its measured state are always kept as the superclass measured them.
 */
package app.navrail;

import android.content.Context;

import androidx.annotation.DimenRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.android.material.R;
import com.google.android.material.navigation.NavigationBarItemView;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class NavigationRailItemView extends NavigationBarItemView {

  public NavigationRailItemView(@NonNull Context context) {
    super(context);
  }

  @Override
  @DimenRes
  public int getItemDefaultMarginResId() {
    return R.dimen.mtrl_navigation_rail_icon_margin;
  }

  @Override
  @LayoutRes
  public int getItemLayoutResId() {
    return R.layout.mtrl_navigation_rail_item;
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // With an unspecified height, take at least the requested size.
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    if (heightMode == MeasureSpec.UNSPECIFIED) {
      // For example, a measured height of 56 and a spec size of 72 give 72. With an unspecified
      // mode, resolveSizeAndState returns that size unchanged.
      int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
      maxHeight = Math.max(getMeasuredHeight(), maxHeight);
      setMeasuredDimension(
              getMeasuredWidthAndState(),
              resolveSizeAndState(maxHeight, heightMeasureSpec, 0));
    }

  }
}
