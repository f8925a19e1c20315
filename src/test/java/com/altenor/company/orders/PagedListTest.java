/*
 * Tests the paging rules beneath the orders tab's lists: a row tap opening the detail screen, a
 * short page with no footer, and a pull replacing rows. It also covers retry after a failed first
 * page, a failed later page and a failed refresh. Failures come from pointing AppEnvironment.HOST
 * at DEAD, and the saved host is put back before each retry. The order of these switches decides
 * which request fails.
 */
package com.altenor.company.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.altenor.company.R;
import com.altenor.company.activity.OrderTransDetailActivity;
import com.altenor.company.constants.AppEnvironment;
import com.altenor.company.fragment.PullToRefreshListFragment;
import com.altenor.company.response.GoodsOrderListResponse;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The paged-list rules the order lists rest on, in the main tabs' orders tab: the online list has
 * 14 demands (pages of 10), the own list 4.
 */
@RunWith(RobolectricTestRunner.class)
public class PagedListTest extends OrderScreens {

    /** Nothing listens there, so every request to it fails. */
    static final String DEAD = "127.0.0.1:1";

    /**
     * The demand id at adapter position i, leaving out the list's header row.
     */
    private static int id(PullToRefreshListFragment page, int i) {
        return ((GoodsOrderListResponse.DemandVo) page.getAdapter().getItem(i)).id;
    }

    @Test
    public void rowTapOpensDetailShortPageEndsAndPullReplacesRows() throws Exception {
        showOrdersTab();
        // a row tap skips the library's header row: position 3 is demand 12 (state 7)
        list(page(0)).performItemClick(null, 3, 3);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderTransDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The detail screen gets the order's id as goods_order_item.
        assertEquals(12, opened.getIntExtra("goods_order_item", 0));

        // the own list's 4 orders are a short page: the paging adapter keeps no footer row
        PullToRefreshListFragment own = page(1);
        assertEquals(4, own.getAdapter().getCount());
        // Under the ListView's header wrapper, the paging adapter also counts exactly 4 rows, with
        // no footer row added.
        assertEquals(4, ((HeaderViewListAdapter) list(own).getAdapter()).getWrappedAdapter().getCount());

        // a pull loads the first page again and replaces the rows
        server.getData().getJSONArray("demands").remove(demand(16));
        own.onRefresh((PullToRefreshListView) own.getView().findViewById(R.id.product_list));
        waitForRequests();
        assertEquals(3, own.getAdapter().getCount());
        assertEquals(15, id(own, 0));
        // Index 0 is 15 and index 2 is 13, so the refreshed rows replace the old ones instead of
        // being appended to them.
        assertEquals(13, id(own, 2));
    }

    @Test
    public void failedPagesShowRetryAndRetryLoadsThatPage() throws Exception {
        signIn();
        String live = AppEnvironment.HOST;
        // HOST points at DEAD before the tab opens, so the very first page load fails.
        AppEnvironment.HOST = DEAD;
        openOrdersTab();
        PullToRefreshListFragment online = page(0);
        View retry = online.getView().findViewById(R.id.errorview_container);
        View rows = online.getView().findViewById(R.id.product_list);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, rows.getVisibility());

        AppEnvironment.HOST = live;
        // The retry view's click starts the page load again; waitForRequests waits until that
        // request finishes.
        retry.performClick();
        waitForRequests();
        assertEquals(10, online.getAdapter().getCount());
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(View.VISIBLE, rows.getVisibility());

        // a failed later page keeps the rows and shows the failed footer; its tap asks for that page again
        AppEnvironment.HOST = DEAD;
        scrollToEnd(online);
        waitForRequests();
        ListView list = list(online);
        // The footer is the child after the 10 loaded rows, and it shows the failure text once
        // page 2 fails.
        waitFor(() -> "加载失败，点击重试".equals(footer(list, 10).getText().toString()));
        assertEquals(View.GONE, retry.getVisibility());
        AppEnvironment.HOST = live;
        footer(list, 10).performClick();
        waitForRequests();
        assertEquals(14, online.getAdapter().getCount());
        // Index 10 is order 4, the first row of page 2, so the retry asked for page 2 and did not
        // restart at page 1.
        assertEquals(4, id(online, 10));
    }

    @Test
    public void retryAfterAFailedRefreshLoadsTheFirstPageAgain() throws Exception {
        showOrdersTab();
        PullToRefreshListFragment online = page(0);
        scrollToEnd(online);
        waitForRequests();
        assertEquals(14, online.getAdapter().getCount());

        String live = AppEnvironment.HOST;
        AppEnvironment.HOST = DEAD;
        // The refresh fails with DEAD as host, and the 14 rows already shown stay in place.
        online.onRefresh((PullToRefreshListView) online.getView().findViewById(R.id.product_list));
        waitForRequests();
        scrollToEnd(online);
        ListView list = list(online);
        // The footer after the 14 kept rows shows the failure text.
        waitFor(() -> "加载失败，点击重试".equals(footer(list, 14).getText().toString()));
        AppEnvironment.HOST = live;
        footer(list, 14).performClick();
        waitForRequests();
        // The retry loads page 1 again: orders 18 down to 5 replace the 14 rows.
        assertEquals(10, online.getAdapter().getCount());
        assertEquals(18, id(online, 0));
        assertEquals(5, id(online, 9));
    }

    /** The paging adapter's footer row, after the library's header row and the given rows. */
    private static TextView footer(ListView list, int rows) {
        // getChildAt counts only laid-out children, so the first visible position is subtracted.
        // With 1 header row, 10 rows and the list scrolled to position 3, the child index is 1 +
        // 10 - 3 = 8.
        return (TextView) list.getChildAt(list.getHeaderViewsCount() + rows - list.getFirstVisiblePosition());
    }
}
