/*
 * Shows a pull-to-refresh list of daily change entries around a gestation day, fetching pages with
 * GetDayChangeReq and merging them into a BabyChangeAdapter. The activity is both the request's
 * response listener and the list's refresh listener. loadData fetches the first page, pulling down
 * asks for days before the first shown entry, and pulling up asks for days after the last one.
 * onSuccess then appends or prepends each page by comparing day times. Each success and
 * status-code failure ends in finishRefresh, which clears the refresh state half a second later.
 */
package com.garritro.babyhealth.biz.knowledge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.knowledge.GetDayChangeReq;
import com.garritro.babyhealth.biz.knowledge.adapter.BabyChangeAdapter;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 每日改变
 *
 */
public class BabyChangeActivity extends BaseActivity implements APIBase.ResponseListener<GetDayChangeReq.DayChangeResponse>, PullToRefreshBase.OnRefreshListener2 {

	private BabyChangeAdapter adapter;

	private int gestationDays;

	private BaseRefreshListView listView;

	/**
	 * Stores the day under the "content" extra, the same key onCreate reads back with a default of
	 * 1.
	 */
	public static void launch(Context context, int gestationDays) {
		Intent intent = new Intent(context, BabyChangeActivity.class);
		intent.putExtra("content", gestationDays);
		context.startActivity(intent);
	}

	/**
	 * 首次加载当前天数的数据，超过280天时方向为0，否则为1
	 */
	private void loadData() {
		// Example: 300 days sends direction 0 with a false second flag, while 100 days sends
		// direction 1 with true.
		boolean isPre = gestationDays > 280;
		new GetDayChangeReq(gestationDays, isPre ? 0 : 1).requestWithDirection(this, gestationDays <= 280, true, this, this);
	}

	private void finishRefresh() {
		if (listView != null) {
			// Completes the refresh 500 ms later on the list's own message queue rather than at
			// once.
			listView.postDelayed(new Runnable() {

				@Override
				public void run() {
					listView.onRefreshComplete();
				}
			}, 500);

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listView = (BaseRefreshListView) findViewById(R.id.pull_refresh_view);
		listView.setRefreshMode(PullToRefreshBase.Mode.BOTH, BaseRefreshListView.PullStyle.AUTO);
		listView.setOnRefreshListener(this);

		// The list must be set up first and the adapter built with this day; loadData has to come
		// last because the response callbacks use both listView and adapter.
		gestationDays = getIntent().getIntExtra("content", 1);
		adapter = new BabyChangeAdapter(gestationDays, this);

		listView.getRefreshableView().setAdapter(adapter);

		loadData();
	}

	@Override
	public int getContentView() {
		return R.layout.baby_change;
	}

	@Override
	public Object getTitleString() {
		return "每日变化";
	}

	@Override
	public void onFailure(int statusCode, String responseString) {
		listView.setLoadMore();
		finishRefresh();
	}

	@Override
	public void onFailureWithException(String responseString, Exception e) {
		ResponseErrorNotifier.notifyError(this, responseString, e);
	}

	@Override
	public void onSuccess(GetDayChangeReq.DayChangeResponse dataDayChangeInfo, String url, String cacheKey, String extend, boolean isCache) {
		if (isCache) {
			int count = Util.getCount(dataDayChangeInfo.getList());
			if (adapter != null && count > 0) {
				if (adapter.getCount() > 0) {
					// If the adapter's last day is not later than the page's first day, the page
					// is appended; otherwise it is prepended. Example: shown days end at 120, so a
					// page starting at 121 is appended and one starting at 90 is prepended.
					if (adapter.getItem(adapter.getCount() - 1).getDayTime() <= dataDayChangeInfo.getList().get(0).getDayTime()) {
						adapter.appendItems(dataDayChangeInfo.getList());
					} else {
						adapter.prependItems(dataDayChangeInfo.getList());
					}
				} else {
					adapter.appendItems(dataDayChangeInfo.getList());
					// On a first fill past day 280 the list jumps to its last entry.
					if (gestationDays > 280) {
						listView.getRefreshableView().setSelection(adapter.getCount());
					}
				}
				listView.setLoadMore();
			} else {
				// A cached-flag response with zero entries marks the list as having no more data.
				listView.setLoadNoData();
			}
		} else {
			// Responses without the cache flag only re-enable loading more; their list is not
			// merged here.
			listView.setLoadMore();
		}
		finishRefresh();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Starts from the first shown day, or from gestationDays when the adapter has no first
		// item, and always uses direction 0.
		new GetDayChangeReq(adapter.getItem(0) == null ? gestationDays : adapter.getItem(0).getDayTime(), 0)
				.requestWithDirection(this, false, true, this, this);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		if (adapter != null && adapter.getItem(adapter.getCount() - 1) != null) {
			// Starts one day past the last shown day with direction 1, so a last day of 150
			// requests from 151.
			new GetDayChangeReq(adapter.getItem(adapter.getCount() - 1).getDayTime() + 1, 1).requestWithDirection(this, true, true, this, this);
		}
	}

	@Override
	public void refresh() {
		loadData();
	}

	@Override
	public void releaseToRefresh() {
		super.releaseToRefresh();
		finishRefresh();
	}

	@Override
	public void showEmptyContentView() {
		// The empty view appears only while nothing is loaded, so entries already shown stay
		// visible.
		if (adapter != null && adapter.getCount() == 0) {
			super.showEmptyContentView();
		}
	}
}
