/*
 * Drives a pull-to-refresh ExpandableListView that fills itself page by page from network
 * requests. onCreateView inflates the layout once, wraps the subclass adapter in a
 * LoadMoreAdapter, attaches it and starts the first forced load. loadPage builds each request from
 * createParam. onResult picks out tag-20 replies, updates the has-more flag and runs
 * onBeforeAppend, appendList and afterAppend in that order. onTaskFailed rolls the page counter
 * back and shows the error container when no rows are loaded, and onItemSelected asks for the next
 * page.
 */
package com.altenor.company.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import com.altenor.company.R;
import com.altenor.company.adapter.ExpandableListDataAdapter;
import com.altenor.company.adapter.LoadMoreAdapter;
import com.altenor.company.callback.ItemSelectedCallback;
import com.altenor.company.http.NetworkTask;
import com.altenor.company.http.RequestSender;
import com.altenor.company.param.ProductListParam;
import com.altenor.company.param.RequestParam;
import com.altenor.company.response.BaseResponse;
import com.altenor.company.response.LiteList;
import com.altenor.company.util.Logger;
import com.altenor.company.views.LoadState;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

import java.util.List;

/**
 * Abstract base for an expandable list with pull-to-refresh and paging. Subclasses supply the row
 * adapter through createAdapter and the request through createParam. Every page request goes out
 * tagged 20, and onResult and onTaskFailed react only to that tag.
 */
public abstract class PullToRefreshExpandableListFragment extends BaseFragment implements ItemSelectedCallback, PullToRefreshBase.OnRefreshListener<ExpandableListView> {
    PullToRefreshExpandableListView listView;
    /**
     * Subclass data adapter, created lazily by getAdapter; getItemCount reads the size of its data
     * list.
     */
    private ExpandableListDataAdapter<?> dataSource;
    /**
     * Wraps dataSource with the load-more row and is what the list view shows; it is built once in
     * setupAdapter with this fragment registered as its load-more listener.
     */
    private LoadMoreAdapter expandableAdapter;

    /**
     * Each list keeps its own page counter. reload resets it to 1 and
     * onItemSelected advances it.
     */
    private int page = 1;

    /**
     * A fresh RequestParam comes from createParam on every call, and its productList must be
     * non-null because the page fields are written into it directly. forceRefresh picks 18 instead
     * of 16 as the request type. Example: reload(true) sends pageNumber 1, pageSize 10 and type
     * 18.
     */
    private void loadPage(int pageNumber, boolean forceRefresh) {
        RequestParam param = createParam();
        ProductListParam productParam = param.productList;
        productParam.pageNumber = pageNumber;
        productParam.pageSize = 10;
        int requestType = forceRefresh ? 18 : 16;
        // the tag 20 marks the page request so onResult/onTaskFailed can recognise it
        RequestSender.send(productParam, 20, param.serviceMap, this, "获取中...", requestType, 28);
    }

    /**
     * Called by getAdapter only while no adapter is cached.
     */
    protected abstract ExpandableListDataAdapter<?> createAdapter();


    /**
     * A null footer, which is what createFooter returns unless overridden, adds nothing; a footer
     * that is added cannot be selected.
     */
    private void addFooter(View footer) {
        if (footer != null) {

            listView.getRefreshableView().addFooterView(footer, null, false);
        }
    }


    /**
     * Holds the error view, which takes the list's place only after a failed page request while no
     * rows are loaded.
     */
    FrameLayout errorContainer;

    /**
     * A failure hides the list only when there are no rows. Example: failed page 3 with 20 rows
     * loaded keeps the list visible, while failed page 1 with 0 rows shows the error container.
     */
    private void showEmptyState(boolean failed) {
        if (getItemCount() == 0 && failed) {
            listView.setVisibility(View.GONE);
            errorContainer.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            errorContainer.setVisibility(View.GONE);
        }
    }

    private void addHeader(View header) {
        // A header is let in only while the header count does not exceed the group count. With no
        // groups and no headers, 0 <= 0 admits one; a second call with still no groups is refused
        // because 1 > 0.
        if (header != null && listView.getRefreshableView().getHeaderViewsCount() <= expandableAdapter.getGroupCount()) {
            listView.getRefreshableView().addHeaderView(header, null, false);
        }
    }

    /**
     * Passed to LoadMoreAdapter.setNoMoreLayoutId; subclasses override it to supply a layout.
     */
    protected int getNoMoreLayoutId() {
        return -1;
    }

    /**
     * Builds and configures the LoadMoreAdapter only on the first call, and it starts out in
     * loading state. The no-more layout, header, footer and adapter binding run on every call.
     * listView must already be assigned, which onCreateView does just before calling this.
     */
    private void setupAdapter() {
        if (expandableAdapter == null) {
            expandableAdapter = new LoadMoreAdapter(getActivity(), getAdapter());
            expandableAdapter.setOnLoadMoreListener(this);
            expandableAdapter.setLoadMoreEnabled(isLoadEnabled());
            expandableAdapter.setLoading(true);
        }
        expandableAdapter.setNoMoreLayoutId(getNoMoreLayoutId());
        addHeader(createHeader());
        addFooter(createFooter());
        listView.getRefreshableView().setAdapter(expandableAdapter);
    }

    /**
     * @return 是否允许加载更多的功能
     */
    protected boolean isLoadEnabled() {
        return false;
    }

    protected View createFooter() {
        return null;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ExpandableListView> pullToRefreshBase) {
        // A pull gesture reloads from page 1 without force, so it sends request type 16.
        reload(false);
    }

