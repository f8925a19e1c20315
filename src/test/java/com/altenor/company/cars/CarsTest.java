/*
 * Drives the car manager screen against the local server. Each test signs in, opens the screen
 * from the personal centre's row as a user would, and waits for the first loads. The screen's
 * ViewPager holds three pages: all cars in groups, received requests and sent invites. page finds
 * a fragment by its class and tapTab switches pages by touching the tab strip. Tests act on rows,
 * then wait for the reloaded list to show the new state text and check the latest toast; the last
 * test edits the server's data between loading and acting so that the server answers with its
 * refusal messages.
 */
package com.altenor.company.cars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.altenor.company.R;
import com.altenor.company.ServerTestBase;
import com.altenor.company.activity.CarManagerActivity;
import com.altenor.company.activity.InviteCarActivity;
import com.altenor.company.activity.MainTabActivity;
import com.altenor.company.fragment.ManagerCarFragment;
import com.altenor.company.fragment.PullToRefreshListFragment;
import com.altenor.company.fragment.ReceiveApplyCarManagerFragment;
import com.altenor.company.fragment.SendInviteFragment;
import com.altenor.company.views.IndicateTab;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CarsTest extends ServerTestBase {

    /**
     * The car manager each test acts on, built in openCarManager from the intent that the personal
     * centre started.
     */
    private CarManagerActivity manager;

    @Before
    public void openCarManager() throws Exception {
        // as on a device where the user has allowed storage, so BaseActivity asks for nothing
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signIn();
        // the main tabs as the app starts them, then the personal centre's "car management" row
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class).putExtra("target_tab", "order_manager")).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        // Running the looper commits the tab switch, so the personal centre fragment exists when
        // it is looked up by tag on the next line.
        shadowOf(Looper.getMainLooper()).idle();
        main.getSupportFragmentManager().findFragmentByTag("per_center").getView().findViewById(R.id.ll_rely_company).performClick();
        // Robolectric only records the started intent, so the activity is built here from that
        // intent.
        manager = Robolectric.buildActivity(CarManagerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Each test starts with the pages' first loads done and no request still in flight.
        waitForRequests();
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T page(Class<T> type) {
        // Matching by class works whatever order the pager added the pages in; the first fragment
        // that matches is returned.
        for (Fragment f : manager.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no page " + type);
    }

    /** Taps the tab of page i, as a finger would. */
    private void tapTab(int i) {
        IndicateTab tab = (IndicateTab) manager.findViewById(R.id.indicate_tab);
        // Divides the strip into three equal parts and aims at the centre of part i; with a width
        // of 300 and i = 1, x = 300 × 1.5 / 3 = 150. A strip that has not been laid out has width
        // 0, so every tap would land at x = 0.
        float x = tab.getWidth() * (i + 0.5f) / 3;
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same time and point make a tap with no movement.
        tab.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        tab.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 10, 0));
        // 500 ms of looper time lets the page change finish and the new page start its load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void waitForRows(PullToRefreshListFragment page, int n) {
        // Counts data items only; callers then call waitForRequests so that any other request the
        // page sent is also finished.
        waitFor(() -> page.getAdapter().getCount() == n);
    }

    @Test
    public void allCarsShowsOwnAndAttachedGroupsWithTheirCounts() {
        assertEquals(3, ((ViewPager) manager.findViewById(R.id.view_pager)).getAdapter().getCount());
        ManagerCarFragment all = page(ManagerCarFragment.class);
        // Waits for the two data groups to arrive before any row is read.
        waitFor(() -> all.getAdapter().getGroupCount() == 2);
        ExpandableListView list = ((PullToRefreshExpandableListView) all.getView().findViewById(R.id.product_list)).getRefreshableView();
        // this list has no header row
        assertEquals("自有车辆1辆", text(row(list, -1), R.id.tv_title));
        assertEquals("挂靠车辆1辆", text(row(list, 0), R.id.tv_title));
        // the two groups and the load-more footer after them
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());

        // Clicking flat position 1, the second group, expands it; its first car then takes flat
        // position 2, which row(list, 1) reaches.
        list.performItemClick(row(list, 0), 1, 0);
        View car = row(list, 1);
        assertEquals("车牌号：冀B23456", text(car, R.id.tv_car_id));
        assertEquals("申请车主：钱师傅", text(car, R.id.tv_scope));
    }

    @Test
    public void agreeingOrRefusingAReceivedRequestChangesItsStateOnReload() {
        tapTab(1);
        ReceiveApplyCarManagerFragment received = page(ReceiveApplyCarManagerFragment.class);
        waitForRows(received, 3);
        waitForRequests();
        ListView list = list(received);
        // The first received request is still pending, so its agree and refuse buttons show.
        View first = row(list, 0);
        assertEquals("车牌号：鲁B45678", text(first, R.id.tv_car_id));
        assertEquals("审核中", text(first, R.id.tv_state));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_btn).getVisibility());

        first.findViewById(R.id.tv_agree).performClick();
        // The condition reads a fresh row on each pass, because the reload may redraw the list
        // into other child views.
        waitFor(() -> "可用".equals(text(row(list, 0), R.id.tv_state)));
        assertEquals("已同意合作", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.ll_btn).getVisibility());

        // The second request is refused the same way; its state text changes after the reload.
        row(list, 1).findViewById(R.id.tv_refuse).performClick();
        waitFor(() -> "审核未通过".equals(text(row(list, 1), R.id.tv_state)));
        assertEquals("已拒绝合作", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendingARefusedRequestAgainShowsItPending() {
        tapTab(2);
        SendInviteFragment sent = page(SendInviteFragment.class);
        waitForRows(sent, 3);
        waitForRequests();
        ListView list = list(sent);
        // Row 1 of the sent list is a refused invite, the only kind that offers the resend button.
        View refused = row(list, 1);
        assertEquals("审核未通过", text(refused, R.id.tv_state));
        assertEquals(View.VISIBLE, refused.findViewById(R.id.tv_reapply).getVisibility());

        refused.findViewById(R.id.tv_reapply).performClick();
        waitFor(() -> "审核中".equals(text(row(list, 1), R.id.tv_state)));
        assertEquals("已再次邀请", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_reapply).getVisibility());
    }

    @Test
    public void invitingACarAsOwnAndASearchedOneAsAttachedAddsSentRequests() {
        // The title's right button starts InviteCarActivity, whose intent is taken from the
        // manager on the next line.
        manager.findViewById(R.id.title_right).performClick();
        InviteCarActivity invite = Robolectric.buildActivity(InviteCarActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        ListView list = ((PullToRefreshListView) invite.findViewById(R.id.product_list)).getRefreshableView();
        // The ListView's own adapter also counts the header row and one more row, so 8 cars give a
        // count of 10.
        waitFor(() -> list.getAdapter().getCount() == 8 + 2);
        waitForRequests();
        View own = row(list, 0);
        assertEquals("车牌号：冀D89012", text(own, R.id.tv_car_id));
        // Invites this car as an own vehicle; the sent list later shows it with a type ending in
        // the own-car label.
        own.findViewById(R.id.tv_inv_sky).performClick();
        waitForRequests();
        assertEquals("邀请已发送", ShadowToast.getTextOfLatestToast());

        EditText search = (EditText) invite.findViewById(R.id.et_search);
        search.setText("C78901");
        // Calling onEditorAction with the search action runs the screen's search, as the
        // keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getAdapter().getCount() == 1 + 2);
        View car = row(list, 0);
        assertEquals("车牌号：京C78901", text(car, R.id.tv_car_id));

        car.findViewById(R.id.tv_inv_owner).performClick();
        waitForRequests();
        // Exactly two toasts have been shown, one for each invite, so the second invite showed its
        // own message.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("邀请已发送", ShadowToast.getTextOfLatestToast());

        tapTab(2);
        SendInviteFragment sent = page(SendInviteFragment.class);
        // The 3 earlier sent requests plus the 2 new ones make 5, and the newest is listed first.
        waitForRows(sent, 5);
        waitForRequests();
        View request = row(list(sent), 0);
        assertEquals("车牌号：京C78901", text(request, R.id.tv_car_id));
        assertTrue(text(request, R.id.tv_type).endsWith("挂靠"));
        assertEquals("审核中", text(request, R.id.tv_state));
        request = row(list(sent), 1);
        assertEquals("车牌号：冀D89012", text(request, R.id.tv_car_id));
        assertTrue(text(request, R.id.tv_type).endsWith("自有"));
    }

    @Test
    public void refusedActionsShowTheServersMessage() {
        tapTab(2);
        SendInviteFragment sent = page(SendInviteFragment.class);
        waitForRows(sent, 3);
        waitForRequests();
        // meanwhile the refused request was sent again elsewhere
        for (Object a : server.getData().getJSONArray("carallocs")) {
            // Only the server's copy of request 5 changes, so the page still shows it as refused
            // and still offers the resend button.
            if (((JSONObject) a).getIntValue("id") == 5) ((JSONObject) a).put("state", 1);
        }
        row(list(sent), 1).findViewById(R.id.tv_reapply).performClick();
        waitFor(() -> "只有未通过的请求可以再次发送".equals(ShadowToast.getTextOfLatestToast()));

        // Built without an intent, directly rather than through the manager's button.
        InviteCarActivity invite = Robolectric.buildActivity(InviteCarActivity.class).setup().get();
        waitForRequests();
        EditText search = (EditText) invite.findViewById(R.id.et_search);
        search.setText("B45678");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView list = ((PullToRefreshListView) invite.findViewById(R.id.product_list)).getRefreshableView();
        waitFor(() -> list.getAdapter().getCount() == 1 + 2);
        // car 4 already has a pending request
        row(list, 0).findViewById(R.id.tv_inv_sky).performClick();
        waitFor(() -> "该车辆已在本公司或正在审核中".equals(ShadowToast.getTextOfLatestToast()));
    }
}
