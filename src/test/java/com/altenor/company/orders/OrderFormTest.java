/*
 * Drives the order form end to end against the test server through the OrderScreens helpers. The
 * flows covered are creating an order, editing one, announcing to groups, confirming, and the
 * form's local rules. Each test opens the orders tab signed in, works the screens by clicks and
 * typed text, and follows every started activity with next or started. It then reads the server's
 * stored demand through demand, or reloads a list through page. The server starts with 18 demands,
 * so a newly created order gets id 19. Server refusals are staged by editing that live data after
 * a screen has opened.
 */
package com.altenor.company.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.altenor.company.R;
import com.altenor.company.activity.AnnounceOrderActivity;
import com.altenor.company.activity.CreateOrderActivity;
import com.altenor.company.activity.GoodsOwnerListActivity;
import com.altenor.company.activity.MainTabActivity;
import com.altenor.company.constants.AppEnvironment;
import com.altenor.company.fragment.PullToRefreshListFragment;
import com.altenor.company.response.GoodsOrderListResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderFormTest extends OrderScreens {

    @Test
    public void filledFormCreatesAnOrderThatTheOwnListShows() throws Exception {
        showOrdersTab();
        PullToRefreshListFragment own = page(1);
        // The own list's first load must be finished before the form opens, so that the later
        // count of 5 proves the new order was added.
        waitFor(() -> own.getAdapter().getCount() == 4);
        CreateOrderActivity form = openNewForm();
        fillForm(form);
        click(form, R.id.create_order);
        // The form opens the main tabs only after the server has accepted the order, so demand(19)
        // can be read right after.
        started(form, MainTabActivity.class);

        JSONObject created = demand(19);
        // Each stored value traces back to fillForm's picks: goods type option 0 stores category
        // 1, and weight "30" stores 30.0. The first owner in the list stores owner 3, and the load
        // city picker's default stores city 11. Time slot option index 0 stores 1 and index 1
        // stores 2, and balance option 0 stores settle type 1.
        assertEquals(1, created.getIntValue("categoryid"));
        assertEquals(30.0, created.getDoubleValue("ton"), 0);
        assertEquals(3, created.getIntValue("ownerid"));
        assertEquals(11, created.getIntValue("takecityid"));
        assertEquals(1, created.getIntValue("taketimeslot"));
        assertEquals(2, created.getIntValue("dumptimeslot"));
        assertEquals(1, created.getIntValue("settletype"));
        // Showing the online page and then the own page again makes the own page load anew, so it
        // picks up order 19.
        page(0);
        page(1);
        waitFor(() -> own.getAdapter().getCount() == 5);
        // Order 19 is row 0, which shows that the own list puts the newest order first.
        assertEquals(19, ((GoodsOrderListResponse.DemandVo) own.getAdapter().getItem(0)).id);
        String day = ((TextView) form.findViewById(R.id.input_load_s_time)).getText().toString();
        String shown = ((TextView) row(own, 19).findViewById(R.id.from_time)).getText().toString();
        // The list shows dates with dots where the form field uses dashes, so the field's day is
        // converted before matching. shown is the failure message.
        assertTrue(shown, shown.contains(day.replace('-', '.')));
    }

    @Test
    public void editingAnOwnOrderSavesItOnTheServerAndTheOwnListShowsIt() throws Exception {
        showOrdersTab();
        PullToRefreshListFragment own = page(1);
        click(row(own, 13).findViewById(R.id.item_btn));
        // peekNextStartedActivity leaves the intent in place, so next can still take it on the
        // following line. The row's button starts the form with intent_type 2.
        assertEquals(2, shadowOf(host).peekNextStartedActivity().getIntExtra("intent_type", 0));
        CreateOrderActivity form = next(host, CreateOrderActivity.class);
        loaded();
        type(form, R.id.goods_name, "无烟煤");
        type(form, R.id.goods_weight, "33");
        click(form, R.id.create_order);
        started(form, MainTabActivity.class);

        assertEquals("无烟煤", demand(13).getString("name"));
        assertEquals(33.0, demand(13).getDoubleValue("ton"), 0);
        // saved in place, not added
        assertEquals(18, server.getData().getJSONArray("demands").size());
        page(0);
        page(1);
        // Order 13 is at index 3, the last of the own list's four rows. The typed "33" comes back
        // from the server as 33.0.
        assertEquals("无烟煤", ((GoodsOrderListResponse.DemandVo) own.getAdapter().getItem(3)).name);
        assertEquals("总运量：33.0吨", text(row(own, 13), R.id.item_weight));
    }

    @Test
    public void formWithoutWeightShowsItsMessageAndSendsNothing() throws Exception {
        showOrdersTab();
        CreateOrderActivity form = openNewForm();
        // Only the goods type is chosen and the weight is left empty, so create_order stops at the
        // weight message.
        option(form, R.id.goods_type, 0);
        click(form, R.id.create_order);
        assertEquals("请输入货物重量", ShadowToast.getTextOfLatestToast());
        // Any request dialog is waited out before counting, so that a request sent late would
        // still show in the server's 18 demands.
        loaded();
        assertEquals(18, server.getData().getJSONArray("demands").size());
    }

    @Test
    public void createAndAnnounceReachesTheAnnounceScreenAndTheServer() throws Exception {
        showOrdersTab();
        CreateOrderActivity form = openNewForm();
        fillForm(form);
        // create_announce_order saves the order and then opens the announce screen, passing the
        // new id as a string extra.
        click(form, R.id.create_announce_order);
        AnnounceOrderActivity announce = started(form, AnnounceOrderActivity.class);
        assertEquals("19", announce.getIntent().getStringExtra("announce_item"));
        ListView groups = announce.findViewById(R.id.list_main);
        // Ticks the first and third group rows. The server's record of this choice is checked
        // below.
        click(groups.getChildAt(0));
        click(groups.getChildAt(2));
        click(announce, R.id.btn_complete);
        // bt_alert_left is the confirming button of the alert raised by btn_complete; after it the
        // screen goes back to the main tabs.
        clickDialog(R.id.bt_alert_left);
        started(announce, MainTabActivity.class);

        JSONObject announced = demand(19);
        assertEquals("0", announced.getString("scope"));
        assertEquals("1", announced.getString("asserttype1"));
        assertEquals("0", announced.getString("asserttype2"));
        assertEquals("3", announced.getString("asserttype3"));
        assertEquals(5, announced.getIntValue("state"));
    }

    @Test
    public void changingOnlyThePriceChangesTheServersPrice() throws Exception {
        showOrdersTab();
        PullToRefreshListFragment online = page(0);
        waitFor(() -> online.getAdapter().getCount() == 10);
        // Order 18 is the online list's order to publish, whose row button is its edit button.
        click(row(online, 18).findViewById(R.id.item_btn));
        CreateOrderActivity form = next(host, CreateOrderActivity.class);
        loaded();
        // The weight field is disabled for this order, so the price is the only value the test
        // changes.
        assertFalse(form.findViewById(R.id.goods_weight).isEnabled());
        type(form, R.id.announce_trans_price, "3500");
        click(form, R.id.create_order);
        started(form, MainTabActivity.class);
        // The price typed into announce_trans_price is stored on the server as budget.
        assertEquals(3500.0, demand(18).getDoubleValue("budget"), 0);
    }

    @Test
    public void draftOptionAndOwnerListRules() throws Exception {
        showOrdersTab();
        // leaving a new order keeps a draft, which the next new order restores
        CreateOrderActivity form = openNewForm();
        type(form, R.id.goods_weight, "25");
        click(form, R.id.title_left);
        clickDialog(R.id.bt_alert_left);
        assertTrue(form.isFinishing());
        form = openNewForm();
        assertEquals("25", ((TextView) form.findViewById(R.id.goods_weight)).getText().toString());

        // an option dialog confirmed without a choice does not take the last dialog's choice
        option(form, R.id.goods_type, 0);
        // The goods type dialog was just confirmed with index 0. This balance dialog is confirmed
        // without a tap on its grid, so the field must stay empty and not take index 0 from the
        // previous dialog.
        click(form, R.id.balance_style);
        clickDialog(R.id.btn_dialog_confirm);
        assertEquals("", ((TextView) form.findViewById(R.id.balance_style)).getText().toString());

        // back from the owner list returns nothing and leaves the owner empty
        click(form, R.id.goods_owner);
        GoodsOwnerListActivity owners = next(form, GoodsOwnerListActivity.class);
        // Back finishes the owner list with no result intent. receiveResult then hands the form
        // the owner list's result code with null data, as a return would.
        owners.onBackPressed();
        assertNull(shadowOf(owners).getResultIntent());
        shadowOf(form).receiveResult(owners.getIntent(), shadowOf(owners).getResultCode(), null);
        assertEquals("", ((TextView) form.findViewById(R.id.goods_owner)).getText().toString());
    }

    /** The announce screen, from the own list's announce button of order 13. */
    private AnnounceOrderActivity openAnnounce() {
        PullToRefreshListFragment own = page(1);
        // Waiting for all 4 rows makes sure row 13 exists before its announce button is drawn and
        // clicked.
        waitFor(() -> own.getAdapter().getCount() == 4);
        click(row(own, 13).findViewById(R.id.announce_btn));
        return next(host, AnnounceOrderActivity.class);
    }

    /** Order 3, waiting for confirmation, opened by a tap in the online list. */
    private CreateOrderActivity openToConfirm() {
        PullToRefreshListFragment online = page(0);
        // Order 3 is on the online list's second page, so the test scrolls first and waits for all
        // 14 rows.
        scrollToEnd(online);
        waitFor(() -> online.getAdapter().getCount() == 14);
        ListView list = list(online);
        // performItemClick takes the row view, the list position counted with header rows, and the
        // row id. Order 3 is adapter item 11, so the position is the header count plus 11.
        list.performItemClick(row(online, 3), list.getHeaderViewsCount() + 11, 11);
        CreateOrderActivity form = next(host, CreateOrderActivity.class);
        loaded();
        return form;
    }

    @Test
    public void announceAndConfirmFromTheLists() throws Exception {
        showOrdersTab();
        // the own list's announce button; the all box announces to every group
        AnnounceOrderActivity announce = openAnnounce();
        click(announce, R.id.ckb_main);
        click(announce, R.id.btn_complete);
        clickDialog(R.id.bt_alert_left);
        started(announce, MainTabActivity.class);
        assertEquals("1", demand(13).getString("scope"));
        // The all box stores scope 1 and asserttype2 2, unlike the per-group choice in the
        // create-and-announce test.
        assertEquals("2", demand(13).getString("asserttype2"));
        assertEquals(5, demand(13).getIntValue("state"));

        // a tap on an order to confirm opens it locked, and its confirm button confirms it
        CreateOrderActivity form = openToConfirm();
        assertFalse(form.findViewById(R.id.goods_weight).isEnabled());
        click(form, R.id.confirm_btn);
        clickDialog(R.id.bt_alert_left);
        started(form, MainTabActivity.class);
        assertEquals(5, demand(3).getIntValue("state"));
    }

    @Test
    public void announceOrConfirmTheServerRefusesShowsItsMessageAndStays() throws Exception {
        showOrdersTab();
        AnnounceOrderActivity announce = openAnnounce();
        // deleted meanwhile
        server.getData().getJSONArray("demands").remove(demand(13));
        click(announce, R.id.ckb_main);
        click(announce, R.id.btn_complete);
        clickDialog(R.id.bt_alert_left);
        // The server's message is shown as the toast, and the screen stays open for another try.
        waitFor(() -> "找不到编号为 13 的记录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(announce.isFinishing());

        CreateOrderActivity form = openToConfirm();
        // confirmed meanwhile
        demand(3).put("state", 5);
        click(form, R.id.confirm_btn);
        clickDialog(R.id.bt_alert_left);
        waitFor(() -> "该货单不在待确认状态".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
    }

    @Test
    public void formWhoseCategoriesFailedOpensNoOptionAndChecksItsRestoredDraft() throws Exception {
        showOrdersTab();
        CreateOrderActivity form = openNewForm();
        // Goods type and weight are set, then kept as a draft by leaving through title_left.
        option(form, R.id.goods_type, 0);
        type(form, R.id.goods_weight, "25");
        click(form, R.id.title_left);
        clickDialog(R.id.bt_alert_left);
        // HOST points at DEAD only while the new form opens, so that form's own requests fail and
        // later requests reach the server again.
        String live = AppEnvironment.HOST;
        AppEnvironment.HOST = PagedListTest.DEAD;
        form = openNewForm();
        AppEnvironment.HOST = live;

        // With no categories loaded, balance_style shows no option dialog, so the latest dialog is
        // still the same object.
        Dialog shown = ShadowDialog.getLatestDialog();
        click(form, R.id.balance_style);
        assertSame(shown, ShadowDialog.getLatestDialog());
        // The restored draft has goods type and weight, so the check stops at the missing owner.
        click(form, R.id.create_order);
        assertEquals("请选择货主", ShadowToast.getTextOfLatestToast());
    }
}
