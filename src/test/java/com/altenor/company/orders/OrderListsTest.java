package com.altenor.company.orders;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.altenor.company.R;
import com.altenor.company.fragment.PullToRefreshListFragment;
import com.altenor.company.response.GoodsOrderListResponse;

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
        assertEquals(12, ((GoodsOrderListResponse.DemandVo) online.getAdapter().getItem(0)).id);
        TextView state = row(online, 3).findViewById(R.id.item_state);
        assertEquals("待确认", state.getText().toString());

        // scrolling to the footer asks for page 2
        scrollToEnd(online);
        waitFor(() -> online.getAdapter().getCount() == 12);
        assertEquals(1, ((GoodsOrderListResponse.DemandVo) online.getAdapter().getItem(11)).id);
    }

    @Test
    public void confirmingAnOnlineOrderChangesItsState() throws Exception {
        showOrdersTab();
        PullToRefreshListFragment online = page(0);
        waitFor(() -> online.getAdapter().getCount() == 10);
        click(row(online, 3).findViewById(R.id.item_btn));
        clickDialog(R.id.bt_alert_left);
        waitFor(() -> ((GoodsOrderListResponse.DemandVo) online.getAdapter().getItem(9)).state == 5);
        assertEquals(5, demand(3).getIntValue("state"));
    }
}
