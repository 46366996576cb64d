/*
 * Tab selection listener whose three callbacks are all empty, so selecting, leaving or reselecting
 * a home tab triggers nothing beyond the tab layout's own handling.
 */
package listeners;

import com.google.android.material.tabs.TabLayout;

/** Home tabs: setupWithViewPager already moves the pager with the selected tab, so nothing more is done here. */
public final class HomeTabSelectedListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
