/*
 * Shows a paged list of fetal-education stories for the current pregnancy day. Requests are built
 * from pregnantDays and pageIndex. A pull-up takes the day of the last item, sets pageIndex to 1,
 * and onSuccess appends the result. A pull-down takes the day of the first item, sets pageIndex to
 * Integer.MIN_VALUE, and onSuccess puts the result ahead of the current items. A receiver
 * registered in onCreate and removed in onDestroy updates a story's reader state when a
 * "StoryReader" broadcast arrives.
 */
package com.garritro.babyhealth.biz.fetaleducation.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.fetal.GetFetalStoryList;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 胎教故事列表页
 *
 */
public class FetalStoryFragment extends BaseRefreshFragment<GetFetalStoryList.FetalStoryInfo, GetFetalStoryList.GetFetalStoryRsp> {

	/**
	 * Zero means not yet known: createRequest then reads it from BabyDateUtil once. The pull
	 * handlers later overwrite it with the day of the first or last loaded story.
	 */
	private int pregnantDays = 0;

	/**
	 * Mode flag for onSuccess: 1 appends results at the end, and any other value
	 * (Integer.MIN_VALUE from pull-down) puts them in front of the existing items.
	 */
	private int pageIndex = 1;

	@Override
	public void onUserVisibleChanged(boolean isVisibleToUser) {
		super.onUserVisibleChanged(isVisibleToUser);
		// Logs a page-view statistics event each time the fragment becomes visible to the user.
		if(isVisibleToUser){
			StatisticsUtil.onEvent(activity,"prenatal_edu","胎教故事列表pv");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		IntentFilter storyFilter = new IntentFilter("StoryReader");
		// Must be paired with the unregister in onDestroy, or the receiver stays registered
		// against the activity after the fragment is gone.
		BaseBroadcastUtil.registerBroadcastReceiver(activity, storyReaderReceiver, storyFilter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		BaseBroadcastUtil.unregisterBroadcastReceiver(activity, storyReaderReceiver);
	}

	@Override
	public void autoRefresh() {
		super.autoRefresh();

		// Runs after the base auto refresh so it can override the top margin that call may have
		// set.
		setRefreshViewTopMargin(0);
	}

	@Override
	public BaseRefreshAdapter<GetFetalStoryList.FetalStoryInfo> createAdapter() {
		BaseRefreshAdapter<GetFetalStoryList.FetalStoryInfo> adapter = new FetalStoryAdapter(activity);
		// Empty tips are turned off here because onSuccess picks the empty or no-data view itself.
		adapter.setEmptyTipEnabled(false);
		adapter.setEmptyViewShown(false);
		return adapter;
	}

	@Override
	public Object getTitleString() {
		return null;
	}

	@Override
	public APIBaseRequest createRequest() {
		if(pregnantDays == 0){
			pregnantDays = BabyDateUtil.getPregnantDays();
		}
		return new GetFetalStoryList(pregnantDays, pageIndex);
	}

	@Override
	public void onSuccess(GetFetalStoryList.GetFetalStoryRsp rspData, String cacheKey, String url, String stringResult, boolean isFromCacheBeforeRequest) {
		// Processing goes on only when rspData is non-null and isFromCacheBeforeRequest is true;
		// otherwise the method returns before finishRefresh.
		if (rspData == null || !isFromCacheBeforeRequest) {
			return;
		}

		if(Util.getCount(rspData.getContent()) == 0){
			// An empty response shows the empty-content view while nothing is listed; with items
			// already present it shows the no-data state only for pageIndex 1. A null adapter
			// falls through to the pageIndex check.
			if(adapter != null && Util.getCount(adapter.getItems()) == 0){
				showEmptyContentView();
			}else if(pageIndex == 1){
				showNoDataState();
			}
		}else{
			refreshListView.setRefreshMode(getPullMode(), getPullStyle());
			if(getPullStyle() == BaseRefreshListView.PullStyle.AUTO){
				refreshListView.setLoadMore();
			}

			// Prepend path: new rows go first, then the old ones. Example: 10 shown and 5 returned
			// gives 15 items, and the selection then moves to position 6.
			if(pageIndex != 1){
				final int count = Util.getCount(adapter.getItems());
				final int newCount = Util.getCount(rspData.getContent());
				List<GetFetalStoryList.FetalStoryInfo> merged = new ArrayList<GetFetalStoryList.FetalStoryInfo>(rspData.getContent());
				merged.addAll(adapter.getItems());
				setItems(merged);
				if(refreshListView.getRefreshableView() != null && count != 0 && newCount != 0){
					// Posted so the selection is applied after the list has laid out the merged
					// items.
					refreshListView.post(new Runnable() {
						@Override
						public void run() {
							refreshListView.getRefreshableView().setSelection(newCount + 1);
						}
					});
				}

			}else{
				// Pull-up results (pageIndex 1) go after the existing items.
				addLastItems(rspData.getContent());
			}
			notifyAdapterChanged();
		}

		finishRefresh();
	}

	@Override
	public void onFailure(int errorCode, String errorMsg) {
		// A first-page failure with an empty list shows the network error view; any other failure
		// just ends the refresh indicator.
		if(pageIndex == 1){
			if(adapter != null && Util.getCount(adapter.getItems()) == 0){
				showNetworkError(true);
			}else{
				finishRefresh();
			}
		}else{
			finishRefresh();
		}
	}

	@Override
	@Instrumented
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		VdsAgent.onItemClick(this, parent, view, position, id);
		if(ButtonClickUtil.isFastDoubleClick(view)){
			return;
		}

		// ListView positions count header views, so they are subtracted to get the adapter index.
		// Example: one header and click position 3 gives item 2.
		position -= refreshListView.getRefreshableView().getHeaderViewsCount();
		final GetFetalStoryList.FetalStoryInfo data = adapter.getItem(position);
		if(data != null){
			RouterUtil.openAntenatalStoryDetail(data.getId());
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Marks the coming request as a prepend; it is reset to 1 only when the list is empty, so
		// that a first load appends instead.
		pageIndex = Integer.MIN_VALUE;
		boolean network = checkNetworkAvailable(true);
		if (network && adapter != null) {
			if (Util.getCount(adapter.getItems()) == 0) {
				pageIndex = 1;
				createRequest().requestWithDirection(activity, false, true, this, this);
			}else{
				// The newest-loaded item at index 0 supplies the day to fetch from; if it is null
				// no request is sent.
				GetFetalStoryList.FetalStoryInfo fetalStoryInfo = Util.getItem(adapter.getItems(), 0);
				if(fetalStoryInfo != null){
					pregnantDays = fetalStoryInfo.getDayTime();
					createRequest().requestWithDirection(activity, false, true, this, this);
				}
			}
		} else {
            // The connection-error view is shown only with no network, a null refreshView and an
            // empty list; every path through this branch still ends the refresh after a delay.
            if(!network && refreshView == null && adapter != null && Util.getCount(adapter.getItems()) == 0){
                showConnectExceptionView(false);
            }
            finishRefreshDelayed();
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		pageIndex = 1;
		if (checkNetworkAvailable(true) && adapter != null) {
			int count = Util.getCount(adapter.getItems());
			// With an empty list count - 1 is -1; Util.getItem's result is null-checked, so no
			// request is sent when it yields null.
			GetFetalStoryList.FetalStoryInfo fetalStoryInfo = Util.getItem(adapter.getItems(), count - 1);
			if(fetalStoryInfo != null){
				this.pregnantDays = fetalStoryInfo.getDayTime();
				createRequest().requestWithDirection(activity, true, true, this, this);
			}
		} else {
			finishRefreshDelayed();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		refreshListView.setBackgroundResource(R.color.c2);
		refreshListView.getLoadMoreLayout().getContentView().setBackgroundResource(R.color.c2);
		// A transparent selector removes the list's default pressed highlight on rows.
		refreshListView.getRefreshableView().setSelector(activity.getResources().getDrawable(R.color.transparent));
	}

	private BroadcastReceiver storyReaderReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent i) {
			VdsAgent.onBroadcastReceiver(this, context, i);
			if (i != null) {
				String action = i.getAction();
				if ("StoryReader".equals(action)) {
					// Both extras default to 0 when missing, so an intent without an id can only
					// match stories whose id is 0.
					final int id = i.getIntExtra("id", 0);
					final int type = i.getIntExtra("StoryReaderType", 0);
					if(adapter != null && Util.getCount(adapter.getItems()) > 0){
						for(GetFetalStoryList.FetalStoryInfo info : adapter.getItems()){
							// first story with this id whose reader differs
							if(info.getId() == id && type != info.getReader()){
								info.setReader(type);
								notifyAdapterChanged();
								break;
							}
						}
					}
				}
			}
		}
	};
}
