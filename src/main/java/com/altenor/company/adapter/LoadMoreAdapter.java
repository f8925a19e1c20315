/*
 * Adds one footer group after the groups of an ExpandableListDataAdapter and draws it according to
 * loadState: a tap-to-load row, a loading row, a failure row, a no-more row or a full-height empty
 * row. The wrapper draws any group past the wrapped data through getChildView with child 0, so the
 * footer is built in getChildView here. Loads are requested through loadMoreListener, from this
 * class and from the package's click listeners, always while holding lock; the tap paths and the
 * auto-load path first switch to LOADING. setLoadState redraws the list, while setHasMore and
 * setLoading only change fields.
 */
package com.altenor.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.altenor.company.R;
import com.altenor.company.callback.ItemSelectedCallback;
import com.altenor.company.util.ScreenUtils;
import com.altenor.company.views.LoadState;

public class LoadMoreAdapter extends ExpandableAdapterWrapper {

    /**
     * Held around every call to loadMoreListener here and in ClickLoadListener and
     * FailedClickListener. In the auto-load path the switch to LOADING happens inside the same
     * lock.
     */
    protected final Object lock = new Object();

    protected ItemSelectedCallback loadMoreListener;
    private boolean loadMoreEnabled = true;
    protected Context context;

    protected View clickView = null;
    protected View loadingView = null;
    protected View failedView = null;
    protected View noneView = null;
    protected int clickLayoutId = -1;
    protected int loadingLayoutId = -1;
    protected int failedLayoutId = -1;
    protected int noneLayoutId = -1;
    /**
     * When true, a DONE footer starts the next load as soon as it is drawn, with no tap needed.
     * Being volatile, a value set on another thread is seen at the next bind.
     */
    protected volatile boolean loading = false;
    protected LoadState loadState = LoadState.NONE;

    protected View noMoreView = null;
    /**
     * Stays -1 until setNoMoreLayoutId is called. setHasMore picks NO_MORE only once it is set,
     * and createNoMoreView inflates it.
     */
    protected int noMoreLayoutId = -1;

    public LoadMoreAdapter(Context context, ExpandableListDataAdapter adapter) {
        super(adapter);
        this.context = context;
        loadingLayoutId = R.layout.item_loading;
        clickLayoutId = R.layout.item_click_load;
        failedLayoutId = R.layout.item_failed;
        noneLayoutId = R.layout.item_none;
    }

