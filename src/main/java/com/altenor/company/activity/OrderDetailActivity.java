/*
 * Read-only view of one goods order. The DemandVo passed in the intent under "order_item" fills a
 * fixed set of text views, each through a format string resource. Text fields go through text(),
 * which turns null into an empty string, and numeric fields are printed with String.valueOf.
 * Without the extra the layout keeps its own texts.
 */
package com.altenor.company.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.altenor.company.R;
import com.altenor.company.response.GoodsOrderListResponse;

/**
 * 货单详情（只读）
 */
public class OrderDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        setTitle(R.string.order_detail);
        // Null when the header was tapped before the order's detail had loaded.
        GoodsOrderListResponse.DemandVo item = (GoodsOrderListResponse.DemandVo) getIntent().getSerializableExtra("order_item");
        if (item == null)
            return;
        show(R.id.goods_type, getString(R.string.detail_goods_type, text(item.categoryname)));
        show(R.id.goods_name, getString(R.string.goods_name, text(item.name)));
        show(R.id.goods_weight, getString(R.string.detail_goods_weight, String.valueOf(item.ton)));
        show(R.id.goods_owner, getString(R.string.detail_goods_owner, text(item.ownername), text(item.ownerphone)));
        show(R.id.receive_company, getString(R.string.detail_receive, text(item.receiptname), text(item.receiptphone)));
        // City and address are joined with no separator and null parts drop out, so a null city
        // with address X shows just X.
        show(R.id.load_add, getString(R.string.detail_from_add, text(item.takecityname) + text(item.takeaddress)));
        // The start and end times fill two placeholders of the same string resource; either one
        // may come out empty.
        show(R.id.load_time, getString(R.string.detail_from_time, text(item.begtaketime), text(item.endtaketime)));
        show(R.id.load_time_l, getString(R.string.detail_load_slot, text(item.taketimeslotv)));
        show(R.id.unload_add, getString(R.string.detail_to_add, text(item.dumpcityname) + text(item.dumpaddress)));
        show(R.id.unload_time, getString(R.string.detail_to_time, text(item.begdumptime), text(item.enddumptime)));
        show(R.id.unload_time_l, getString(R.string.detail_unload_slot, text(item.dumptimeslotv)));
        show(R.id.announce_trans_price, getString(R.string.detail_trans_price, String.valueOf(item.budget)));
        show(R.id.goods_price, getString(R.string.detail_goods_price, String.valueOf(item.goodsprice)));
        show(R.id.loss_percent, getString(R.string.detail_loss_percent, String.valueOf(item.threshold)));
        show(R.id.balance_style, getString(R.string.detail_balance_style, text(item.settletypev)));
        show(R.id.balance_remark, getString(R.string.detail_balance_remark, text(item.settleremark)));
        show(R.id.other_remark, getString(R.string.detail_other_remark, text(item.remark)));
    }

    /**
     * Keeps nulls out of the format arguments, where a %s placeholder would otherwise print the
     * word null.
     */
    private static String text(String value) {
        return value != null ? value : "";
    }

    /**
     * viewId must name a TextView in activity_order_detail; any other view type fails the cast.
     */
    private void show(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }
}
