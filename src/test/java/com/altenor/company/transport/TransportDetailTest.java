/*
 * Opens the transport detail of an order under Robolectric against the local test server, signed
 * in before each test, and checks its list of grabs and the screens it leads to. The list is a
 * PullToRefreshListView, and the helpers read its inner ListView through the adapter: header views
 * are skipped so row i is the i-th grab, and the fragment's own header sits at adapter position 1.
 * Rows are drawn with getView on demand, so each check sees the adapter's current data after a
 * reload. Navigation is checked by building the next activity from the intent the previous one
 * recorded. Order 5 is still open with four grabs; order 9 is finished.
 */
package com.altenor.company.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.altenor.company.R;
import com.altenor.company.ServerTestBase;
import com.altenor.company.activity.CarOwnerOrderDetailActivity;
import com.altenor.company.activity.DriverOrderDetailActivity;
import com.altenor.company.activity.OrderDetailActivity;
import com.altenor.company.activity.OrderTransDetailActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TransportDetailTest extends ServerTestBase {

    @Before
    public void signInFirst() throws Exception {
        // Signing in first gives every request a user key.
        signIn();
    }

    /** The transport detail as the order lists open it: the order's id as an int. */
    private static Activity openOrder(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderTransDetailActivity.class);
        // The id goes in as an int under goods_order_item, as the order lists send it.
        intent.putExtra("goods_order_item", id);
        Activity activity = Robolectric.buildActivity(OrderTransDetailActivity.class, intent).setup().get();
        // The header showing the same number means the detail request has come back and the list
        // is filled.
        waitFor(() -> String.valueOf(id).equals(text(header(activity), R.id.order_num)));
        return activity;
    }

    /** Builds the next screen the app started, from the intent it started it with. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Reads the given activity's shadow, so only starts made by that screen are seen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static ListView list(Activity activity) {
        // getRefreshableView is the inner ListView whose adapter carries the headers and footers.
        return ((PullToRefreshListView) activity.findViewById(R.id.product_list)).getRefreshableView();
    }

    /** The fragment's own header, after the list library's one. */
    private static View header(Activity activity) {
        // Position 0 is the list library's header, so the fragment's header is at 1; with a null
        // convertView a fresh view is inflated on each call.
        return list(activity).getAdapter().getView(1, null, list(activity));
    }

    private static View row(Activity activity, int i) {
        ListView list = list(activity);
        // Adding getHeaderViewsCount skips every header, so i counts grabs from 0.
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
    }

    private static int rows(Activity activity) {
        ListView list = list(activity);
        // getCount includes headers and footers, so both are taken off: 7 items with 2 headers and
        // 1 footer give 4 rows.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static void clickRow(Activity activity, int i) {
        ListView list = list(activity);
        int position = list.getHeaderViewsCount() + i;
        // performItemClick needs the adapter position and id, so the grab index is shifted past
        // the headers as in row().
        list.performItemClick(row(activity, i), position, list.getAdapter().getItemId(position));
    }


    @Test
    public void orderShowsGrabsAndAgreeingOneChangesItsState() {
        Activity activity = openOrder(5);
        assertEquals("钢材", text(header(activity), R.id.goods_type));
        assertEquals("4个", text(header(activity), R.id.order_count));
        // newest grab first: 4 refused, 3 agreed, 2 and 1 pending
        assertEquals(4, rows(activity));
        // Row 2 is grab 2, still pending, so its agree and refuse bar shows; row 1, already
        // agreed, has none.
        assertEquals("2", text(row(activity, 2), R.id.order_num));
        assertEquals("待审核", text(row(activity, 2), R.id.order_state));
        assertEquals(View.VISIBLE, row(activity, 2).findViewById(R.id.deal_layout).getVisibility());
        assertEquals(View.GONE, row(activity, 1).findViewById(R.id.deal_layout).getVisibility());

        // Agreeing changes only that grab: row 2 turns agreed while row 3, grab 1, stays pending.
        row(activity, 2).findViewById(R.id.agree).performClick();
        waitFor(() -> "已同意".equals(text(row(activity, 2), R.id.order_state)));
        assertEquals(View.GONE, row(activity, 2).findViewById(R.id.deal_layout).getVisibility());
        assertEquals("待审核", text(row(activity, 3), R.id.order_state));
    }

    @Test
    public void stoppingTheGrabHidesTheStopButton() {
        Activity activity = openOrder(5);
        View stop = header(activity).findViewById(R.id.stop_btn);
        assertEquals(View.VISIBLE, stop.getVisibility());

        stop.performClick();
        // The button hides only after the stop request succeeds, and the toast confirms it.
        waitFor(() -> stop.getVisibility() == View.GONE);
        assertEquals("停止抢单成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void grabShowsItsWaybillsAndAWaybillItsTimeline() {
        Activity order = openOrder(5);
        clickRow(order, 1); // grab 3, agreed, with three waybills
        CarOwnerOrderDetailActivity grab = next(order, CarOwnerOrderDetailActivity.class);
        // The grab screen loads its own data, so the test waits until its header shows grab 3.
        waitFor(() -> "3".equals(text(header(grab), R.id.order_num)));
        assertEquals("钱师傅", text(header(grab), R.id.car_owner_name));
        assertEquals("13700000002", text(header(grab), R.id.car_owner_phone));
        assertEquals("32吨", text(header(grab), R.id.trans_weight));
        assertEquals(3, rows(grab));
        // Row 2, the last of three, is waybill 1, already finished.
        assertEquals("1", text(row(grab, 2), R.id.order_num));
        assertEquals("已完成", text(row(grab, 2), R.id.order_state));
        // rebuilt, as on rotation, the screen shows one list, of the same grab
        CarOwnerOrderDetailActivity rebuilt = Robolectric.buildActivity(CarOwnerOrderDetailActivity.class, grab.getIntent())
                .setup().recreate().get();
        waitFor(() -> "3".equals(text(header(rebuilt), R.id.order_num)));
        // getChildCount counts the lists in the container; after recreate() it must be 1.
        assertEquals(1, ((ViewGroup) rebuilt.findViewById(R.id.driver_order_list)).getChildCount());

        // The original grab screen is used again; rebuilt served only the rotation check.
        clickRow(grab, 2);
        DriverOrderDetailActivity waybill = next(grab, DriverOrderDetailActivity.class);
        // The waybill screen has no list header, so its fields are read from the whole window.
        assertEquals("1", text(waybill.getWindow().getDecorView(), R.id.order_num));
        ListView timeline = waybill.findViewById(R.id.time_line);
        List<String> times = new ArrayList<>();
        // Each timeline line is read as title and time, newest first, from waybill done back to
        // waybill created.
        for (int i = 0; i < timeline.getAdapter().getCount(); i++) {
            View line = timeline.getAdapter().getView(i, null, timeline);
            times.add(text(line, R.id.time_title) + " " + text(line, R.id.time));
        }
        assertEquals("[运单完成 2024-05-12 10:00:00, 卸货完成 2024-05-12 09:00:00, 发车 2024-05-11 16:30:00,"
                + " 装货完成 2024-05-11 16:00:00, 到达装货地 2024-05-11 15:00:00, 司机接单 2024-05-11 13:00:00,"
                + " 运单生成 2024-05-11 12:40:00]", times.toString());
        // a later row drawn in the first row's reused view looks like the other later rows
        View reused = timeline.getAdapter().getView(1, timeline.getAdapter().getView(0, null, timeline), timeline);
        // view_up visible and the c_919191 title colour are the later-row look; the first row's
        // look must not carry over into a reused view.
        assertEquals(View.VISIBLE, reused.findViewById(R.id.view_up).getVisibility());
        assertEquals(waybill.getColor(R.color.c_919191), ((TextView) reused.findViewById(R.id.time_title)).getCurrentTextColor());
    }

    @Test
    public void headerOpensTheOrderDetail() {
        Activity order = openOrder(5);
        // order_detail_layout in the header opens the order's full detail, where each field
        // carries its label, and the owner's name and phone are joined by a space.
        header(order).findViewById(R.id.order_detail_layout).performClick();
        OrderDetailActivity detail = next(order, OrderDetailActivity.class);
        View content = detail.getWindow().getDecorView();
        assertEquals("货物：热轧卷板", text(content, R.id.goods_name));
        assertEquals("货主：唐山钢铁 13900000002", text(content, R.id.goods_owner));
        assertEquals("装货地址：唐山市路北区钢城路2号", text(content, R.id.load_add));
        assertEquals("卸货时间：2024-05-14 08:00:00至2024-05-16 18:00:00", text(content, R.id.unload_time));
        assertEquals("结算方式：银行转账", text(content, R.id.balance_style));
        assertEquals("结算备注：到货付款", text(content, R.id.balance_remark));
    }

    @Test
    public void refusingAGrabAndTheHeaderOfAFinishedOrder() {
        Activity open = openOrder(5);
        // Row 3 is grab 1, still pending on the open order 5.
        row(open, 3).findViewById(R.id.refuse).performClick();
        waitFor(() -> "已拒绝".equals(text(row(open, 3), R.id.order_state)));

        Activity done = openOrder(9);
        // The header switches by order state: a finished order hides the stop button, shows the
        // completion block with its amount, and its grabs have no agree or refuse bar.
        View header = header(done);
        assertEquals(View.GONE, header.findViewById(R.id.stop_btn).getVisibility());
        assertEquals(View.VISIBLE, header.findViewById(R.id.complete_layout).getVisibility());
        assertEquals("660元", text(header, R.id.loss_weight_price));
        assertEquals(View.GONE, row(done, 0).findViewById(R.id.deal_layout).getVisibility());
    }
}
