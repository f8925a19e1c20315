/*
 * Shows one order's detail in a list header, lists the order's rows below it, and lets the user
 * stop the grab, agree to or refuse a row, or open detail screens. createParam asks for the
 * GOODS_ORDER_DETAIL of orderId. onResult fills the header from a successful reply, keeps that
 * reply in demand, and reloads after each agree, refuse or stop request. Row actions reach
 * onResult(data, action, result), the ResultCallback this fragment gives its adapter. The header
 * must already be inflated by createHeader when a detail reply arrives, because showOrderDetail
 * reads every widget from it.
 */
package com.altenor.company.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altenor.company.R;
import com.altenor.company.activity.CarOwnerOrderDetailActivity;
import com.altenor.company.activity.OrderDetailActivity;
import com.altenor.company.callback.ResultCallback;
import com.altenor.company.http.NetworkTask;
import com.altenor.company.http.RequestSender;
import com.altenor.company.http.ServiceMap;
import com.altenor.company.param.AgreeRobOrderParam;
import com.altenor.company.param.GoodsOrderDetailParam;
import com.altenor.company.param.RefuseRobOrderParam;
import com.altenor.company.param.RequestParam;
import com.altenor.company.param.StopRobOrderParam;
import com.altenor.company.response.CreateOrUpdateOrderResponse;
import com.altenor.company.response.GoodsOrderListResponse;
import com.altenor.company.util.UiUtils;
import com.altenor.company.views.ListDataAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * 车主订单列表
 */
