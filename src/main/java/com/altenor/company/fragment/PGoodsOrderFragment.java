/*
 * Shows the P goods order list in a pull-to-refresh list and turns adapter actions into dialogs,
 * screens and requests. onResult(data, command, result) stores the chosen DemandVo and command,
 * and onClick reads both when a dialog button is pressed, so that callback must come first. A
 * confirmed order is sent as P_ORDER_CONFIRM, and onResult(NetworkTask) reloads the list when that
 * request returns code 100. Row taps open an order screen chosen by the item's state.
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
import com.altenor.company.http.NetworkTask;
import com.altenor.company.http.RequestSender;
import com.altenor.company.http.ServiceMap;
import com.altenor.company.param.EditPOrderParam;
import com.altenor.company.param.PGoodsOrderListParam;
import com.altenor.company.param.POrderConfirmParam;
import com.altenor.company.param.RequestParam;
import com.altenor.company.response.GoodsOrderListResponse;
import com.altenor.company.util.DialogUtils;
import com.altenor.company.util.StringUtils;
import com.altenor.company.util.UiUtils;
import com.altenor.company.views.ListDataAdapter;

import java.io.Serializable;

public class PGoodsOrderFragment extends
        ClickablePullToRefreshListFragment
        implements View.OnClickListener,ResultCallback {

    private ProductOrderAdapter adapter;
    /**
     * Command most recently reported by the adapter. In the branches below, 1 leads to the confirm
     * dialog, 2 to the editor and 3 to the announce screen; it is 0 before any callback.
     */
    private int selectedAction=0;
    private Dialog confirmDialog;
    private Dialog editDialog;
    private GoodsOrderListResponse.DemandVo selectedItem;


    @Override
    protected ListDataAdapter<?> createAdapter() {
        if (adapter==null){
            adapter = new ProductOrderAdapter(getActivity(),this);
        }
        return adapter;
    }

    @Override
    public void onResult(NetworkTask task) {
        // The base class handles the task first. The list then reloads only after a confirm that
        // returns code 100.
        super.onResult(task);
        switch (task.serviceMap){
            case P_ORDER_CONFIRM:
                if (task.response.code==100){
                    reload(false);
                }
                break;
        }
    }

    @Override
    public RequestParam createParam() {
        RequestParam vo=new RequestParam();
        PGoodsOrderListParam productList = new PGoodsOrderListParam();
        // Uses the same fixed filter values as the M list but sends them to P_GOODS_ORDER.
        productList.ownerId = "0";
        productList.state = "-1";
        productList.takeTime = "";
        productList.dumpTime = "";
        vo.productList=productList;
        vo.serviceMap=ServiceMap.P_GOODS_ORDER;
        return vo;
    }
    @Override
    public void onResult(Serializable data, int command, String result) {
        selectedItem = (GoodsOrderListResponse.DemandVo) data;
        selectedAction = command;
        // Command 1 shows a two-button dialog and wires only its left button to this fragment.
        // Command 2 opens the editor with intent_type 1, where the M list uses 2. Command 3 starts
        // the announce screen without asking for a result.
        if (selectedAction==1){
            confirmDialog = DialogUtils.showTwoButtonDialog(getActivity(),  BaseApplication.getInstance().getString(R.string.is_define_order), BaseApplication.getInstance().getString(R.string.confirm), BaseApplication.getInstance().getString(R.string.cancel));
            confirmDialog.findViewById(R.id.bt_alert_left).setOnClickListener(this);
        }else if (selectedAction==2){
            Intent intent = new Intent(getActivity(), CreateOrderActivity.class);
            intent.putExtra("goods_order_item", data);
            intent.putExtra("intent_type",1);
            startActivity(intent);
        }else if (selectedAction==3){
            Intent intent = new Intent(getActivity(), AnnounceOrderActivity.class);
            intent.putExtra("announce_item",  String.valueOf(selectedItem.id));
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_alert_left:
                // The confirm request goes out only while the stored command is still 1, and it
                // uses the stored item's id. The dialog is dismissed either way.
                if (selectedAction==1){
                    POrderConfirmParam param = new POrderConfirmParam();
                    param.orderId = String.valueOf(selectedItem.id);
                    RequestSender.send(param, ServiceMap.P_ORDER_CONFIRM, this, "获取中...");
                }
                DialogUtils.dismissDialog(confirmDialog);
                break;
            case R.id.bt_alert_right:
                EditText phone = (EditText) editDialog.findViewById(R.id.phone);
                String count=phone.getText().toString();
                if (StringUtils.isEmpty(count)){
                    UiUtils.showToast(BaseApplication.getInstance().getString(R.string.input_goods_null));
                }else if (Double.parseDouble(count.trim())<=0){
                    UiUtils.showToast(BaseApplication.getInstance().getString(R.string.input_goods_error));
                }else {
                    EditPOrderParam param = new EditPOrderParam();
                    param.orderId = String.valueOf(selectedItem.id);
                    param.budget = count.trim();
                    RequestSender.send(param, ServiceMap.P_ORDER_EDIT, this, "获取中...");
                }
                // Dismissed on every branch, so an entry rejected above is not kept for a retry.
                DialogUtils.dismissDialog(editDialog);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is offset by one, so the row at position 1 maps to adapter index 0.
        GoodsOrderListResponse.DemandVo item = (GoodsOrderListResponse.DemandVo) getAdapter().getItem(position-1);
        // States 0 and 1 open the editor with the whole item. States 5 and 7 pass only the id to
        // the detail screen, and any other state does nothing.
        if(item.state==0||item.state==1){
            Intent intent = new Intent(getActivity(), CreateOrderActivity.class);
            intent.putExtra("goods_order_item",item);
            intent.putExtra("intent_type",1);
            startActivity(intent);
        }else if (item.state==5){
            Intent intent = new Intent(getActivity(), OrderTransDetailActivity.class);
            intent.putExtra("goods_order_item",item.id);
            startActivity(intent);
        }else if (item.state==7){
            Intent intent = new Intent(getActivity(), OrderTransDetailActivity.class);
            intent.putExtra("goods_order_item",item.id);
            startActivity(intent);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Removes the list's dividers after the base class has set up listView.
        ListView listView = this.listView.getRefreshableView();
        listView.setDividerHeight(0);
    }

}
