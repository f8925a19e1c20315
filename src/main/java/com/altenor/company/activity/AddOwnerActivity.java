/*
 * Lets the user invite vehicle owners, with an optional city filter, from a list screen. The
 * activity hosts AddOwnerFragement and shares three static fields with it: the fragment reads the
 * city label and the selected city name to build its list request. Tapping the city label opens a
 * two-level region picker when BaseApplication already holds region data; otherwise it first
 * requests the city list and opens the picker from onResult. onResult also handles the invite
 * reply, closing the screen on success.
 */
package com.altenor.company.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.altenor.company.R;
import com.altenor.company.fragment.ClickablePullToRefreshListFragment;
import com.altenor.company.http.NetworkTask;
import com.altenor.company.http.RequestCallback;
import com.altenor.company.http.RequestSender;
import com.altenor.company.http.ServiceMap;
import com.altenor.company.param.AllCitysParam;
import com.altenor.company.param.CompanyappCircleOwnersPar;
import com.altenor.company.param.RequestParam;
import com.altenor.company.response.AllCitysResponse;
import com.altenor.company.response.RegionInfo;
import com.altenor.company.util.CommonHelper;
import com.altenor.company.util.UiUtils;
import com.altenor.company.views.ListDataAdapter;

/**
 * 邀请车主
 */

public class AddOwnerActivity extends BaseActivity {
    /**
     * Static so the nested static fragment can read it; createParam passes it to findCityId
     * whenever a city label is shown.
     */
    public static String selectedCity;
    /**
     * Static reference to the fragment added by setupFragment; each new activity's setupFragment
     * overwrites it.
     */
    static AddOwnerFragement ownerFragment;
    /**
     * Static so the fragment's createParam can compare the label text against the placeholder
     * string.
     */
    static TextView fitStateView;

    /**
     * Must run after setContentView, since the label and the fragment container are looked up in
     * the inflated layout.
     */
    private void initViews() {
        fitStateView = (TextView) findViewById(R.id.tvFitState);
        setupFragment();
    }

    /**
     * replace, not add, so any fragment already in the container is swapped out rather than
     * stacked under the new one.
     */
    private void setupFragment() {
        setTitle(getString(R.string.add_owner));
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ownerFragment = new AddOwnerFragement();
        transaction.replace(R.id.fit_state_layout, ownerFragment);
        transaction.commit();
    }


    /**
     * 显示城市选择器
     *
     * @param view  显示所选城市的视图
     * @param title 未选择时的提示文字
     */
    public void showCityPicker(final TextView view, final String title) {
        // Level one is regionList and level two is regionGroups, matched by index; the null third
        // level makes this a two-level picker, and cyclic scrolling is on only for those two
        // levels.
        com.dalvetix.pickerview.view.OptionsPickerView pvOptions = new com.dalvetix.pickerview.view.OptionsPickerView<RegionInfo>(this);
        pvOptions.setPicker(BaseApplication.getInstance().regionList, BaseApplication.getInstance().regionGroups, null, true);
        pvOptions.setTitle("选择城市");
        pvOptions.setCyclic(true, true, false);
        //设置默认选中的三级项目
        pvOptions.setSelectOptions(0, 0, 0);
        //监听确定选择按钮
        pvOptions.setOnOptionsSelectListener(new PickerConfirmListener(this, view, title));
        pvOptions.show();
    }

    /**
     * ALL_CITYS here only answers requests sent with this activity as callback, as doClick does;
     * the fragment's own city request goes to the fragment.
     */
    @Override
    public void onResult(NetworkTask task) {
        super.onResult(task);
        switch (task.serviceMap) {
            case ALL_CITYS: {
                AllCitysResponse response = (AllCitysResponse) task.response;
                // The picker opens only after a successful reply has been cached, so a failed
                // fetch leaves the label unchanged.
                if (CommonHelper.isSuccess(task)) {
                    CommonHelper.cacheCities(response);
                    showCityPicker(fitStateView, getString(R.string.fit_state));
                }
                break;
            }
            case COMPANYAPP_CIRCLE_INVITE:
                // On failure the server's message is shown and the screen stays open so the user
                // can retry.
                if (CommonHelper.isSuccess(task)) {
                    UiUtils.showToast(getString(R.string.sent_invite));
                    finish();
                } else {
                    UiUtils.showToast(task.response.message);
                }
                break;
        }

    }


    /**
     * Only the city label's id is handled; clicks from any other view fall through the switch and
     * do nothing.
     */
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.tvFitState:
                // The picker opens only when both region lists are non-empty. Otherwise the city
                // list is fetched first, and the picker opens from onResult.
                if (BaseApplication.getInstance().regionList.size() > 0 && BaseApplication.getInstance().regionGroups.size() > 0)
                    showCityPicker(fitStateView, getString(R.string.fit_state));
                else //如果没有城市数据
                    RequestSender.send(new AllCitysParam(), ServiceMap.ALL_CITYS, this, "获取中...", new int[0]);
                break;
        }
    }


    /**
     * setContentView comes first because initViews looks up views inside the new content.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_owner);
        initViews();
    }


    /**
     * Static nested class with no reference to its activity; it reaches shared state through the
     * outer class's static fields and BaseApplication.
     */
    public static class AddOwnerFragement extends ClickablePullToRefreshListFragment {

        private AddOwnerAdapter adapter;


        /**
         * 通过城市名获取城市id，没有城市数据时先请求城市列表
         */
        private static int findCityId(String cityName, RequestCallback call) {
            // With an empty cache it sends a city-list request with the given callback and returns
            // 0 at once, so the first list request carries no city filter. Otherwise it scans
            // linearly by exact name: with cached {name "A", id 5}, "A" yields 5, and an unknown
            // name yields 0.
            if (BaseApplication.getInstance().cityList.size() == 0) {
                RequestSender.send(new AllCitysParam(), ServiceMap.ALL_CITYS, call, "获取中...", new int[0]);
            } else if (BaseApplication.getInstance().cityList.size() > 0) {
                for (AllCitysResponse.ValueBean bean : BaseApplication.getInstance().cityList) {
                    if (bean.name.equals(cityName)) {
                        return bean.id;
                    }
                }
            }
            return 0;
        }


        /**
         * Created once and reused on later calls; the cast assumes the host activity is an
         * AddOwnerActivity.
         */
        @Override
        protected ListDataAdapter<?> createAdapter() {
            if (adapter == null)
                adapter = new AddOwnerAdapter((AddOwnerActivity) getActivity());
            return adapter;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        }

        /**
         * cityId is 0 while the label still shows the placeholder (no city chosen), else the id
         * looked up from selectedCity. The filter goes in productList and the request targets
         * COMPANYAPP_CIRCLE_OWNERS.
         */
        @Override
        public RequestParam createParam() {
            RequestParam requestParam = new RequestParam();

            CompanyappCircleOwnersPar par = new CompanyappCircleOwnersPar();
            par.cityId = fitStateView.getText().toString().equals(getString(R.string.fit_state)) ? 0 : findCityId(selectedCity, this);
            requestParam.productList = par;
            requestParam.serviceMap = ServiceMap.COMPANYAPP_CIRCLE_OWNERS;
            return requestParam;

        }
    }

}