public class CarOwnerOrderListFragment extends ClickablePullToRefreshListFragment implements
        View.OnClickListener, ResultCallback {

    /**
     * Inflated once by createHeader; showOrderDetail and its click listeners all work on this same
     * view.
     */
    private View headView;

    /**
     * Order whose detail is loaded and whose grab the stop button stops; it defaults to "0", so
     * setOrderId must run before the first reload.
     */
    private String orderId = "0";

    private OrderListAdapter adapter;

    /**
     * The last detail that arrived with code 100, handed to OrderDetailActivity; it stays null
     * until such a reply arrives.
     */
    private GoodsOrderListResponse.DemandVo demand;

    @Override
    protected ListDataAdapter<?> createAdapter() {
        adapter = new OrderListAdapter(getActivity(), this);
        return adapter;
    }

    @Override
    public void onResult(NetworkTask task) {
        // The parent handles the task first; this switch only adds work for each service.
        super.onResult(task);
        switch (task.serviceMap) {
            case GOODS_ORDER_DETAIL://订单详情
                CreateOrUpdateOrderResponse response = (CreateOrUpdateOrderResponse) task.response;
                // Only code 100 counts as success; any other code leaves both the header and
                // demand as they were.
                if (response.code == 100) {
                    showOrderDetail(response.value);
                    demand = response.value;
                }
                break;
            case AGREE_ROB_ORDER://同意抢单
                // Reloads whatever the reply code, so the list and header show the server's state
                // after the action.
                reload(false);
                break;
            case REFUSE_ROB_ORDER://拒绝抢单
                reload(false);
                break;
            case STOP_ROB_ORDER://停止抢单
                reload(false);
                UiUtils.showToast(task.response.code == 100 ? "停止抢单成功" : task.response.message);
                break;
            default:
                break;
        }
    }

    /**
     * 展示订单详情
     */
    public void showOrderDetail(GoodsOrderListResponse.DemandVo response) {
        // Up to two decimals with trailing zeros dropped: 12.50 gives "12.5", 3.456 gives "3.46"
        // and 10.0 gives "10".
        DecimalFormat df = new DecimalFormat("0.##");
        TextView order_num = (TextView) headView.findViewById(R.id.order_num);//订单号
        TextView order_state = (TextView) headView.findViewById(R.id.order_state);//订单状态
        Button stopBtn = (Button) headView.findViewById(R.id.stop_btn);//停止抢单
        TextView goods_type = (TextView) headView.findViewById(R.id.goods_type);//货物种类
        TextView trans_weight = (TextView) headView.findViewById(R.id.trans_weight);//总运量
        TextView goods_owner_company = (TextView) headView.findViewById(R.id.goods_owner_company);//货主公司
        TextView announce_time = (TextView) headView.findViewById(R.id.announce_time);//公布时间
        TextView complete_weight = (TextView) headView.findViewById(R.id.complete_weight);//已转运量
        TextView no_trans_weight = (TextView) headView.findViewById(R.id.no_trans_weight);//未转运量
        TextView load_weight = (TextView) headView.findViewById(R.id.load_weight);//装车量
        TextView unload_weight = (TextView) headView.findViewById(R.id.unload_weight);//卸车量
        TextView loss_weight = (TextView) headView.findViewById(R.id.loss_weight);//吨位亏损
        TextView loss_weight_price = (TextView) headView.findViewById(R.id.loss_weight_price);//亏重金额
        TextView goods_owner_pay_price = (TextView) headView.findViewById(R.id.goods_owner_pay_price);//需货主支付金额
        TextView pay_owner_price = (TextView) headView.findViewById(R.id.pay_owner_price);//应支付车主金额
        TextView order_count = (TextView) headView.findViewById(R.id.order_count);//订单数
        LinearLayout completeLayout = (LinearLayout) headView.findViewById(R.id.complete_layout);//转运完成
        LinearLayout orderDetailLayout = (LinearLayout) headView.findViewById(R.id.order_detail_layout);//转运详情

        // Listeners are set again on each reply; the fragment tells the two views apart by id in
        // onClick.
        stopBtn.setOnClickListener(this);
        orderDetailLayout.setOnClickListener(this);
        // Shown only for state 7.
        if (response.state != 7)
            completeLayout.setVisibility(View.GONE);
        else
            completeLayout.setVisibility(View.VISIBLE);

        // The stop button shows only when the state is 5 and stopGrab is 0; every other
        // combination hides it.
        if (response.state == 5 && response.stopGrab == 0)
            stopBtn.setVisibility(View.VISIBLE);
        else
            stopBtn.setVisibility(View.GONE);

        order_num.setText(String.valueOf(response.id));
        order_state.setText(response.statev != null ? response.statev : "");
        goods_type.setText(response.categoryname != null ? response.categoryname : "");
        trans_weight.setText(getString(R.string.goods_ton, String.valueOf(response.ton)));
        goods_owner_company.setText(response.ownername != null ? response.ownername : "");
        announce_time.setText(response.addtime != null ? response.addtime : "");
        complete_weight.setText(getString(R.string.goods_ton, String.valueOf(response.shippedton)));
        // The remaining weight is ton minus invoiceton; for example, 30 - 12.5 shows "17.5".
        no_trans_weight.setText(getString(R.string.goods_ton, df.format(response.ton - response.invoiceton)));
        load_weight.setText(getString(R.string.goods_ton, String.valueOf(response.invoiceton)));
        unload_weight.setText(getString(R.string.goods_ton, String.valueOf(response.shippedton)));
        loss_weight.setText(getString(R.string.goods_ton, String.valueOf(response.losston)));
        // A formatted amount that starts with "-" shows as "0": -3.2 gives "-3.2", and -0.001
        // gives "-0", so both show "0".
        loss_weight_price.setText(getString(R.string.goods_yuan, df.format(response.lossprice).startsWith("-") ? "0" : df.format(response.lossprice)));
        goods_owner_pay_price.setText(getString(R.string.goods_yuan, df.format(response.takesettleprice).startsWith("-") ? "0" : df.format(response.takesettleprice)));
        pay_owner_price.setText(getString(R.string.goods_yuan, df.format(response.settleprice).startsWith("-") ? "0" : df.format(response.settleprice)));
        // A null orders list counts as 0 orders.
        order_count.setText(getString(R.string.goods_ge, String.valueOf(response.orders == null ? 0 : response.orders.size())));
    }

    @Override
    public void onResult(Serializable data, int action, String result) {
        // Action 0 agrees to and action 1 refuses the grab for the row's order. Other actions are
        // ignored. data must be a GoodsOrderListResponse.OrderVo.
        if (action == 0) {
            AgreeRobOrderParam param = new AgreeRobOrderParam();
            param.orderId = String.valueOf(((GoodsOrderListResponse.OrderVo) data).id);
            RequestSender.send(param, ServiceMap.AGREE_ROB_ORDER, this, "获取中...");
        } else if (action == 1) {
            RefuseRobOrderParam param = new RefuseRobOrderParam();
            param.orderId = String.valueOf(((GoodsOrderListResponse.OrderVo) data).id);
            RequestSender.send(param, ServiceMap.REFUSE_ROB_ORDER, this, "获取中...");
        }
    }

    /**
     * Takes effect on the next reload, since createParam reads the field each time.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public RequestParam createParam() {
        RequestParam param = new RequestParam();
        GoodsOrderDetailParam productList = new GoodsOrderDetailParam();
        productList.orderId = String.valueOf(orderId);

        param.productList = productList;
        param.serviceMap = ServiceMap.GOODS_ORDER_DETAIL;
        return param;
    }

    @Override
    protected View createHeader() {
        // Inflates only on the first call, so later calls return the view whose widgets
        // showOrderDetail has already filled.
        if (headView == null)
            headView = View.inflate(getContext(), R.layout.order_trans_detail_head, null);
        return headView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stop_btn://停止抢单

                // Stops the grab of the fragment's own orderId, not of a row; the reply shows a
                // toast and reloads.
                StopRobOrderParam param = new StopRobOrderParam();
                param.orderId = orderId;
                RequestSender.send(param, ServiceMap.STOP_ROB_ORDER, this, "获取中...");
                break;
            case R.id.order_detail_layout:
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                // demand is null if no successful detail reply has arrived yet.
                intent.putExtra("order_item", demand);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The code assumes two list rows above the data, so the first data row, at position 2,
        // maps to item 0.
        GoodsOrderListResponse.OrderVo item = (GoodsOrderListResponse.OrderVo) getAdapter().getItem(position - 2);
        Intent intent = new Intent(getActivity(), CarOwnerOrderDetailActivity.class);
        // Only the order id is passed, not the whole row.
        intent.putExtra("car_owner_order_item", item.id);
        startActivity(intent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh is off, so the detail and list load only from this reload and the
        // reloads after actions.
        listView.getRefreshableView().setDivider(null);
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        reload(false);
    }
}
