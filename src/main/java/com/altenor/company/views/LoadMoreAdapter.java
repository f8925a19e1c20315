/*
 * Adds one footer row after the wrapped adapter's items. The footer's view depends on a load
 * state: a tap-to-load view, a loading view, a failed view that retries on tap, an empty-state
 * view, or a no-more view. getCount decides whether the footer exists, and getView builds each
 * footer view from its layout id on first need and reuses it afterwards. getView and the click
 * listeners move the state to LOADING before they call the load callback under a shared lock.
 * Callers report results back through setLoadState, setHasMore and setLoading.
 */
package com.altenor.company.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.altenor.company.R;
import com.altenor.company.callback.ItemSelectedCallback;
import com.altenor.company.util.ScreenUtils;

public class LoadMoreAdapter extends ListAdapterWrapper {
	protected Context context;
	/**
	 * Gets onItemSelected with the list when more data should be loaded; while null, footers still
	 * show but nothing is requested.
	 */
	protected ItemSelectedCallback listener;

	/**
	 * Cached footer views, one per state, created on first use.
	 */
	protected View clickView = null;
	protected View loadingView = null;
	protected View failedView = null;
	protected View noneView = null;

	/**
	 * -1 marks a layout id as unset; the constructor fills all of these except noMoreLayoutId.
	 */
	protected int clickLayoutId = -1;
	protected int loadingLayoutId = -1;
	protected int failedLayoutId = -1;
	protected int noneLayoutId = -1;

	private boolean loadMoreEnabled = true;
	/**
	 * When true, a DONE footer starts loading as soon as it is drawn, with no tap needed.
	 */
	protected volatile boolean loading = false;
	/**
	 * Starting at NONE means a new adapter shows the empty-state footer.
	 */
	protected LoadState loadState = LoadState.NONE;
	/**
	 * Held for every call to the load callback, both from getView and from the footer click
	 * listeners.
	 */
	protected final Object lock = new Object();

	/**
	 * Unset by default, so setHasMore(false) picks DISABLE until setNoMoreLayoutId is called.
	 */
	protected View noMoreView = null;
	protected int noMoreLayoutId = -1;

	public LoadMoreAdapter(Context context, ListAdapter wrapped) {
		super(wrapped);
		this.context = context;
		loadingLayoutId = R.layout.item_loading;
		clickLayoutId = R.layout.item_click_load;
		failedLayoutId = R.layout.item_failed;
		noneLayoutId = R.layout.item_none;
	}

	private boolean isLoadMoreEnabled() {
		return loadMoreEnabled;
	}

	protected View createNoMoreView(ViewGroup parent) {
		if (context != null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			return inflater.inflate(noMoreLayoutId, parent, false);
		} else {
			throw new RuntimeException(
					"You must either override getNomoreView() or supply a click View resource via the constructor");
		}
	}

	public void setNoMoreLayoutId(int layoutId) {
		this.noMoreLayoutId = layoutId;
	}

	public void setOnLoadMoreListener(ItemSelectedCallback listener) {
		this.listener = listener;
	}

