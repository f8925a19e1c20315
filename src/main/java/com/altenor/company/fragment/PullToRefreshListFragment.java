/*
 * Drives a pull-to-refresh ListView that fills itself page by page from network requests.
 * onCreateView inflates the layout once and wires a LoadMoreAdapter around the subclass adapter.
 * It starts no load, so a subclass or caller has to call reload. Replies tagged 20 reach onResult,
 * which sets the has-more flag and runs onBeforeAppend, appendList and afterAppend. Failures reach
 * onTaskFailed, which rolls the page back. Load-more requests arrive through onItemSelected and
 * are ignored while the fragment is not visible to the user.
 */
package com.altenor.company.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.altenor.company.R;
import com.altenor.company.callback.ItemSelectedCallback;
import com.altenor.company.http.NetworkTask;
import com.altenor.company.http.RequestSender;
import com.altenor.company.param.ProductListParam;
import com.altenor.company.param.RequestParam;
import com.altenor.company.response.BaseResponse;
import com.altenor.company.response.LiteList;
import com.altenor.company.util.Logger;
import com.altenor.company.views.ListDataAdapter;
import com.altenor.company.views.LoadMoreAdapter;
import com.altenor.company.views.LoadState;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public abstract class PullToRefreshListFragment extends BaseFragment implements ItemSelectedCallback, PullToRefreshBase.OnRefreshListener<ListView> {
    protected PullToRefreshListView listView;
    /**
     * Created lazily by getAdapter. Subclasses can read it because it is protected, but it stays
     * null until onCreateView has run setupAdapter.
     */
    protected ListDataAdapter<?> dataAdapter;
    /**
     * Wraps dataAdapter with the load-more row and is the adapter the list actually shows; this
     * fragment is its load-more listener.
     */
    protected LoadMoreAdapter pageAdapter;

    /**
     * Each list keeps its own page counter. reload resets it to 1 and
     * onItemSelected advances it.
     */
    private int page = 1;

    /**
     * createParam must return a RequestParam whose productList is non-null, since the page number
     * and the fixed size of 10 are written into it. forceRefresh selects 18 over 16 as the request
     * type. Example: a load-more for page 4 sends pageNumber 4, pageSize 10 and type 16.
     */
    private void loadPage(int pageNumber, boolean forceRefresh) {
        RequestParam param = createParam();
        ProductListParam productParam = param.productList;
        productParam.pageNumber = pageNumber;
        productParam.pageSize = 10;
        int requestType = forceRefresh ? 18 : 16;
        // the tag 20 marks the page request so onResult/onTaskFailed can recognise it
        RequestSender.send(productParam, 20, param.serviceMap, this, "正在加载中...", requestType, 28);
    }


    /**
     * getAdapter calls this only while no adapter is cached.
     */
    protected abstract ListDataAdapter<?> createAdapter();


    /**
     * The footer is added as a non-selectable view; null, the default, adds none.
     */
    private void addFooter(View footer) {
        if (footer != null) {
            listView.getRefreshableView().addFooterView(footer, null, false);
        }
    }


    /**
     * Error view holder, shown instead of the list only after a failed page request with no rows
     * loaded.
     */
    private FrameLayout errorContainer;

    /**
     * Example: page 2 fails with 10 rows loaded, so the list stays visible; page 1 fails with 0
     * rows, so the error container replaces the list.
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
        // A header is added only while the header count is no larger than pageAdapter.getCount().
        // On first setup with both at 0, one header is admitted.
        if (header != null && listView.getRefreshableView().getHeaderViewsCount() <= pageAdapter.getCount()) {
            listView.getRefreshableView().addHeaderView(header, null, false);
        }
    }

    protected int getNoMoreLayoutId() {
        return -1;
    }

    /**
     * Only the first call creates and configures pageAdapter, starting it in loading state. The
     * no-more layout, header, footer and list binding repeat on every call, and listView must
     * already be set.
     */
    private void setupAdapter() {
        if (pageAdapter == null) {
            pageAdapter = new LoadMoreAdapter(getActivity(), getAdapter());
            pageAdapter.setOnLoadMoreListener(this);
            pageAdapter.setLoadMoreEnabled(isLoadEnabled());
            pageAdapter.setLoading(true);
        }
        pageAdapter.setNoMoreLayoutId(getNoMoreLayoutId());
        addHeader(createHeader());
        addFooter(createFooter());
        listView.setAdapter(pageAdapter);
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
    public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // A pull gesture reloads page 1 without force, which means request type 16.
        reload(false);
    }

    public void reload(boolean forceRefresh) {
        // With the counter back at 1, the next load-more asks for page 2.
        page = 1;
        loadPage(page, forceRefresh);
    }

    /**
     * Example with size 10: a reply of 10 rows keeps load-more on and one of 4 rows turns it off.
     * An exact multiple of 10 still leads to one more request.
     */
    protected boolean hasMore(int requestSize, int responseSize) {
        return responseSize >= requestSize;
    }

    protected View createHeader() {
        return null;
    }

    public ListDataAdapter<?> getAdapter() {
        if (dataAdapter == null) {
            dataAdapter = createAdapter();
        }
        return dataAdapter;
    }

    /**
     * Retained across view recreation; onDestroyView detaches it so it can be reused.
     */
    private View rootView;

    protected int getItemCount() {
        // Returns 0 until getAdapter has created the adapter.
        return dataAdapter == null ? 0 : dataAdapter.getData().size();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Unlike a plain build, no reload is started here, so the list stays empty until reload is
        // called, as the subclasses do when they first become visible.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.product_list, container, false);
            listView = (PullToRefreshListView) rootView.findViewById(R.id.product_list);
            listView.setOnRefreshListener(this);
            setupAdapter();
            errorContainer = (FrameLayout) rootView.findViewById(R.id.errorview_container);
            View errorView = inflater.inflate(R.layout.error_view_layout, container, false);
            errorContainer.setOnClickListener(new RefreshClickListener(this));
            showErrorView(errorView);
        }
        return rootView;
    }

    /**
     * Clears the container first, so an override can swap in its own error view.
     */
    protected void showErrorView(View errorView) {
        errorContainer.removeAllViews();
        errorContainer.addView(errorView);
    }

    /**
     * Wraps the listener with pageAdapter. It needs listView, which exists only after
     * onCreateView.
     */
    protected void setOnItemClickListener(final AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(new GuardedItemClickListener(listener, pageAdapter));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent) {
        // Load-more callbacks from a fragment that is not visible to the user are dropped, and the
        // page counter is left unchanged.
        if (getUserVisibleHint()) {
            // With no rows this becomes a forced reload of page 1. Otherwise it requests page + 1;
            // after a failure, onTaskFailed has already stepped page back, so the same page is
            // retried.
            if (getItemCount() == 0) {
                page = 1;
                reload(true);
            } else {
                page += 1;
                loadPage(page, false);
            }
        }
    }

    @Override
    public void onResult(NetworkTask data) {
        showEmptyState(false);
        BaseResponse response = data.response;
        // A missing tag maps to -1, so only tag-20 replies touch the list; super.onResult runs for
        // every reply.
        switch (data.extra != null ? (int) data.extra : -1) {
            case 20:
                // Every response reached through createParam must implement LiteList, or this
                // throws.
                if (!(response instanceof LiteList)) {
                    throw new IllegalArgumentException("response must implements LiteList interface");
                }
                ProductListParam param = (ProductListParam) data.param;
                LiteList listResponse = (LiteList) response;
                pageAdapter.setHasMore(hasMore(param.pageSize, listResponse.size()));

                // Order is: clear if it is the first page, append, scroll to the top. Overrides of
                // either hook must keep that order.
                onBeforeAppend(param, response);
                appendList(listResponse);
                afterAppend(param, response);
                break;
        }
        super.onResult(data);
    }

    /**
     * Scrolling only on the first page keeps the position while later pages load.
     */
    protected void afterAppend(ProductListParam param, BaseResponse response) {
        if (param.isFirstPage()) {
            listView.getRefreshableView().setSelection(0);
        }
    }

    /**
     * Adds to the adapter's list in place, then passes that same list to setData. A null getAll
     * adds nothing.
     */
    protected void appendList(LiteList listResponse) {
        Logger.debug("handleproductList");

        @SuppressWarnings("unchecked")
        final List<Object> sourceList = (List<Object>) dataAdapter.getData();
        if (listResponse.getAll() != null) {
            sourceList.addAll(listResponse.getAll());
        }
        dataAdapter.setData(sourceList);
    }

    /**
     * Clearing before appendList is what makes a first-page reply replace stale rows.
     */
    protected void onBeforeAppend(ProductListParam param, BaseResponse response) {
        if (param.isFirstPage()) {
            dataAdapter.getData().clear();
        }
    }

    /**
     * Called for every page load; the result needs productList and serviceMap set.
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
        // Only tag-20 failures are handled here; others go to the superclass.
        switch (data.extra != null ? (int) data.extra : -1) {
            case 20:
                showEmptyState(true);
                // a failed page, the first included, is asked for again by the next load-more
                page = ((ProductListParam) data.param).pageNumber - 1;
                pageAdapter.setLoadState(LoadState.FAILED);
                break;
            default:
                super.onTaskFailed(data);
                break;
        }
    }


    @Override
    public void onDestroyView() {
        ((ViewGroup) rootView.getParent()).removeView(rootView);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // listView is null if the view was never built; otherwise any refresh indicator is ended
        // once the view state has been restored.
        if (listView != null) {
            listView.onRefreshComplete();
        }
    }

}
