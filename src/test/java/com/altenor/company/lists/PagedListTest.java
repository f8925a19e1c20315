package com.altenor.company.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.altenor.company.R;
import com.altenor.company.ServerTestBase;
import com.altenor.company.activity.BaseActivity;
import com.altenor.company.activity.OrderTransDetailActivity;
import com.altenor.company.fragment.PGoodsOrderFragment;
import com.altenor.company.response.GoodsOrderListResponse;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import server.CompanyServer;

/**
 * The paged list as the order tab runs it: the online goods-order list (12 demands, pages of 10)
 * loaded with reload(true), the way the tab's page listener loads it.
 */
@RunWith(RobolectricTestRunner.class)
public class PagedListTest extends ServerTestBase {

    public static class Host extends BaseActivity {
        final PGoodsOrderFragment list = new PGoodsOrderFragment();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            getSupportFragmentManager().beginTransaction().add(R.id.activity_content, list).commitNow();
        }
    }

    private Host host;

    private Host open() {
        // the user scrolls by touch, so no row is selected and kept in view
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        host = Robolectric.buildActivity(Host.class).setup().get();
        host.list.reload(true);
        // the empty list's footer has already asked for page 1 on the first layout; both replies
        // are in once the loading dialog closes
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return host;
    }

    private List<?> rows() {
        return host.list.getAdapter().getData();
    }

    private ListView inner() {
        return ((PullToRefreshListView) host.findViewById(R.id.product_list)).getRefreshableView();
    }

    private int id(int row) {
        return ((GoodsOrderListResponse.DemandVo) rows().get(row)).id;
    }

    /** Scrolls to the list's last row, as the user does; laying out the footer asks for the next page. */
    private void scrollToEnd() {
        // first lets the list lay out what it was given, as the screen does before the user scrolls
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ListView list = inner();
        for (int i = 0; i < 10; i++) {
            list.scrollListBy(list.getHeight());
        }
        waitFor(() -> true);
    }

    /** The paging adapter's footer row, after the library's header row and the rows. */
    private TextView footer(ListView list) {
        return (TextView) list.getChildAt(list.getHeaderViewsCount() + rows().size() - list.getFirstVisiblePosition());
    }

    @Test
    public void firstPageReplacesLaterPageAppendsShortPageEnds() throws Exception {
        signIn();
        open();
        waitFor(() -> rows().size() == 10);
        assertEquals(12, id(0));
        assertEquals(3, id(9));

        scrollToEnd();
        waitFor(() -> rows().size() == 12);
        assertEquals(2, id(10));
        assertEquals(1, id(11));
        // the short page ends loading more: the paging adapter keeps no footer row after the 12 rows
        assertEquals(12, ((HeaderViewListAdapter) inner().getAdapter()).getWrappedAdapter().getCount());

        host.list.reload(true);
        waitFor(() -> rows().size() == 10);
        assertEquals(3, id(9));

        // a row tap skips the library's header row: position 1 is demand 12 (state 7)
        assertSame(rows().get(0), inner().getItemAtPosition(1));
        inner().performItemClick(null, 1, 1);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderTransDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(12, opened.getIntExtra("goods_order_item", 0));
    }

    @Test
    public void failedPagesShowRetryAndRetryLoadsThatPage() throws Exception {
        signIn();
        int port = server.getPort();
        server.stop();
        open();
        View retry = host.findViewById(R.id.errorview_container);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, host.findViewById(R.id.product_list).getVisibility());

        server = CompanyServer.start(port);
        signIn();
        retry.performClick();
        waitFor(() -> rows().size() == 10);
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.product_list).getVisibility());

        // a failed later page keeps the rows and shows the failed footer; its tap asks for that page again
        server.stop();
        scrollToEnd();
        ListView list = inner();
        waitFor(() -> footer(list).getText().toString().equals("加载失败，点击重试"));
        assertEquals(View.GONE, retry.getVisibility());
        server = CompanyServer.start(port);
        signIn();
        footer(list).performClick();
        waitFor(() -> rows().size() == 12);
        assertEquals(2, id(10));
    }
}