	/**
	 * Null is rejected; any other state is stored and observers are told to redraw, which rebuilds
	 * the footer.
	 */
	public void setLoadState(LoadState state) {
		if (state == null)
			throw new NullPointerException("load state must not be null");
		else {
			loadState = state;
			notifyDataSetChanged();
		}
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	protected View createFailedView(ViewGroup parent) {
		if (context != null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			return inflater.inflate(failedLayoutId, parent, false);
		} else {
			throw new RuntimeException(
					"You must either override getFailedView() or supply a pending View resource via the constructor");
		}
	}

	public void setLoadMoreEnabled(boolean loadMoreEnabled) {
		this.loadMoreEnabled = loadMoreEnabled;
	}

	protected View createLoadingView(ViewGroup parent) {
		if (context != null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			return inflater.inflate(loadingLayoutId, parent, false);
		} else {
			throw new RuntimeException(
					"You must either override getPendingView() or supply a pending View resource via the constructor");
		}
	}

	public void setHasMore(boolean hasMore) {
		// Unlike setLoadState, this does not notify observers, so the footer changes only on the
		// next redraw. Example: hasMore false with no no-more layout gives DISABLE, which removes
		// the footer row.
		if (hasMore)
			loadState = LoadState.DONE;
		else {
			if (noMoreLayoutId != -1)
				loadState = LoadState.NO_MORE;
			else
				loadState = LoadState.DISABLE;
		}
	}

	protected View createClickView(ViewGroup parent) {
		if (context != null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			return inflater.inflate(clickLayoutId, parent, false);
		} else {
			throw new RuntimeException(
					"You must either override getClickView() or supply a click View resource via the constructor");
		}
	}

	protected View createNoneView(ViewGroup parent) {
		if (context != null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			return inflater.inflate(noneLayoutId, parent, false);
		} else {
			throw new RuntimeException(
					"You must either override getNoneView() or supply a click View resource via the constructor");
		}
	}

	@Override
	public int getCount() {
		// DISABLE adds no footer, NO_MORE adds one only when there are items, so 0 items give 0
		// rows and 5 items give 6, and every other state adds one.
		switch (loadState) {
		case DISABLE:
			return super.getCount();
		case FAILED:
		case LOADING:
		case DONE:
		case NONE:
			return super.getCount() + 1;
		case NO_MORE:
			return super.getCount() == 0 ? 0 : super.getCount() + 1;
		}
		// Reached only for an enum value not listed above.
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// The footer position has no item and yields null.
		return position < super.getCount() ? super.getItem(position) : null;
	}

	/**
	 * The footer is at the wrapped count; with 3 items, position 3 is the footer.
	 */
	public int getItemViewType(int position) {
		// The ignore type keeps the footer view from being recycled into item rows.
		return (position == getWrappedAdapter().getCount()) ? IGNORE_ITEM_VIEW_TYPE : super
				.getItemViewType(position);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Only the position right after the last wrapped item is the footer; any other position,
		// or a state with no footer view, goes to the wrapped adapter.
		if (position == super.getCount()) {
			switch (loadState) {
			case NONE:
				if (noneView == null) {
					noneView = createNoneView(parent);
					// The empty-state view is given a minimum height equal to the content height
					// from ScreenUtils.
					noneView.setMinimumHeight(ScreenUtils.getContentHeight());
				}
				// 如果加载更多被禁用,当显示 none 状态时,自动执行 回调
				if (!isLoadMoreEnabled() && listener != null) {
					// This runs on every getView of this footer, so each redraw of it can request
					// a load again.
					synchronized (lock) {
						listener.onItemSelected((AdapterView<?>) parent);
					}
				}
				return noneView;
			case FAILED:
				if (failedView == null) {
					failedView = createFailedView(parent);
					// Tapping the failed footer switches the state to LOADING and calls the
					// listener again.
					failedView.setOnClickListener(new RetryClickListener(this,
							parent));
				}
				return failedView;
			case DONE:
				// With setLoading(true), drawing a DONE footer starts the next load at once;
				// otherwise a tap on the click view does.
				if (loading) {
					if (loadingView == null) {
						loadingView = createLoadingView(parent);
					}
					if (listener != null) {
						synchronized (lock) {
							// Switching to LOADING before the callback means the next redraw takes
							// the LOADING branch and does not call the listener again.
							setLoadState(LoadState.LOADING);
							listener.onItemSelected((AdapterView<?>) parent);
						}
					}
					return loadingView;
				} else {
					if (clickView == null) {
						clickView = createClickView(parent);
						clickView.setOnClickListener(new ClickLoadListener(this,
								parent));
					}
					return clickView;
				}
			case LOADING:
				if (loadingView == null) {
					loadingView = createLoadingView(parent);
					// Made clickable so the loading footer handles taps on itself.
					loadingView.setClickable(true);
				}
				return loadingView;
			case NO_MORE:
				if (noMoreView == null) {
					noMoreView = createNoMoreView(parent);
					// Clicks on the no-more footer reach a listener that takes no action.
					noMoreView.setOnClickListener(new NoMoreClickListener(this));
				}
				return noMoreView;
			default:
				break;
			}
		}
		return super.getView(position, convertView, parent);
	}

	@Override
	public int getViewTypeCount() {
		// One view type is added for the footer row.
		return super.getViewTypeCount() + 1;
	}
}
