/*
 * Shows one car-owner order in a list header, with its driver rows below. createParam asks for the
 * CAR_OWNER_ORDER_DETAIL of orderId. onResult fills the header from a reply with code 100, tinting
 * the state text by state number. Tapping a row opens DriverOrderDetailActivity with that row's
 * InvoiceVo. Row actions from the adapter reach an empty onResult, so they do nothing here.
 * createHeader must have inflated headView before a reply arrives.
 */
package com.altenor.company.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.altenor.company.R;
import com.altenor.company.activity.DriverOrderDetailActivity;
import com.altenor.company.callback.ResultCallback;
import com.altenor.company.http.NetworkTask;
import com.altenor.company.http.ServiceMap;
import com.altenor.company.param.CarOwnerOrderDetailParam;
import com.altenor.company.param.RequestParam;
import com.altenor.company.response.CarOwnerOrderDetailResponse;
import com.altenor.company.response.GoodsOrderListResponse;
import com.altenor.company.views.ListDataAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.io.Serializable;

/**
 * 司机订单列表
 */
public class DriverOrderListFragment extends ClickablePullToRefreshListFragment implements
        ResultCallback {

    /**
     * Inflated once by createHeader; showOrderDetail finds all its widgets in this view.
     */
    private View headView;

    /**
     * Order whose detail is requested; it defaults to "0" and is read by createParam on each
     * reload.
     */
    private String orderId = "0";

    private DriverOrderAdapter adapter;

    @Override
    protected ListDataAdapter<?> createAdapter() {
        adapter = new DriverOrderAdapter(getActivity(), this);
        return adapter;
    }

    @Override
    public void onResult(NetworkTask task) {
        super.onResult(task);
        switch (task.serviceMap) {
            case CAR_OWNER_ORDER_DETAIL://车主订单详情
                CarOwnerOrderDetailResponse response = (CarOwnerOrderDetailResponse) task.response;
                // Any other code leaves the header unchanged.
                if (response.code == 100)
                    showOrderDetail(response.value);
                break;
            default:
                break;
        }
    }

    /**
     * 展示订单详情
     */
    public void showOrderDetail(GoodsOrderListResponse.OrderVo response) {

        TextView order_num = (TextView) headView.findViewById(R.id.order_num);//订单号
        TextView order_state = (TextView) headView.findViewById(R.id.order_state);//订单状态
        TextView trans_weight = (TextView) headView.findViewById(R.id.trans_weight);//总运量
        TextView load_weight = (TextView) headView.findViewById(R.id.load_weight);//装车量
        TextView unload_weight = (TextView) headView.findViewById(R.id.unload_weight);//卸车量
        TextView loss_weight = (TextView) headView.findViewById(R.id.loss_weight);//吨位亏损
        TextView car_owner_name = (TextView) headView.findViewById(R.id.car_owner_name);//车主姓名
        TextView car_owner_phone = (TextView) headView.findViewById(R.id.car_owner_phone);//车主电话

        order_num.setText(String.valueOf(response.id));
        order_state.setText(response.statev != null ? response.statev : "");

        // The text is set first; the colour is then chosen from the numeric state, not from the
        // label.
        setStateColor(response.state, order_state);
        // The header shows grabton, finishton and doneton as the total, loaded and unloaded
        // weights, each through the goods_ton string.
        trans_weight.setText(getString(R.string.goods_ton, String.valueOf(response.grabton)));
        load_weight.setText(getString(R.string.goods_ton, String.valueOf(response.finishton)));
        unload_weight.setText(getString(R.string.goods_ton, String.valueOf(response.doneton)));
        loss_weight.setText(getString(R.string.goods_ton, String.valueOf(response.losston)));
        car_owner_name.setText(response.selfname != null ? response.selfname : "");
        car_owner_phone.setText(response.phone != null ? response.phone : "");

    }

    /**
     * Only states 1, 2, 4, 5 and 11 set a colour, and 2 and 11 share one; any other state keeps
     * the view's current colour, which can be left over from an earlier reply.
     */
    private void setStateColor(int state, TextView order_state) {

        if (state == 1) {
            order_state.setTextColor(getResources().getColor(R.color.c_feac11));
        } else if (state == 2) {
            order_state.setTextColor(getResources().getColor(R.color.c_2db85b));
        } else if (state == 4) {
            order_state.setTextColor(getResources().getColor(R.color.c_ef5032));
        } else if (state == 5) {
            order_state.setTextColor(getResources().getColor(R.color.c_919191));
        } else if (state == 11) {
            order_state.setTextColor(getResources().getColor(R.color.c_2db85b));
        }
    }

    /**
     * Row actions sent by the adapter are ignored.
     */
    @Override
    public void onResult(Serializable data, int action, String result) {

    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * The reply comes back through onResult under CAR_OWNER_ORDER_DETAIL.
     */
    @Override
    public RequestParam createParam() {
        RequestParam param = new RequestParam();
        CarOwnerOrderDetailParam productList = new CarOwnerOrderDetailParam();
        productList.orderId = String.valueOf(orderId);
        param.productList = productList;
        param.serviceMap = ServiceMap.CAR_OWNER_ORDER_DETAIL;
        return param;
    }

    @Override
    protected View createHeader() {
        // Inflates only on the first call, so the header that showOrderDetail fills is reused
        // across reloads.
        if (headView == null)
            headView = View.inflate(getContext(), R.layout.owner_order_detail_head, null);
        return headView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Two list rows come before the data, so position 2 maps to item 0; the whole InvoiceVo is
        // passed, not just its id.
        GoodsOrderListResponse.InvoiceVo item = (GoodsOrderListResponse.InvoiceVo) getAdapter().getItem(position - 2);
        Intent intent = new Intent(getActivity(), DriverOrderDetailActivity.class);
        intent.putExtra("driver_order_item", item);
        startActivity(intent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // No divider and no pull-to-refresh; the detail loads once, here, after the view exists.
        listView.getRefreshableView().setDivider(null);
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        reload(false);
    }

}
