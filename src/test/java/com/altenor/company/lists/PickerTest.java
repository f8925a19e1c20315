/*
 * Drives the app's two picker dialogs against the test server and checks what they hand back. One
 * test covers the options picker over the region lists that Host caches from the ALL_CITYS reply,
 * and the other covers the date picker, which CommonHelper.bindTimePicker wires to a text field.
 * Each test turns a wheel or sets a date in the open dialog and presses a button through press. It
 * then checks either the listener's indexes or the field's text. The region lists are static
 * fields of BaseApplication and are filled only after the reply arrives, so the picker is built
 * only after waitFor has seen them.
 */
package com.altenor.company.lists;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.altenor.company.ServerTestBase;
import com.altenor.company.activity.BaseActivity;
import com.altenor.company.activity.BaseApplication;
import com.altenor.company.http.NetworkTask;
import com.altenor.company.http.RequestSender;
import com.altenor.company.http.ServiceMap;
import com.altenor.company.param.AllCitysParam;
import com.altenor.company.response.AllCitysResponse;
import com.altenor.company.response.RegionInfo;
import com.altenor.company.util.CommonHelper;
import com.dalvetix.pickerview.view.TimePickerView;
import com.dalvetix.pickerview.view.OptionsPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The pickers as the order form and the add-owner screen use them: the city lists cached from the
 * server's reply, the date written into a field through CommonHelper.bindTimePicker.
 */
@RunWith(RobolectricTestRunner.class)
public class PickerTest extends ServerTestBase {

    /** Caches the cities from the reply, as the screens that fetch them do. */
    public static class Host extends BaseActivity {
        /**
         * super.onResult runs first, so the base activity still handles every reply. Only a reply
         * tagged ALL_CITYS is cast to AllCitysResponse and cached; any other reply reaches only
         * the base handling.
         */
        @Override
        public void onResult(NetworkTask task) {
            super.onResult(task);
            if (task.serviceMap == ServiceMap.ALL_CITYS) {
                CommonHelper.cacheCities((AllCitysResponse) task.response);
            }
        }
    }

    /**
     * Walks depth-first from view: it adds view when it is an instance of type, then recurses into
     * each child of a ViewGroup in child order. Results therefore come in layout order, which is
     * why index 0 below is the province wheel and index 1 the city wheel. It returns the same list
     * it was given, filled across the whole recursion.
     */
    private static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /**
     * Searches the whole window of the dialog shown last, starting at its decor view, so the
     * picker's inner wheels and date views are found without knowing their ids.
     */
    private static <T extends View> List<T> inLatestDialog(Class<T> type) {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), type, new ArrayList<T>());
    }

    /**
     * Clicks one of the latest AlertDialog's buttons by its DialogInterface constant. It then
     * idles the main looper, so the listener calls and the dismissal posted by the click have run
     * before the test asserts.
     */
    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cityPickerHandsBackProvinceAndCityOfCachedLists() throws Exception {
        signIn();
        // a province without cities ahead of the others must not put the two lists out of step
        JSONObject tianjin = new JSONObject();
        tianjin.put("id", 5);
        tianjin.put("parentid", 0);
        tianjin.put("name", "天津");
        // Inserting at index 1 puts the province with no cities second among the served regions,
        // ahead of the others. With it, regionList reaches 5 entries, and regionGroups must hold
        // an empty list at index 1 so that every later province keeps its own city list at the
        // same index.
        server.getData().getJSONArray("cities").add(1, tianjin);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        RequestSender.send(new AllCitysParam(), ServiceMap.ALL_CITYS, host, "获取中...", new int[0]);
        // Polls until Host.onResult has cached the reply. Five groups, with the one at index 1
        // empty, show that the city-less province still got its own slot.
        waitFor(() -> BaseApplication.regionList.size() == 5);
        assertEquals(5, BaseApplication.regionGroups.size());
        assertTrue(BaseApplication.regionGroups.get(1).isEmpty());

        // built and opened as the order form's city fields do
        OptionsPickerView<RegionInfo> picker = new OptionsPickerView<>(host);
        // Province list and city groups go in at the same indexes, so the listener's first index
        // selects both the province and its group, which the lookups below rely on.
        picker.setPicker(BaseApplication.regionList, BaseApplication.regionGroups, null, true);
        picker.setCyclic(true, true, false);
        picker.setSelectOptions(0, 0, 0);
        // An array holds the picked indexes because the lambda can only capture effectively final
        // locals.
        int[] picked = new int[3];
        picker.setOnOptionsSelectListener((o1, o2, o3) -> { picked[0] = o1; picked[1] = o2; picked[2] = o3; });
        picker.show();

        List<NumberPicker> wheels = inLatestDialog(NumberPicker.class);
        // the user turns the province wheel to 山东省, then the city wheel to its second city
        wheels.get(0).setValue(3);
        // NumberPicker.setValue does not notify the listener, so the test calls the wheel's
        // value-change listener itself, from 0 to 3, as a user's turn would. This makes the picker
        // refill the city wheel.
        shadowOf(wheels.get(0)).getOnValueChangeListener().onValueChange(wheels.get(0), 0, 3);
        assertArrayEquals(new String[]{"济南市", "青岛市"}, wheels.get(1).getDisplayedValues());
        wheels.get(1).setValue(1);
        press(DialogInterface.BUTTON_POSITIVE);
        // picked holds wheel indexes, not regions, so the names are looked up in the same cached
        // lists the picker was given.
        assertEquals("山东省", BaseApplication.regionList.get(picked[0]).getPickerViewText());
        assertEquals("青岛市", BaseApplication.regionGroups.get(picked[0]).get(picked[1]).getPickerViewText());

        picker.show();
        // The neutral button reports no choice: the listener receives -1 for all three wheels,
        // overwriting the earlier pick.
        press(DialogInterface.BUTTON_NEUTRAL);
        assertArrayEquals(new int[]{-1, -1, -1}, picked);
    }

    @Test
    public void datePickerWritesPickedDayIntoField() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        TextView field = new TextView(host);
        // opened and bound as the order form's date fields do
        TimePickerView picker = new TimePickerView(host, TimePickerView.Type.YEAR_MONTH_DAY);
        picker.setTime(new Date());
        picker.setCyclic(true);
        picker.setCancelable(true);
        picker.show();
        // The binding is made on the picker after it is already shown. The dialog's buttons then
        // write to or clear field.
        CommonHelper.bindTimePicker(picker, field);

        // DatePicker months are zero-based, so month 4 is May, and the field shows 2026-05-20.
        inLatestDialog(DatePicker.class).get(0).updateDate(2026, 4, 20);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("2026-05-20", field.getText().toString());

        picker.show();
        // The neutral button empties the field instead of leaving the date picked before.
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("", field.getText().toString());
    }
}