    private boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setOnLoadMoreListener(ItemSelectedCallback loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Each create method inflates its layout with the list as parent but not attached, so the
     * list's layout params apply. A null context makes it throw.
     */
    protected View createNoMoreView(ViewGroup parent) {
        if (context == null) {
            throw new RuntimeException(
                    "You must either override getNomoreView() or " +
                            "supply a click View resource via the constructor");
        } else {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            return inflater.inflate(noMoreLayoutId, parent, false);
        }
    }

    protected View createClickView(ViewGroup parent) {
        if (context == null) {
            throw new RuntimeException(
                    "You must either override getClickView() or " +
                            "supply a click View resource via the constructor");
        } else {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            return inflater.inflate(clickLayoutId, parent, false);
        }
    }

    protected View createLoadingView(ViewGroup parent) {
        if (context == null) {
            throw new RuntimeException(
                    "You must either override getPendingView() or " +
                            "supply a pending View resource via the constructor");
        } else {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            return inflater.inflate(loadingLayoutId, parent, false);
        }
    }

    protected View createFailedView(ViewGroup parent) {
        if (context == null) {
            throw new RuntimeException(
                    "You must either override getFailedView() or " +
                            "supply a pending View resource via the constructor");
        } else {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            return inflater.inflate(failedLayoutId, parent, false);
        }
    }

    protected View createNoneView(ViewGroup parent) {
        if (context == null) {
            throw new RuntimeException(
                    "You must either override getNoneView() or " +
                            "supply a click View resource via the constructor");
        } else {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            return inflater.inflate(noneLayoutId, parent, false);
        }
    }

    public void setLoading(boolean isLoading) {
        loading = isLoading;
    }

    public void setNoMoreLayoutId(int resId) {
        noMoreLayoutId = resId;
    }

    /**
     * Example: with no more data and noMoreLayoutId still -1, the state becomes DISABLE and the
     * footer is drawn as an empty View. No notification is sent here, so the list shows the new
     * state only at its next redraw.
     */
    public void setHasMore(boolean more) {
        if (more) {
            loadState = LoadState.DONE;
        } else if (noMoreLayoutId != -1) {
            loadState = LoadState.NO_MORE;
        } else {
            loadState = LoadState.DISABLE;
        }
    }

    /**
     * Every change made here redraws the list, which binds the footer again through getChildView.
     * A null state is refused before the field changes.
     */
    public void setLoadState(LoadState state) {
        if (state == null) {
            throw new NullPointerException("load state must not be null");
        } else {
            loadState = state;
            notifyDataSetChanged();
        }
    }

    /**
     * One extra type is kept for the footer. The wrapper gives the footer group type
     * getGroupTypeCount() - 1, so with the single default data type, data groups are type 0 and
     * the footer is type 1, and a footer row is never handed to a data group as convertView.
     */
    @Override
    public int getChildTypeCount() {
        return super.getChildTypeCount() + 1;
    }

    @Override
    public int getGroupTypeCount() {
        return super.getGroupTypeCount() + 1;
    }

    /**
     * Example: with 5 data groups the count is 6 in NONE, DONE, LOADING and FAILED. In NO_MORE and
     * DISABLE it is 6, or 0 when there are no data groups, so an empty list has no footer. In NONE
     * an empty list still has 1 group: the empty row.
     */
    @Override
    public int getGroupCount() {
        int count;
        switch (loadState) {
            case NONE:
            case DONE:
            case LOADING:
            case FAILED:
                count = super.getGroupCount() + 1;
                break;
            case NO_MORE:
            case DISABLE:
                count = super.getGroupCount() == 0 ? 0 : super.getGroupCount() + 1;
                break;
            default:
                count = super.getGroupCount();
                break;
        }
        return count;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The position equal to the data group count is the footer. Each footer view is built
        // once, kept in its field and returned on every later bind; convertView is not used for
        // it.
        if (groupPosition == super.getGroupCount()) {
            switch (loadState) {
                case LOADING:
                    if (loadingView == null) {
                        loadingView = createLoadingView(parent);
                        // Clickable, so a tap on the loading row is taken by the row itself and
                        // does not reach the list.
                        loadingView.setClickable(true);
                    }
                    return loadingView;
                case DONE:
                    // Auto-load: drawing the footer switches to LOADING and requests more data at
                    // once. setLoadState notifies the list, so the footer is drawn again through
                    // the LOADING case.
                    if (this.loading) {
                        if (this.loadingView == null) {
                            this.loadingView = this.createLoadingView(parent);
                        }
                        if (this.loadMoreListener != null) {
                            synchronized (lock) {
                                this.setLoadState(LoadState.LOADING);
                                this.loadMoreListener.onItemSelected((AdapterView) parent);
                            }
                        }
                        return this.loadingView;
                    } else {
                        if (this.clickView == null) {
                            this.clickView = this.createClickView(parent);
                            // The listener is attached only when the view is first built, since
                            // the view is reused from then on.
                            this.clickView.setOnClickListener(new ClickLoadListener(this, parent));
                        }
                        return this.clickView;
                    }
                case FAILED:
                    if (this.failedView == null) {
                        this.failedView = this.createFailedView(parent);
                        // A tap on the failure row retries through FailedClickListener.
                        this.failedView.setOnClickListener(new FailedClickListener(this, parent));
                    }
                    return this.failedView;
                case NO_MORE:
                    if (this.noMoreView == null) {
                        this.noMoreView = this.createNoMoreView(parent);
                        // The attached listener does nothing, so taps on the no-more row are taken
                        // without any action.
                        this.noMoreView.setOnClickListener(new NoMoreClickListener(this));
                    }
                    return this.noMoreView;
                case NONE:
                    if (noneView == null) {
                        noneView = createNoneView(parent);
                        // Given a minimum height of the value from ScreenUtils.getContentHeight(),
                        // so the empty row fills that height even with no data.
                        noneView.setMinimumHeight(ScreenUtils.getContentHeight());
                    }
                    // In this state the listener fires only when load more is off, and it fires
                    // again on every bind of this view.
                    if (!isLoadMoreEnabled() && loadMoreListener != null) {
                        synchronized (lock) {
                            loadMoreListener.onItemSelected((AdapterView) parent);
                        }
                    }

                    return noneView;
            }
        }
        // Data groups go to the wrapper, and so does the footer in DISABLE or in any state without
        // a case here; for the footer position the wrapper returns an empty View.
        return super.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }
}
