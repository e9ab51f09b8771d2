// Stand-in for material's NavigationRailView (material; its inset flags are private; the build leaves the jar's class
// out): a view with its two inset flags.
package com.google.android.material.navigationrail;

import android.content.Context;
import android.widget.FrameLayout;

public class NavigationRailView extends FrameLayout {
    public Boolean paddingTopSystemWindowInsets;
    public Boolean paddingBottomSystemWindowInsets;

    public NavigationRailView(Context context) {
        super(context);
    }
}
