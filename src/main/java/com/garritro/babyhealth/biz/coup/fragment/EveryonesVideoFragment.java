/*
 * Shows a paged list of video posts, with pull-down refresh and pull-up paging. The arguments give
 * a starting cursor (resource id and timestamp), a continue flag and a start time. The first
 * request is posted after view creation, and each response fills or extends the adapter, adjusts
 * the page counter and sets the footer state. After the first non-null response, the adapter is
 * attached to the list with the start time and continue flag. EventBus registration lasts from
 * onViewCreated to onDestroy so that full-screen events reach the adapter.
 */
package com.garritro.babyhealth.biz.coup.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.coup.GetAllVideos;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.biz.coup.adapter.EveryonesVideoAdapter;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.FullScreenVideoEvent;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.OnScrollYListener;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EveryonesVideoFragment extends BaseFragment
		implements APIBase.ResponseListener<GetAllVideos.GetAllVideosRsp>, PullToRefreshBase.OnRefreshListener2<ListView> {
	/**
	 * Serves both as the adapter's page id and as the page id for statistics.
	 */
	private static final String PAGE_ID = "video_list";

	/**
	 * Cursor sent with every request: it is seeded from the arguments, cleared on pull-down and
	 * moved to the last loaded item on pull-up.
	 */
	private String lastResourceId = "";
	private long lastTimestamp;

	private BaseRefreshListView refreshListView;

	private ListView listView;

	private EveryonesVideoAdapter adapter;

	/**
	 * Becomes false on the first non-null response, even if that response has no feeds.
	 */
	private boolean isFirstLoad = true;

	// 是否继续播放
	private boolean isContinue = false;

	// 是否是加载更多
	private boolean isLoadMore = false;

	private int startTime = 0;

	// page
	private int page = 1;

	public static EveryonesVideoFragment newInstance(String resourceId, long timestamp, boolean isContinue, int startTime) {
		EveryonesVideoFragment fragment = new EveryonesVideoFragment();
		Bundle bundle = new Bundle();
		bundle.putString("id", resourceId);
		bundle.putLong("timestamp", timestamp);
		bundle.putBoolean("continue", isContinue);
		bundle.putInt("starttime", startTime);
		fragment.setArguments(bundle);
		return fragment;
	}

	private void restoreScrollPosition() {
		// Runs once, after the first successful response has been applied to the adapter.
		adapter.attachListView(listView, startTime, isContinue);
	}

	private void loadFirstPage() {
		loadVideos(false);
	}

	/**
	 * 加载视频列表
	 */
	public void loadVideos(boolean loadMore) {
		// The response callbacks read isLoadMore to choose between appending and replacing, so it
		// reflects the latest request.
		isLoadMore = loadMore;
		if (isLoadMore) {
			// Example: page 2 becomes 3 before the request, and an empty, null or failed result
			// steps it back to 2, so the next pull-up asks for page 3 again.
			page++;
		} else {
			page = 1;
		}
		new GetAllVideos(page, lastTimestamp, lastResourceId).request(activity, this);
	}

	@Override
	public void onSuccess(GetAllVideos.GetAllVideosRsp responseJO, String url, String cacheKey, String extraData, boolean isCache) {
		// A null response, or no adapter, leaves the list untouched and only rolls back a
		// load-more page.
		if (responseJO != null && adapter != null) {
			if(!isLoadMore) {
				// A refresh replaces the list, so it is cleared even when the new response brings
				// no feeds.
				adapter.clear();
			}
			if (Util.getCount(responseJO.getFeeds()) > 0) {
				// Stops playing videos on a refresh that brings feeds, but not on the very first
				// load.
				if (!isFirstLoad && !isLoadMore) {
					//下拉刷新，关闭所有正在播放的视频
					adapter.stopAllVideos();
				}
				adapter.addItems(responseJO.getFeeds());
			} else {
				if (isLoadMore) {
					// 没有加载到更多，则做减操作
					page--;
				}
			}
			// hasNext chooses the footer: the load-more state while pages remain, otherwise the
			// no-data state.
			if (responseJO.hasNext()) {
				refreshListView.setLoadMore();
			} else {
				refreshListView.setLoadNoData();
			}
			adapter.notifyDataSetChanged();
			if(isFirstLoad) {
				isFirstLoad = false;
				// Posted so that restoring the position runs after the current message, once the
				// list has the new items.
				refreshListView.post(() -> EveryonesVideoFragment.this.restoreScrollPosition());
			}
		} else {
			if (isLoadMore) {
				// 没有加载到更多，则做减操作
				page--;
			}
		}
		// Runs on both branches, so the pull indicator ends whether or not data arrived.
		if (refreshListView != null) {
			refreshListView.onRefreshComplete();
		}
	}

	@Override
	public void onFailureWithException(String url, Exception e) {
		ResponseErrorNotifier.notifyError(this, url, e);
	}

	@Override
	public void onDestroy() {
		// Unregisters from events before the fragment is torn down.
		EventBusUtil.unregister(this);
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		if(adapter != null) {
			// Stops playback whenever the fragment pauses.
			adapter.stopAllVideos();
		}
	}

	@Override
	public void onFailure(int errorCode, String description) {
		if (refreshListView != null) {
			refreshListView.onRefreshComplete();
		}
		// Same rollback as an empty load-more success, so the failed page is asked for again.
		if (isLoadMore) {
			// 没有加载到更多，则做减操作
			page--;
		}
	}

	/**
	 * Runs on the main thread, so the adapter may touch views.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onFullScreenBackVideoEvent(FullScreenVideoEvent event) {
		if(event != null && adapter != null) {
			adapter.onFullScreenVideoGoOn(event);
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (refreshListView != null) {
			// Clearing the cursor makes a refresh ignore both the argument position and the last
			// pull-up position.
			lastTimestamp = 0;
			lastResourceId = "";
			// Re-enables the load-more footer in case an earlier response had set the no-data
			// state.
			refreshListView.setLoadMore();
		}
		loadVideos(false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// 加载更多时，请求带上最后一条数据的发布时间和资源id
		int itemCount = Util.getCount(adapter.getItems());
		// An empty list or a null last item keeps the previous cursor, and a feed with no content
		// updates only the timestamp.
		if (itemCount > 0) {
			Feed feed = Util.getItem(adapter.getItems(), itemCount - 1);
			if (feed != null) {
				lastTimestamp = feed.getPublishAt();
				if(feed.getContent() != null) {
					lastResourceId = feed.getContent().getResourceId();
				}

			}
		}
		loadVideos(true);
	}

	@Override
	public int getContentView() {
		return R.layout.fragment_everyones_video;
	}

	@Override
	public void onViewCreated(View convertView, Bundle savedInstanceState) {
		super.onViewCreated(convertView, savedInstanceState);
		if(getArguments() != null) {
			// Without arguments, the cursor stays "" and 0, isContinue stays false and startTime
			// stays 0.
			lastResourceId = getArguments().getString("id", "");
			lastTimestamp = getArguments().getLong("timestamp", 0);
			isContinue = getArguments().getBoolean("continue");
			startTime = getArguments().getInt("starttime");
		}
		refreshListView = (BaseRefreshListView) convertView.findViewById(R.id.pull_refresh_view);
		refreshListView.setOnRefreshListener(this);
		// BOTH enables pull-down and pull-up, which reach the two OnRefreshListener2 methods of
		// this fragment.
		refreshListView.setRefreshMode(PullToRefreshBase.Mode.BOTH, BaseRefreshListView.PullStyle.AUTO);
		listView = refreshListView.getRefreshableView();
		adapter = new EveryonesVideoAdapter(activity, PAGE_ID);
		listView.setAdapter(adapter);
		listView.setSelector(getResources().getDrawable(R.color.transparent));
		// Passes the vertical scroll offset and the scroll state on to the adapter.
		refreshListView.setOnScrollListener(new OnScrollYListener() {
			@Override
			protected void dispatchScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				super.dispatchScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
			}

			@Override
			protected void onScrollYChanged(int scrollY) {
				if (adapter != null) {
					adapter.setPendingScrollPosition(scrollY);
				}
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				super.onScrollStateChanged(view, scrollState);
				if (adapter != null) {
					adapter.handleScrollState(view, scrollState);
				}
			}
		});
		StatisticsUtil.onEvent(activity, PAGE_ID, "大家的视频页pv");
		// Posted so the first request starts after onViewCreated returns; loadFirstPage resets the
		// page to 1.
		listView.post(() -> EveryonesVideoFragment.this.loadFirstPage());
		// Paired with the unregister call in onDestroy.
		EventBusUtil.register(this);
	}
}
