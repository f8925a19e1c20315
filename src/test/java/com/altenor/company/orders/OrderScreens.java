/*
 * Drives the orders tab and the order form the way a user does, on top of the inherited test
 * server helpers. openOrdersTab sets host and tab, and page, openNewForm and the tests read both
 * fields, so showOrdersTab or openOrdersTab must run first. Most steps idle the main looper, or
 * poll with waitFor, so that the app's posted work and requests finish before the next step looks.
 * The activities the app starts are followed by taking their intents from the shadow of the
 * starting activity and building them with Robolectric.
 */
package com.altenor.company.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.altenor.company.R;
import com.altenor.company.ServerTestBase;
import com.altenor.company.activity.BaseActivity;
import com.altenor.company.activity.MainTabActivity;
import com.altenor.company.activity.CreateOrderActivity;
import com.altenor.company.activity.GoodsOwnerListActivity;
import com.altenor.company.fragment.OrderTabFragment;
import com.altenor.company.fragment.PullToRefreshListFragment;
import com.altenor.company.response.GoodsOrderListResponse;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The orders tab and the order form as a user drives them (test helper). */
abstract class OrderScreens extends ServerTestBase {

    /**
     * The main tabs activity opened by openOrdersTab; started screens are read from its shadow.
     */
    BaseActivity host;
    /**
     * The orders tab fragment found in host; its view holds the pager and the title button.
     */
    OrderTabFragment tab;

    /** The fragment of this type that the main tabs host. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(BaseActivity host, Class<T> type) {
        // Only host's top-level fragments are searched. The first one of the type is returned, and
        // none throws.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type);
    }

    /** The orders tab, as the main tabs open it, signed in. */
    void showOrdersTab() throws Exception {
        signIn();
        openOrdersTab();
    }

    /** Opens the main tabs on the orders tab and waits for the online list's first load. */
    void openOrdersTab() {
        // the user works the screen by touch, so no row is selected and kept in view on scrolling
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // The target_tab extra selects the orders tab. setup runs the activity through create,
        // start and resume.
        host = Robolectric.buildActivity(MainTabActivity.class, new Intent().putExtra("target_tab", "order_manager")).setup().get();
        // Idling lets the fragment transactions run, so the tab exists when it is searched for.
        shadowOf(Looper.getMainLooper()).idle();
        tab = shown(host, OrderTabFragment.class);
        waitForRequests();
    }

