/*
 * Listens to the order tab ViewPager. When page 0 or 1 is selected, it refreshes the matching
 * entry of the fragment's fragments list with reload(true). Scroll callbacks do nothing.
 */
package com.altenor.company.fragment;

import android.support.v4.view.ViewPager;

/**
 * Reloads one of the first two tab pages in onPageSelected.
 */
class OrderTabPageChangeListener implements ViewPager.OnPageChangeListener {

    final OrderTabFragment fragment;

    OrderTabPageChangeListener(OrderTabFragment orderTabFragment) {
        this.fragment = orderTabFragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    // Reloads the selected page's list once its view exists.
    @Override
    public void onPageSelected(int position) {
        // Both branches require entries 0 and 1 to be ClickablePullToRefreshListFragment, or the
        // cast throws. Positions above 1 trigger no reload.
        if (position == 0) {
            // The null listView check skips a page whose list has not been set up yet.
            if (((ClickablePullToRefreshListFragment) fragment.fragments.get(position)).listView != null) {
                ((ClickablePullToRefreshListFragment) fragment.fragments.get(position)).reload(true);
            }
        } else if (position == 1) {
            if (((ClickablePullToRefreshListFragment) fragment.fragments.get(position)).listView != null) {
                ((ClickablePullToRefreshListFragment) fragment.fragments.get(position)).reload(true);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

}
