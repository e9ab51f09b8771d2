/*
 * Sets each tab's label from the RxNorm titles list when a TabLayoutMediator configures its tabs.
 */
package app.jalsavex.ui;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.selvirel.jalsavex.fragment.api2.RxNorm;

public final class TabTitleConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final RxNorm rxNorm;

    public TabTitleConfigurator(RxNorm rxNorm) {
        this.rxNorm = rxNorm;
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // The tab position indexes the titles list directly, so there must be at least as many
        // titles as tabs.
        tab.setText(this.rxNorm.titles.get(i));
    }

}