    /** Shows the list page at index (0 online, 1 own) and waits for the load its showing starts. */
    PullToRefreshListFragment page(int index) {
        ((ViewPager) tab.getView().findViewById(R.id.detail_viewpager)).setCurrentItem(index);
        // Changing the page posts work that starts the page's load, so the looper is idled before
        // waiting for requests.
        shadowOf(Looper.getMainLooper()).idle();
        waitForRequests();
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            // The pager adapter tags its fragments with names ending in ':' and the position, so
            // index 1 matches a tag ending in ":1".
            if (f.getTag().endsWith(":" + index)) {
                return (PullToRefreshListFragment) f;
            }
        }
        throw new AssertionError("no page " + index);
    }

    /** Scrolls to the list's end, as the user does; laying out the footer asks for the next page. */
    static void scrollToEnd(PullToRefreshListFragment page) {
        // first lets the list lay out what it was given, as the screen does before the user scrolls
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ListView list = list(page);
        // Twenty steps of 300 pixels move 6000 pixels in all, enough to bring the footer into the
        // layout.
        for (int i = 0; i < 20; i++) {
            list.scrollListBy(300);
        }
        // Runs the work that laying out the footer posted, including the request for the next
        // page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of the order with this id, drawn as the list draws it. */
    static View row(PullToRefreshListFragment page, int id) {
        // The row is found by order id, not by position. getView is called with no view to reuse,
        // so the row is drawn fresh from the adapter.
        for (int i = 0; i < page.getAdapter().getCount(); i++) {
            if (((GoodsOrderListResponse.DemandVo) page.getAdapter().getItem(i)).id == id) {
                return page.getAdapter().getView(i, null, list(page));
            }
        }
        throw new AssertionError("no row " + id);
    }

    /**
     * Returns the live JSONObject from the server's data, not a copy. A put or remove on it
     * changes what the server sends next. It returns null when no demand has the id.
     */
    JSONObject demand(int id) {
        for (Object d : server.getData().getJSONArray("demands")) {
            if (((JSONObject) d).getIntValue("id") == id) {
                return (JSONObject) d;
            }
        }
        return null;
    }

    /** Waits for the screen the app starts next. */
    static <T extends Activity> T started(Activity from, Class<T> type) {
        // peek leaves the intent in place for next. If an intent for another class is next in
        // line, the condition stays false.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null
                && shadowOf(from).peekNextStartedActivity().getComponent() != null
                && shadowOf(from).peekNextStartedActivity().getComponent().getClassName().equals(type.getName()));
        return next(from, type);
    }

    static void click(View v) {
        // Idling after the click runs what the click posted, such as dialogs and activity starts.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /**
     * Looks the id up in the dialog shown last, so it must be called after the dialog it targets
     * has been shown.
     */
    static void clickDialog(int id) {
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent, so each started screen can be followed only
        // once. The started class must match type, or the test fails with the intent in its
        // message.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the form from the tab's title button and waits for its lists. */
    CreateOrderActivity openNewForm() {
        // title_right is the tab's button that starts a new order form.
        click(tab.getView().findViewById(R.id.title_right));
        CreateOrderActivity form = next(host, CreateOrderActivity.class);
        loaded();
        return form;
    }

    /** Waits until the requests' loading dialog has closed. */
    static void loaded() {
        // True when no dialog has ever been shown or when the latest one is hidden; only the
        // latest dialog is looked at.
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Picks the option at index in the form's option dialog and confirms it. */
    static void option(CreateOrderActivity form, int field, int index) {
        click(form, field);
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = (GridView) dialog.findViewById(R.id.gridView);
        // The grid gets no view, and the index serves as both position and id. confirm then
        // applies the chosen option.
        grid.performItemClick(null, index, index);
        clickDialog(R.id.btn_dialog_confirm);
    }

    static void pickerOk(CreateOrderActivity form, int field) {
        click(form, field);
        // The form's pickers are AlertDialogs, and the positive button accepts the value they open
        // with.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Sets the text directly, with no key events.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Fills every required field of a new order through the form's own pickers. */
    void fillForm(CreateOrderActivity form) {
        option(form, R.id.goods_type, 0);
        type(form, R.id.goods_weight, "30");
        click(form, R.id.goods_owner);
        // The form asks for the owner list for a result. The test builds that activity from the
        // same intent, taps its first owner, and hands the result back with receiveResult, as a
        // return would.
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        GoodsOwnerListActivity owners = Robolectric.buildActivity(GoodsOwnerListActivity.class, asked).setup().get();
        ListView ownerList = owners.findViewById(R.id.owner_list);
        waitFor(() -> ownerList.getAdapter().getCount() > 0);
        ownerList.performItemClick(null, 0, 0);
        shadowOf(form).receiveResult(asked, shadowOf(owners).getResultCode(), shadowOf(owners).getResultIntent());
        // The first owner's phone filled into the form shows that the result was applied.
        assertEquals("0531-6600003", ((TextView) form.findViewById(R.id.pgone)).getText().toString());
        // City and date pickers are accepted at whatever they open with; only the option dialogs
        // are given indexes.
        pickerOk(form, R.id.load_city);
        type(form, R.id.load_add, "中山路8号");
        pickerOk(form, R.id.input_load_s_time);
        pickerOk(form, R.id.input_load_e_time);
        option(form, R.id.load_time_l, 0);
        pickerOk(form, R.id.unload_city);
        type(form, R.id.unload_address, "东坝");
        pickerOk(form, R.id.input_unload_s_time);
        pickerOk(form, R.id.input_unload_e_time);
        option(form, R.id.unload_time_l, 1);
        type(form, R.id.announce_trans_price, "120");
        type(form, R.id.goods_price, "800");
        type(form, R.id.loss_percent, "0.5");
        option(form, R.id.balance_style, 0);
    }
}