    public void reload(boolean forceRefresh) {
        // Resetting to 1 here means a later load-more continues from page 2.
        page = 1;
        loadPage(page, forceRefresh);
    }

    /**
     * A full page means more may follow: with size 10, a reply of 10 rows keeps load-more on and a
     * reply of 7 turns it off. When the total is an exact multiple of 10, one further request is
     * still made.
     */
    protected boolean hasMore(int requestSize, int responseSize) {
        return responseSize >= requestSize;
    }

    protected View createHeader() {
        return null;
    }

    public ExpandableListDataAdapter<?> getAdapter() {
        if (dataSource == null) {
            dataSource = createAdapter();
        }
        return dataSource;
    }

    /**
     * Kept after the first inflate so that onCreateView builds the views and starts loading only
     * once per fragment instance.
     */
    private View rootView;

    protected int getItemCount() {
        // Returns 0 before the adapter exists, for example if a failure arrives before
        // onCreateView.
        return dataSource == null ? 0 : dataSource.getData().size();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // listView must be found before setupAdapter, and errorContainer before showErrorView.
        // Later calls return the same root without reloading.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_pull_to_refresh_expandable_list, container, false);
            listView = (PullToRefreshExpandableListView) rootView.findViewById(R.id.product_list);
            listView.setOnRefreshListener(this);
            setupAdapter();
            errorContainer = (FrameLayout) rootView.findViewById(R.id.errorview_container);
            View errorView = inflater.inflate(R.layout.error_view_layout, container, false);
            errorContainer.setOnClickListener(new PullRefreshClickListener(this));
            showErrorView(errorView);
            reload(true);
        }
        return rootView;
    }

    /**
     * Replaces whatever the container held, so an override can install a different error view.
     */
    protected void showErrorView(View errorView) {
        errorContainer.removeAllViews();
        errorContainer.addView(errorView);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent) {
        // With no rows, load-more acts as a forced reload of page 1. Example: after page 2
        // succeeds, page is 2 and this sends page 3; after page 3 fails, onTaskFailed sets page to
        // 2 and this asks for 3 again.
        if (getItemCount() == 0) {
            page = 1;
            reload(true);
        } else {
            page += 1;
            loadPage(page, false);
        }
    }

    /**
     * The listener is wrapped together with the load-more adapter. This must run after
     * onCreateView, since listView is null before then.
     */
    protected void setOnChildClickListener(final ExpandableListView.OnChildClickListener listener) {
        listView.getRefreshableView().setOnChildClickListener(new GuardedChildClickListener(listener, expandableAdapter));
    }

    @Override
    public void onResult(NetworkTask data) {
        // Any result hides the error container; it is shown again only through onTaskFailed.
        showEmptyState(false);
        BaseResponse response = data.response;
        // data.extra carries the tag given to RequestSender.send. A missing tag maps to -1 and
        // skips page handling, and every result still reaches the superclass.
        switch (data.extra != null ? (int) data.extra : -1) {
            case 20:
                // Every response type that createParam leads to must implement LiteList, or this
                // throws.
                if (!(response instanceof LiteList)) {
                    throw new IllegalArgumentException("response must implements LiteList interface");
                }
                // The cast relies on data.param being the ProductListParam that loadPage sent.
                ProductListParam param = (ProductListParam) data.param;
                LiteList listResponse = (LiteList) response;
                expandableAdapter.setHasMore(hasMore(param.pageSize, listResponse.size()));

                // Order is: clear the rows if it is the first page, append, then scroll to the
                // top. The reply therefore replaces the list instead of adding to it.
                onBeforeAppend(param, response);
                appendList(listResponse);
                afterAppend(param, response);
                break;
        }
        super.onResult(data);
    }

    /**
     * An override that stops clearing on the first page makes reloads pile new rows on top of the
     * old ones.
     */
    protected void onBeforeAppend(ProductListParam param, BaseResponse response) {
        if (param.isFirstPage()) {
            dataSource.getData().clear();
        }
    }

    /**
     * Appends into the adapter's own list in place and hands that same list back to setData. A
     * null getAll adds nothing but still calls setData.
     */
    protected void appendList(LiteList listResponse) {
        Logger.debug("handleproductList");

        @SuppressWarnings("unchecked")
        final List<Object> sourceList = (List<Object>) dataSource.getData();
        List<?> list = listResponse.getAll();
        if (list != null) {
            sourceList.addAll(list);
        }
        dataSource.setData(sourceList);
    }

    /**
     * Scrolls only after a first page, so loading later pages keeps the user's position.
     */
    protected void afterAppend(ProductListParam param, BaseResponse response) {
        if (param.isFirstPage()) {
            listView.getRefreshableView().setSelection(0);
        }
    }

    /**
     * Called on every page load; it must set productList and serviceMap on the RequestParam it
     * returns.
     */
    public abstract RequestParam createParam();


    @Override
    public void onTaskFinish(NetworkTask data) {
        // Stops the refresh indicator after every finished task, whatever its tag.
        listView.onRefreshComplete();
        super.onTaskFinish(data);
    }

    @Override
    public void onTaskFailed(NetworkTask data) {
        // Tag-20 failures are handled here and not passed to the superclass; all other failures go
        // to super.
        switch (data.extra != null ? (int) data.extra : -1) {
            case 20:
                showEmptyState(true);
                // a failed page, the first included, is asked for again by the next load-more
                page = ((ProductListParam) data.param).pageNumber - 1;
                expandableAdapter.setLoadState(LoadState.FAILED);
                break;
            default:
                super.onTaskFailed(data);
                break;
        }
    }


}
