/*
 * Screen for searching and inviting cars. It is made of a search box and a pull-to-refresh list
 * fragment nested in the activity. The box's editor action goes to InviteCarEditorActionListener.
 * The fragment reads the box's current text each time it builds a COMPANY_CAR_ALLOCATE_QUERYCAR
 * request, so every reload uses what is typed at that moment. The fragment also reports the
 * results of the two invite services as toasts.
 */
package com.altenor.company.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.altenor.company.R;
import com.altenor.company.fragment.ClickablePullToRefreshListFragment;
import com.altenor.company.http.NetworkTask;
import com.altenor.company.http.ServiceMap;
import com.altenor.company.param.CompanyCarAllocateQuerycarPar;
import com.altenor.company.param.RequestParam;
import com.altenor.company.util.CommonHelper;
import com.altenor.company.util.UiUtils;
import com.altenor.company.views.ListDataAdapter;

/**
 * 邀请车辆
 */
public class InviteCarActivity extends BaseActivity {
    /**
     * Set once in onCreate to the fragment placed in invite_car_layout.
     */
    InviteCarFragment inviteFragment;
    /**
     * The search text; the nested fragment reads it each time it builds the car-list request.
     */
    EditText searchEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_car);
        setTitle(getString(R.string.invite_car));
        searchEditText = (EditText) findViewById(R.id.et_search);
        searchEditText.setOnEditorActionListener(new InviteCarEditorActionListener(this));
        inviteFragment = new InviteCarFragment();
        // replace rather than add: when the activity is recreated, the fragment restored into
        // invite_car_layout is swapped for this new one instead of stacking a second list on top
        // of it.
        getSupportFragmentManager().beginTransaction().replace(R.id.invite_car_layout, inviteFragment).commit();
    }

    /**
     * Static, so the system can recreate it without an outer activity instance; it reaches its
     * host only through getActivity().
     */
    public static class InviteCarFragment extends ClickablePullToRefreshListFragment {

        private InviteCarAdapter adapter;

        @Override
        protected ListDataAdapter<?> createAdapter() {
            // Created on the first call and reused after that, so repeated createAdapter calls
            // return the same adapter. The adapter is also given this fragment.
            if (adapter == null)
                adapter = new InviteCarAdapter(this, getActivity());
            return adapter;
        }

        @Override
        public RequestParam createParam() {
            RequestParam requestParam = new RequestParam();
            CompanyCarAllocateQuerycarPar par = new CompanyCarAllocateQuerycarPar();
            // The cast assumes the fragment is hosted by InviteCarActivity, because the search
            // text lives in that activity's searchEditText.
            par.condition = ((InviteCarActivity) getActivity()).searchEditText.getText().toString();
            requestParam.productList = par;
            requestParam.serviceMap = ServiceMap.COMPANY_CAR_ALLOCATE_QUERYCAR;
            return requestParam;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        }

        @Override
        public void onResult(NetworkTask task) {
            // The base class sees every result first; this switch only adds toasts for the two
            // invite services, and other services get nothing more here.
            super.onResult(task);
            switch (task.serviceMap) {
                // Both invite buttons end here: a sent invite says so, a refused one shows the
                // server's message.
                case COMPANY_CAR_ALLOCATE_ADDATTACHED:
                case COMPANY_CAR_ALLOCATE_ADDOWN:
                    if (CommonHelper.isSuccess(task)) {
                        UiUtils.showToast(getString(R.string.sent_invite));
                    } else {
                        UiUtils.showToast(task.response.message);
                    }
                    break;
            }
        }
    }
}
