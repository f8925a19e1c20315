/*
 * Shows one waybill from the intent, a serializable InvoiceVo under "driver_order_item". Its id,
 * state, plate, driver phone and weight fill fixed text views, and null text fields become empty
 * strings. Its event times become TimelineItem rows in transTimeItems, which the TimelineAdapter
 * attached at the end displays.
 */
package com.altenor.company.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.altenor.company.R;
import com.altenor.company.response.GoodsOrderListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 运单详情
 */
public class DriverOrderDetailActivity extends BaseActivity {
    /**
     * Filled once in onCreate before the TimelineAdapter, which receives this activity, is
     * attached to the list.
     */
    List<TimelineItem> transTimeItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_order_detail);
        setTitle(R.string.driver_order_detail);
        // The extra has to be present: a null invoice fails at the id read on the next line.
        GoodsOrderListResponse.InvoiceVo invoice = (GoodsOrderListResponse.InvoiceVo) getIntent().getSerializableExtra("driver_order_item");
        ((TextView) findViewById(R.id.order_num)).setText(String.valueOf(invoice.id));
        ((TextView) findViewById(R.id.order_state)).setText(invoice.statev != null ? invoice.statev : "");
        ((TextView) findViewById(R.id.car_num)).setText(invoice.carvo != null ? invoice.carvo.plates : "");
        ((TextView) findViewById(R.id.driver_phone)).setText(invoice.driverphone != null ? invoice.driverphone : "");
        ((TextView) findViewById(R.id.trans_weight)).setText(getString(R.string.goods_ton, String.valueOf(invoice.grabton)));

        // The waybill's times in the order they happen. Each one present goes to the front, so the
        // newest comes first and gets the highlighted first row.
        String[][] times = {{"运单生成", invoice.addtime}, {"司机接单", invoice.accepttime},
                {"到达装货地", invoice.arrivaltime}, {"装货完成", invoice.loadtime}, {"发车", invoice.launchtime},
                {"卸货完成", invoice.taketime}, {"运单完成", invoice.finishtime}, {"运单取消", invoice.canceltime}};
        for (String[] time : times) {
            // Null or empty times are skipped. For example, a waybill with only addtime and
            // accepttime gives two rows, 司机接单 first and then 运单生成.
            if (!TextUtils.isEmpty(time[1])) {
                TimelineItem item = new TimelineItem(this);
                item.title = time[0];
                item.time = time[1];
                transTimeItems.add(0, item);
            }
        }
        ((ListView) findViewById(R.id.time_line)).setAdapter(new TimelineAdapter(this, this));
    }
}
