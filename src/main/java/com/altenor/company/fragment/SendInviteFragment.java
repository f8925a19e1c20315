/*
 * Lists the car allocation invitations this company sent, loaded from COMPANY_CAR_ALLOCATE_ACTIVES
 * with SendInviteAdapter rows built around this fragment. bindStatus styles each row's status text
 * and the send-again view, whose click goes to CarAgainClickListener. A COMPANY_CAR_ALLOCATE_AGAIN
 * reply either shows a success toast and reloads, or shows the server's message. The first load
 * runs when the fragment first becomes visible.
 */
package com.altenor.company.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.altenor.company.R;
import com.altenor.company.activity.BaseApplication;
import com.altenor.company.constants.CarInviteState;
import com.altenor.company.constants.ItemViewHolder;
import com.altenor.company.http.NetworkTask;
import com.altenor.company.http.ServiceMap;
import com.altenor.company.param.CompanyCarAllocateActivesPar;
import com.altenor.company.param.RequestParam;
import com.altenor.company.response.CompanyCarAllocateActivesResponse;
import com.altenor.company.util.CommonHelper;
import com.altenor.company.util.UiUtils;
import com.altenor.company.views.ListDataAdapter;

/*
车辆管理-发出的邀请
 */
public class SendInviteFragment extends ClickablePullToRefreshListFragment {
    private SendInviteAdapter adapter = null;
    /**
     * Gates only the first visible load, going from 1 to 2; it is separate from the base page
     * counter.
     */
    private int page = 1;

    /**
     * Resets the text colour and hides the action view first, then sets them per state, so a
     * reused row keeps neither; only a refused request (COOPERATION, code 4) offers to send again.
     */
    void bindStatus(ItemViewHolder holder, CompanyCarAllocateActivesResponse.ValueBean data) {
        holder.text2.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.c_666666));
        UiUtils.hideView(holder.text7);
        // Any state other than UNCOOPERATE and COOPERATION keeps the c_666666 colour with the
        // action hidden, as set above.
        if (data.state == CarInviteState.UNCOOPERATE.getCode()) {
            holder.text2.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.c_feac11));
            UiUtils.hideView(holder.text7);
        } else if (data.state == CarInviteState.COOPERATION.getCode()) {
            holder.text2.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.c_f56740));
            UiUtils.showView(holder.text7);
        }
        // A new listener is bound on every call, so a click always carries the data of the row
        // currently shown, even in a reused view.
        View.OnClickListener onClickListener = new CarAgainClickListener(SendInviteFragment.this, data);
        holder.text7.setOnClickListener(onClickListener);
        holder.text2.setText(data.statev);
    }

    @Override
    protected ListDataAdapter<?> createAdapter() {
        if (adapter == null) {
            adapter = new SendInviteAdapter(this, getContext(), this);
        }
        return adapter;
    }

    @Override
    public void onResult(NetworkTask data) {
        super.onResult(data);
        switch (data.serviceMap) {
            case COMPANY_CAR_ALLOCATE_AGAIN:
                // On failure the list is not reloaded, and only response.message is shown.
                if (CommonHelper.isSuccess(data)) {
                    UiUtils.showToast(getString(R.string.again_invite));
                    reload(true);
                } else {
                    UiUtils.showToast(data.response.message);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public RequestParam createParam() {
        RequestParam param = new RequestParam();
        param.productList = new CompanyCarAllocateActivesPar();
        param.serviceMap = ServiceMap.COMPANY_CAR_ALLOCATE_ACTIVES;
        return param;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (page == 1) {
                reload(true);
                page++;
            }
        }
    }
}
