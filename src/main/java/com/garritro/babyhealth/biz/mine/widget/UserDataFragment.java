/*
 * Base fragment for a paged list that loads more when pulled up from the end. onViewCreated wires
 * the BaseRefreshListView, then calls initAdapter and loadData(false). With the from_dynamic
 * argument it also adds a header placeholder and forwards scrolls to a ScrollTabHolder. It
 * registers a broadcast receiver and the event bus until onDestroyView. Subclasses plug in through
 * the empty hooks. pageNumber is the shared paging state: onSuccess advances it, and
 * showEmptyContentView reads it to tell an empty first page from the end of the list.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.mine.DynamicActivity;
import com.garritro.babyhealth.biz.mine.OnCountChangeListener;
import com.garritro.babyhealth.biz.mine.ScrollTabHolder;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.RefreshView2;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the response type delivered to onSuccess, E the adapter type set on the list, and V the
 * element type of dataList.
 */
public class UserDataFragment<T extends BaseResponseData, E extends BaseAdapter, V>
		extends BaseFragment implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener, ScrollTabHolder, APIBase.ResponseListener<T> {

	protected int pageOffset;

	private View headerPlaceholderView;

	protected BaseRefreshListView refreshListView;

	private RefreshView2 noDataView;

	protected ViewGroup favoriteLayout = null;

	protected E adapter;

	protected List<V> dataList;

	/**
	 * Starts at 1 and grows by one per onSuccess; a value of 1 means no page has loaded yet, which
	 * showEmptyContentView relies on.
	 */
	protected int pageNumber = 1;

	protected OnCountChangeListener countChangeListener;

	/**
	 * When false, an empty first page calls showEmptyPlaceholder instead of the base empty view;
	 * only disableEmptyView clears it.
	 */
	private boolean emptyViewEnabled = true;

	/**
	 * Index into the adapter data with header rows excluded, updated on each tap.
	 */
	private int clickedPosition;

	/**
	 * Read from the EventPosition argument and passed with every forwarded scroll so the holder
	 * can tell which list moved.
	 */
	protected int eventPosition = 0;

	protected ScrollTabHolder scrollTabHolder;

	@Override
	public int getContentView() {
		return R.layout.favorite_view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		favoriteLayout = (ViewGroup) view.findViewById(R.id.favorite_layout);
		refreshListView = (BaseRefreshListView) view.findViewById(R.id.pull_refresh_view);
		// Paging starts only from the list end, so onPullUpToRefresh is the path that loads more;
		// pull-down just hides the refresh view.
		refreshListView.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_END,
				BaseRefreshListView.PullStyle.AUTO);
		refreshListView.setOnRefreshListener(this);
		refreshListView.getRefreshableView().setSelector(getResources().getDrawable(
				R.color.transparent));
		refreshListView.getRefreshableView().setOnItemClickListener(this);

		// Called before initAdapter, so adapter is still unset here and an override must not use
		// adapter or dataList.
		initExtraViews();
		if (getArguments() != null && getArguments().getBoolean("from_dynamic")) {
			ListView listView = getRefreshListView().getRefreshableView();
			// Inflated with the list as parent but not attached, then added as a header; its
			// no_data_view becomes the target of updateNoDataView.
			headerPlaceholderView = LayoutInflater.from(activity).inflate(R.layout.view_header_placeholder, listView, false);
			noDataView = headerPlaceholderView.findViewById(R.id.no_data_view);
			// Replaces the list's unused header with the placeholder, and this runs before
			// initAdapter sets the adapter.
			listView.removeHeaderView(getRefreshListView().getUnusedHeaderView());
			listView.addHeaderView(headerPlaceholderView);
			refreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView absListView, int i) {
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
					if (scrollTabHolder != null) {
						scrollTabHolder.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, eventPosition);
					}
				}
			});
			eventPosition = getArguments().getInt("EventPosition");
		}
		initAdapter();
		// The first load is a fresh one (loadMore false), which depends on pageNumber still being
		// 1.
		loadData(false);

		IntentFilter filter = new IntentFilter();
		filter.addAction("BroadcastPraise");
		filter.addAction("BroadcastCommentCount");
		filter.addAction("BroadcastNotePraise");
		filter.addAction("BroadcastNoteComment");
		filter.addAction("BroadcastShareSuccess");
		filter.addAction("action_update_data");
		filter.addAction("delete_coup_update");
		filter.addAction("BroadcastNoteDelete");
		filter.addAction("delete_recipe_update");

		registerExtraActions(filter);
		// Unregistered in onDestroyView. The receiver hands each intent with a non-empty action to
		// onBroadcastReceived, which does nothing in this class, so these actions only take effect
		// through overrides.
		BaseBroadcastUtil.registerBroadcastReceiver(activity, broadcastReceiver, filter);
		EventBusUtil.register(this);
	}


	public void registerExtraActions(IntentFilter filter) {

	}

	public void initExtraViews() {

	}

	/**
	 * The base version returns the adapter field unchanged, which is still null when initAdapter
	 * first calls it; an override builds the adapter over the given list.
	 */
	public E createAdapter(List<V> dataList) {
		return adapter;
	}

	public void initAdapter() {
		// Each call starts from a fresh empty list and an adapter created over it, replacing
		// whatever was shown before.
		dataList = new ArrayList<>();
		adapter = createAdapter(dataList);
		refreshListView.getRefreshableView().setAdapter(adapter);
	}

	public void loadData(boolean loadMore) {

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		hideRefreshView();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		loadData(true);
	}

	@Override
	public void refresh() {
		loadData(false);
	}

	public void refreshContent() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		// When the list is empty, pageNumber is reset to 1 first so showEmptyContentView takes the
		// empty-first-page branch rather than the no-more-data one.
		if (Util.getCount(dataList) == 0) {
			pageNumber = 1;
			showEmptyContentView();
		} else {
			hideRefreshView();
		}
	}

	@Override
	public void setUserVisibleHint(boolean hidden) {
		super.setUserVisibleHint(hidden);
	}

	@Override
	public void releaseToRefresh() {
		finishLoadingDelayed();
	}

	private Runnable finishLoadingRunnable = new Runnable() {

		@Override
		public void run() {
			refreshListView.onRefreshComplete();
		}
	};

	public BaseRefreshListView getRefreshListView() {
		return refreshListView;
	}

	@Override
	public void onHiddenChanged(boolean isVisibleToUser) {
		super.onHiddenChanged(isVisibleToUser);
	}

	/**
	 * Puts the footer back into load-more state, then ends the refresh animation 300 ms later
	 * through finishLoadingRunnable; before the view exists it does nothing.
	 */
	private void finishLoadingDelayed() {
		if (refreshListView != null) {
			refreshListView.setLoadMore();
			refreshListView.postDelayed(finishLoadingRunnable, 300);
		}
	}

	@Override
	public void showEmptyContentView() {
		// A pageNumber of 1 means nothing has loaded, so the whole list is empty; higher values
		// mean earlier pages exist and only the footer changes. Example: after two successful
		// loads pageNumber is 3, so an empty third page only calls setLoadNoData.
		if (pageNumber == 1) {
			if (refreshListView != null) {
				refreshListView.setLoadMore();
			}
			if (emptyViewEnabled) {
				super.showEmptyContentView();
			} else {
				showEmptyPlaceholder();
			}
		} else {
			if (refreshListView != null) {
				refreshListView.setLoadNoData();
			}
		}
		// Stops the refresh indicator in every branch.
		if (refreshListView != null) {
			refreshListView.onRefreshComplete();
		}
	}

	public void showEmptyPlaceholder() {

	}

	/**
	 * Acts only in the from_dynamic layout, where noDataView exists. With zero adapter items it
	 * shows the given image and text and turns off load-more; otherwise it hides the view.
	 */
	public void updateNoDataView(int drawable, String text) {
		if (adapter != null) {
			if (noDataView != null) {
				if (adapter.getCount() == 0) {
					noDataView.setVisibility(View.VISIBLE);
					noDataView.setViewContent(drawable, text, null);
					noDataView.setRefreshable(false);

					refreshListView.setIsNeedLoadMore(false);
				} else {
					noDataView.setVisibility(View.GONE);
				}
			}
		}
	}

	public int getClickedPosition() {
		return clickedPosition;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		StatisticsUtil.onItemClick(adapterView, view, i, l);
		// List positions count header rows, so they are subtracted to index the adapter data; with
		// one placeholder header, a tap at position 3 gives 2.
		clickedPosition = i - refreshListView.getRefreshableView().getHeaderViewsCount();
	}

	@Override
	public void onSuccess(T t, String jsonObject, String url, String jsonArray, boolean isCache) {
		// Advances the page no matter how many items arrived; this class does not read t or change
		// dataList, it only redraws and resets the footer.
		pageNumber++;
		adapter.notifyDataSetChanged();
		if (refreshListView != null) {
			refreshListView.setLoadMore();
			refreshListView.onRefreshComplete();
		}
	}

	@Override
	public void onFailure(int statusCode, String error) {
		if (refreshListView != null) {
			refreshListView.setLoadMore();
			refreshListView.onRefreshComplete();
		}
	}

	@Override
	public void onFailureWithException(String failedMsg, Exception exception) {
		ResponseErrorNotifier.notifyError(this, failedMsg, exception);
	}

	public void setCountChangeListener(OnCountChangeListener countChangeListener) {
		this.countChangeListener = countChangeListener;
	}

	public void resetPageNumber() {
		pageNumber = 1;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public void setScrollTabHolder(ScrollTabHolder scrollTabHolder) {
		this.scrollTabHolder = scrollTabHolder;
	}

	/**
	 * 无数据默认显示空文案
	 */
	public void disableEmptyView() {
		emptyViewEnabled = false;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int position) {

	}

	@Override
	public void adjustScroll(int scrollHeight) {
		ListView listView = getRefreshListView().getRefreshableView();
		// Places the row at position 1 scrollHeight pixels from the top. With scrollHeight 0 this
		// happens only while the first visible position is 0, so a list already scrolled past the
		// top keeps its place.
		if (listView != null && (scrollHeight != 0 || listView.getFirstVisiblePosition() < 1)) {
			listView.setSelectionFromTop(1, scrollHeight);
		}
	}

	public void applyHeaderOffset(int padding) {
		if (headerPlaceholderView != null) {
			headerPlaceholderView.setPadding(0, padding, 0, 0);
		}
		// The top margin is applied everywhere except inside DynamicActivity, where only the
		// placeholder padding shifts the content.
		if (getActivity() != null && !(getActivity() instanceof DynamicActivity)) {
			setRefreshViewTopMargin(padding);
		}
	}

	private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
				onBroadcastReceived(intent);
			}
		}
	};

	public void onBroadcastReceived(Intent intent) {

	}

	@Override
	public void onDestroyView() {
		// Undoes both registrations made in onViewCreated, so each view lifecycle registers
		// exactly once.
		EventBusUtil.unregister(this);
		super.onDestroyView();
		BaseBroadcastUtil.unregisterBroadcastReceiver(activity, broadcastReceiver);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
