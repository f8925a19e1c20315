/*
 * Drives the circle tab of the main screen against the local server. The tab's pager holds three
 * pages: cooperating owners, received applications and sent applications; there is also the
 * add-owner screen with its city picker. Each test signs in, opens the tab as the app starts,
 * finds pages by class in the tab's child fragment manager and switches pages through the
 * ViewPager. Actions on rows send requests, and the tests wait for the reloaded rows or toasts.
 * Two checks pass the adapter's getView a row drawn for another item, to check that a reused row's
 * buttons and colour follow the item it now shows.
 */
package com.altenor.company.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.altenor.company.R;
import com.altenor.company.ServerTestBase;
import com.altenor.company.activity.AddOwnerActivity;
import com.altenor.company.activity.BaseActivity;
import com.altenor.company.activity.MainTabActivity;
import com.altenor.company.activity.OwnerDetailActivity;
import com.altenor.company.fragment.CooperationOwnerFragment;
import com.altenor.company.fragment.MyCircleTabFragment;
import com.altenor.company.fragment.ReceiveApplyFragment;
import com.altenor.company.fragment.SendApplyFragment;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CircleTest extends ServerTestBase {

    /**
     * The main-tab activity from openCircle; tests read its started intents and resolve colours
     * through it.
     */
    private BaseActivity host;

    /** The main tabs as the app starts them, then a tap on the circle tab. */
    private MyCircleTabFragment openCircle() {
        host = Robolectric.buildActivity(MainTabActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class).putExtra("target_tab", "order_manager")).setup().get();
        host.findViewById(R.id.tab_circle).performClick();
        // Running the looper commits the tab's fragment, so findFragmentByTag finds it, and
        // waitForRequests lets its pages finish their first loads.
        shadowOf(Looper.getMainLooper()).idle();
        waitForRequests();
        return (MyCircleTabFragment) host.getSupportFragmentManager().findFragmentByTag("my_circle");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(MyCircleTabFragment circle, Class<T> type) {
        // The pages sit inside the circle fragment, so they are in its child fragment manager and
        // not in the activity's.
        for (Fragment f : circle.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no page " + type);
    }

    @Test
    public void ownersPageListsCooperatingOwnersAndTapShowsOne() throws Exception {
        signIn();
        MyCircleTabFragment circle = openCircle();
        assertEquals(3, ((ViewPager) circle.getView().findViewById(R.id.view_pager)).getAdapter().getCount());
        CooperationOwnerFragment owners = page(circle, CooperationOwnerFragment.class);
        waitFor(() -> owners.getAdapter().getCount() == 3);
        ListView list = list(owners);
        assertEquals("齐鲁粮油", text(row(list, 0), R.id.tv_company));

        // Position 2 is data item 1, because the header row takes position 0.
        list.performItemClick(row(list, 1), 2, 0);
        // The click only records the detail intent; the activity is built from it on the next
        // lines.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(OwnerDetailActivity.class.getName(), intent.getComponent().getClassName());
        OwnerDetailActivity detail = Robolectric.buildActivity(OwnerDetailActivity.class, intent).setup().get();
        View content = detail.findViewById(R.id.activity_content);
        assertEquals("唐山钢铁", text(content, R.id.tv_company));
        assertEquals("联系电话：13900000002", text(content, R.id.tv_link_phone));
    }

    @Test
    public void agreeingMovesTheOwnerIntoCooperatingOwnersAndRefusingMarksItRefused() throws Exception {
        signIn();
        MyCircleTabFragment circle = openCircle();
        CooperationOwnerFragment owners = page(circle, CooperationOwnerFragment.class);
        waitFor(() -> owners.getAdapter().getCount() == 3);
        ((ViewPager) circle.getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        ReceiveApplyFragment received = page(circle, ReceiveApplyFragment.class);
        waitFor(() -> received.getAdapter().getCount() == 3);
        waitForRequests();
        ListView list = list(received);
        View row = row(list, 0);
        assertEquals("燕山石材", text(row, R.id.tv_company));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_btn).getVisibility());

        row.findViewById(R.id.tv_agree).performClick();
        waitFor(() -> "已合作".equals(text(row(list, 0), R.id.tv_state)));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.ll_btn).getVisibility());
        // the agreed one drawn in a row reused from an untreated one keeps neither buttons nor colour
        View reused = received.getAdapter().getView(0, received.getAdapter().getView(1, null, list), list);
        assertEquals(View.GONE, reused.findViewById(R.id.ll_btn).getVisibility());
        // The colour resource is resolved through the activity, so it is compared with the same
        // value the adapter sets.
        assertEquals(host.getColor(R.color.c_666666), ((TextView) reused.findViewById(R.id.tv_state)).getCurrentTextColor());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.ll_btn).getVisibility());
        row(list, 1).findViewById(R.id.tv_refuse).performClick();
        waitFor(() -> "已拒绝".equals(text(row(list, 1), R.id.tv_state)));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.ll_btn).getVisibility());
        // The owners page loaded before the agreement, so it is reloaded here; the agreed owner
        // joins it as the first of four.
        owners.onRefresh(null);
        waitFor(() -> owners.getAdapter().getCount() == 4);
        assertEquals("燕山石材", text(row(list(owners), 0), R.id.tv_company));
    }

    @Test
    public void sendingARefusedApplicationAgainShowsItPending() throws Exception {
        signIn();
        MyCircleTabFragment circle = openCircle();
        ViewPager pager = circle.getView().findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        SendApplyFragment sent = page(circle, SendApplyFragment.class);
        // The sent page loads four applications; row 1 is a refused one, so it shows the resend
        // button.
        waitFor(() -> sent.getAdapter().getCount() == 4);
        ListView list = list(sent);
        View row = row(list, 1);
        assertEquals("金陵物资", text(row, R.id.tv_company));
        assertEquals("已拒绝", text(row, R.id.tv_type));
        // a row the list reuses for a cooperating application (position 2) loses the button
        View reused = sent.getAdapter().getView(2, sent.getAdapter().getView(1, null, list), list);
        assertEquals(View.GONE, reused.findViewById(R.id.tv_reapply).getVisibility());
        assertEquals(host.getColor(R.color.c_666666), ((TextView) reused.findViewById(R.id.tv_type)).getCurrentTextColor());

        row.findViewById(R.id.tv_reapply).performClick();
        waitFor(() -> "申请中".equals(text(row(list, 1), R.id.tv_type)));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_reapply).getVisibility());
    }

    private static AddOwnerActivity.AddOwnerFragement ownerList(AddOwnerActivity add) {
        // The owner list is the fragment placed in the fit_state_layout container.
        return (AddOwnerActivity.AddOwnerFragement) add.getSupportFragmentManager().findFragmentById(R.id.fit_state_layout);
    }

    /**
     * Walks the view tree depth first and collects every NumberPicker in layout order, so the
     * picker's first column comes first.
     */
    private static void pickers(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) out.add((NumberPicker) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) pickers(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void pickingACityNarrowsOwnersAndInvitingOneAddsASentApplication() throws Exception {
        signIn();
        MyCircleTabFragment circle = openCircle();
        circle.getView().findViewById(R.id.tv_add_owner).performClick();
        AddOwnerActivity add = Robolectric.buildActivity(AddOwnerActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        AddOwnerActivity.AddOwnerFragement owners = ownerList(add);
        // Five owners from every city appear before any city is picked.
        waitFor(() -> owners.getAdapter().getCount() == 5);

        add.findViewById(R.id.tvFitState).performClick();
        // waitFor runs the looper until the picker dialog exists.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> columns = new ArrayList<>();
        pickers(picker.getWindow().getDecorView(), columns);
        columns.get(0).setValue(1);
        // setValue does not call the change listener, so it is called by hand for the change from
        // 0 to 1; that lets the dialog refill the second column before that column is set.
        shadowOf(columns.get(0)).getOnValueChangeListener().onValueChange(columns.get(0), 0, 1);
        columns.get(1).setValue(1);
        // The positive button applies the picked city; the label changes and the list narrows to
        // one owner.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("河北省唐山市", ((TextView) add.findViewById(R.id.tvFitState)).getText().toString());
        waitFor(() -> owners.getAdapter().getCount() == 1);
        // the picker's clear shows every city's owners again
        add.findViewById(R.id.tvFitState).performClick();
        // The neutral button clears the city.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("全部地区", ((TextView) add.findViewById(R.id.tvFitState)).getText().toString());
        waitFor(() -> owners.getAdapter().getCount() == 5);
        View row = row(list(owners), 0);
        assertEquals("冀东水泥", text(row, R.id.tv_company));

        row.findViewById(R.id.tvApplyAdjunct).performClick();
        // A successful invite finishes the add-owner activity, so the test waits for it to start
        // finishing.
        waitFor(add::isFinishing);
        assertEquals("邀请已发送", ShadowToast.getTextOfLatestToast());
        // The circle fragment from before is still there; its page 2 lists the sent applications.
        ViewPager pager = circle.getView().findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        SendApplyFragment sent = page(circle, SendApplyFragment.class);
        // The four earlier applications plus the new one make five, with the new one first.
        waitFor(() -> sent.getAdapter().getCount() == 5);
        assertEquals("冀东水泥", text(row(list(sent), 0), R.id.tv_company));
        assertEquals("申请中", text(row(list(sent), 0), R.id.tv_type));
    }

    @Test
    public void invitingAnOwnerTheServerRefusesShowsItsMessage() throws Exception {
        signIn();
        // Built directly without an intent; the add-owner screen loads its owners by itself.
        AddOwnerActivity add = Robolectric.buildActivity(AddOwnerActivity.class).setup().get();
        AddOwnerActivity.AddOwnerFragement owners = ownerList(add);
        waitFor(() -> owners.getAdapter().getCount() == 5);
        // The server already holds a pending application with this owner, so inviting it is
        // refused.
        View row = row(list(owners), 2);
        assertEquals("姑苏贸易", text(row, R.id.tv_company));

        row.findViewById(R.id.tvApplyAdjunct).performClick();
        waitFor(() -> "与该货主已有待处理的合作申请".equals(ShadowToast.getTextOfLatestToast()));
        // On a refusal the activity stays open.
        assertFalse(add.isFinishing());
    }
}
