/*
 * Checks what the orders tab's two lists draw and load against the test server's demands. It
 * covers row texts and buttons by order state, the second page loaded on scroll, a refresh
 * redrawing a shown row, and confirming from a row's button. Rows are drawn with the inherited row
 * and text helpers, and the server's data is changed through demand between loads.
 */
package com.altenor.company.orders;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.altenor.company.R;
import com.altenor.company.fragment.PullToRefreshListFragment;
import com.altenor.company.response.GoodsOrderListResponse;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderListsTest extends OrderScreens {

    @Test
    public void onlineListShowsServerOrdersAndLoadsNextPage() throws Exception {
        showOrdersTab();
        PullToRefreshListFragment online = page(0);
        waitFor(() -> online.getAdapter().getCount() == 10);
        // The online list puts the newest order first, so order 18 is row 0.
        assertEquals(18, ((GoodsOrderListResponse.DemandVo) online.getAdapter().getItem(0)).id);
        // an order to publish offers edit and announce
        View toPublish = row(online, 18);
        assertEquals("待发布", text(toPublish, R.id.item_state));
        assertEquals("编辑", text(toPublish, R.id.item_btn));
        assertEquals(View.VISIBLE, toPublish.findViewById(R.id.announce_btn).getVisibility());
        // the grabs waiting for review, counted once
        assertEquals("2单等待审核", text(row(online, 5), R.id.bottom_right));

        // scrolling to the footer asks for page 2
        scrollToEnd(online);
        waitFor(() -> online.getAdapter().getCount() == 14);
        // Page 2 appends the last 4 of the 14 rows. Order 1 ends the list at index 13.
        assertEquals(1, ((GoodsOrderListResponse.DemandVo) online.getAdapter().getItem(13)).id);
        assertEquals("待确认", text(row(online, 3), R.id.item_state));
    }

    @Test
    public void pulledRowOfAnOrderWithoutTimeEndsShowsNoTimes() throws Exception {
        showOrdersTab();
        PullToRefreshListFragment online = page(0);
        ListView list = list(online);
        assertEquals("装货时间：2024.06.21至2024.06.22", text(row(list, 0), R.id.from_time));
        assertEquals("卸货时间：2024.06.24至2024.06.25", text(row(list, 0), R.id.to_time));
        // the pull redraws the shown row in its old view
        demand(18).remove("endtaketime");
        demand(18).remove("enddumptime");
        // onRefresh is called directly with the pull view, as a pull gesture would call it.
        online.onRefresh((PullToRefreshListView) online.getView().findViewById(R.id.product_list));
        waitForRequests();
        // Both time texts become empty rather than keeping the dates the reused view showed
        // before.
        assertEquals("", text(row(list, 0), R.id.from_time));
        assertEquals("", text(row(list, 0), R.id.to_time));
    }

    @Test
    public void confirmingAnOnlineOrderChangesItsState() throws Exception {
        showOrdersTab();
        PullToRefreshListFragment online = page(0);
        scrollToEnd(online);
        waitFor(() -> online.getAdapter().getCount() == 14);
        // Order 3 is on page 2, so its row exists only after scrolling. Its row button raises the
        // confirm alert.
        click(row(online, 3).findViewById(R.id.item_btn));
        clickDialog(R.id.bt_alert_left);
        // a confirmed order reloads the list's first page
        waitFor(() -> online.getAdapter().getCount() == 10);
        assertEquals(5, demand(3).getIntValue("state"));
    }
}
