/*
 * Shows the M goods order list in a pull-to-refresh list and routes user actions from it.
 * createParam supplies fixed filter values for the M_GOODS_ORDER request. ProductOrderAdapter
 * renders the rows and reports row actions back through onResult, which stores the chosen item and
 * command in fields that onClick reads later. Row taps open an order screen chosen by the item's
 * state, and a dialog's right button sends a budget edit for the stored item.
 */
package com.altenor.company.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.altenor.company.R;
import com.altenor.company.activity.AnnounceOrderActivity;
import com.altenor.company.activity.BaseApplication;
import com.altenor.company.activity.CreateOrderActivity;
import com.altenor.company.activity.OrderTransDetailActivity;
import com.altenor.company.adapter.ProductOrderAdapter;
import com.altenor.company.callback.ResultCallback;
import com.altenor.company.http.RequestSender;
import com.altenor.company.http.ServiceMap;
import com.altenor.company.param.EditPOrderParam;
import com.altenor.company.param.MGoodsOrderListParam;
import com.altenor.company.param.RequestParam;
import com.altenor.company.response.GoodsOrderListResponse;
import com.altenor.company.util.DialogUtils;
import com.altenor.company.util.StringUtils;
import com.altenor.company.util.UiUtils;
import com.altenor.company.views.ListDataAdapter;

import java.io.Serializable;

public class MGoodsOrderFragment extends
        ClickablePullToRefreshListFragment
        implements View.OnClickListener, ResultCallback {
    private ProductOrderAdapter adapter;
    /**
     * Last command received from the adapter; it is 0 until the first callback.
     */
    private int selectedAction = 0;
    private Dialog dialog;
    private GoodsOrderListResponse.DemandVo selectedItem;


    @Override
    protected ListDataAdapter<?> createAdapter() {
        // Built lazily and then kept, so repeated createAdapter calls return the same adapter,
        // with this fragment passed as its ResultCallback.
        if (adapter == null) {
            adapter = new ProductOrderAdapter(getActivity(), this);
        }
        return adapter;
    }

    @Override
    public void onResult(Serializable data, int command, String result) {
        // The cast assumes the adapter passes a DemandVo, and selectedItem stays set for onClick
        // to use later.
        selectedItem = (GoodsOrderListResponse.DemandVo) data;
        selectedAction = command;
        // Command 2 opens the order editor with intent_type 2. Command 3 opens the announce screen
        // for a result with request code 102. Any other command only updates the stored fields.
        if (selectedAction == 2) {
            Intent intent = new Intent(getActivity(), CreateOrderActivity.class);
            intent.putExtra("goods_order_item", data);
            intent.putExtra("intent_type", 2);
            startActivity(intent);
        } else if (selectedAction == 3) {
            Intent intent = new Intent(getContext(), AnnounceOrderActivity.class);
            intent.putExtra("announce_item", String.valueOf(selectedItem.id));
            startActivityForResult(intent,102);
        }
    }


    @Override
    public RequestParam createParam() {
        RequestParam vo = new RequestParam();
        MGoodsOrderListParam productList = new MGoodsOrderListParam();
        // Fixed filter values are sent with every load of this list, and the two time filters are
        // left empty.
        productList.ownerId = "0";
        productList.state = "-1";
        productList.takeTime = "";
        productList.dumpTime = "";
        vo.productList = productList;
        vo.serviceMap = ServiceMap.M_GOODS_ORDER;
        return vo;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_alert_right:
                EditText phone = (EditText) dialog.findViewById(R.id.phone);
                String count = phone.getText().toString();
                // An empty field shows one toast and a value of zero or less shows another. Only a
                // positive value reaches the request: " 12.5 " is trimmed and sent as "12.5". Text
                // that does not parse makes Double.parseDouble throw.
                if (StringUtils.isEmpty(count)) {
                    UiUtils.showToast(BaseApplication.getInstance().getString(R.string.input_goods_null));
                } else if (Double.parseDouble(count.trim()) <= 0) {
                    UiUtils.showToast(BaseApplication.getInstance().getString(R.string.input_goods_error));
                } else {
                    EditPOrderParam param = new EditPOrderParam();
                    param.orderId = String.valueOf(selectedItem.id);
                    param.budget = count.trim();
                    RequestSender.send(param, ServiceMap.P_ORDER_EDIT, this, "获取中...");
                }
                // The dialog closes on every branch, including after a validation toast, so a
                // rejected entry has to be typed again.
                DialogUtils.dismissDialog(dialog);
                break;
        }
    }

    @Override

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is one ahead of the adapter index, so a tap at position 1 reads
        // adapter item 0.
        GoodsOrderListResponse.DemandVo item = (GoodsOrderListResponse.DemandVo) getAdapter().getItem(position - 1);

        // States 0 and 1 open the editor with the whole item. States 5 and 7 pass only the id to
        // the transport detail screen, and any other state does nothing.
        if (item.state == 0 || item.state == 1) {
            Intent intent = new Intent(getActivity(), CreateOrderActivity.class);
            intent.putExtra("goods_order_item", item);
            intent.putExtra("intent_type", 2);
            startActivity(intent);
        } else if (item.state == 5) {
            Intent intent = new Intent(getActivity(), OrderTransDetailActivity.class);
            intent.putExtra("goods_order_item", item.id);
            startActivity(intent);
        }else if (item.state==7){
            Intent intent = new Intent(getActivity(), OrderTransDetailActivity.class);
            intent.putExtra("goods_order_item", item.id);
            startActivity(intent);

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated so the pull-to-refresh view is in place, then sets the
        // inner ListView's divider height to 0.
        ListView listView = this.listView.getRefreshableView();
        listView.setDividerHeight(0);
    }
}
