/*
 * Shows the home page's antenatal-care data as a list with a single entry. onResume either shows
 * the result cached under "home_antenatal_cache" or requests fresh data through IndexAntenatal,
 * and the cache is reset when DateTimeUtil.Ccompareday reports true for today and the timestamp
 * kept in ProfileUtil. Responses fill the shared antenatalResult, which becomes the only element
 * of antenatalResults, is pushed into the adapter and is written back to the cache. A receiver
 * registered in onViewCreated and unregistered in onDestroy either flags a reload for the next
 * onResume or edits antenatalResult in place through AntenatalWidgetHelper.
 */
package com.garritro.babyhealth.biz.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.analytics.Constants;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.babyhealth.api.home.HomeAntenatal;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.babyhealth.api.home.IndexAntenatal;
import com.garritro.babyhealth.biz.home.adapter.HomeAntenatalAdapter;
import com.garritro.babyhealth.biz.home.widget.AntenatalWidgetHelper;
import com.garritro.babyhealth.ui.adapter.BaseRefreshAdapter;
import com.garritro.babyhealth.ui.fragment.BaseRefreshFragment;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.babyhealth.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class HomeAntenatalCareFragment extends BaseRefreshFragment{

	/**
	 * A single mutable result shared by receiver edits, network handlers and the cache;
	 * isLastItemVisible replaces it with the cached copy.
	 */
	private HomeAntenatal.HomeAntenatalResult antenatalResult = new HomeAntenatal.HomeAntenatalResult();

	/**
	 * Holds at most one element, because every add is preceded by clearResults.
	 */
	private List<HomeAntenatal.HomeAntenatalResult> antenatalResults = new ArrayList<>();

	/**
	 * Set by the image broadcasts and consumed, then cleared, in the next onResume.
	 */
	private boolean needsRefresh;

	@Override
	public APIBaseRequest createRequest() {
		// Returns null; data arrives through requestAntenatal instead.
		return null;
	}

	@Override
	public Object getTitle2() {
		return null;
	}

	@Override
	public void onSuccess(Object object, String url, String path, String host, boolean fromCache) {
		handleAntenatalResponse((HomeAntenatal.HomeAntenatalResponseData) object, url, path, host, fromCache);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Pulling is disabled, so the list changes only through code.
		refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		refreshListView.setIsShowHeaderContent(false);
		refreshListView.setShowViewWhileRefreshing(false);
		refreshListView.getRefreshableView().setSelector(R.drawable.transparent);

		IntentFilter intentFilter = new IntentFilter(
				"exam_image");
		intentFilter.addAction("del_exam_image");
		intentFilter.addAction("updateAntes");
		BroadcastUtil.registerBroadcastReceiver(getContext(), receiver,
				intentFilter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		BroadcastUtil.unregisterBroadcastReceiver(getContext(), receiver);
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null){
				String action = intent.getAction();
				if (action != null) {
					switch (action) {
						case "exam_image":
						case "del_exam_image":
							needsRefresh=true;
							break;

						case "updateAntes":
							// Type 2 updates, 0 deletes and 1 adds the entry with the given id;
							// any other type changes nothing.
							int type = intent.getIntExtra("type", 0);
							int id= intent.getIntExtra("id", 0);
							String pregnantTime = intent.getStringExtra("time");
							HomeIndexRequest.Antes antes =(HomeIndexRequest.Antes) intent.getSerializableExtra("content");

							// Uses the due date from the profile, falling back to the baby's
							// birthday when that value is not positive.
							long milliseconds = ProfileUtil.getPreBirthday();
							if(milliseconds <= 0){
								milliseconds = UserInforUtil.getBabyBirthdayTimestamp();
							}
							// The day count for today and that date is floored at 0 and subtracted
							// from 280; a count of 100 gives 180, and a count of 0 or less gives
							// 280.
							int daysBetween = DateTimeUtil.daysBetween(DateTimeUtil.formatDefault(DateTimeUtil.getCurrentTimestamp()), DateTimeUtil.formatDefault(milliseconds));
							daysBetween = daysBetween <= 0 ? 0 : daysBetween;
							daysBetween = 280 - daysBetween;

							if (type==2){
								AntenatalWidgetHelper.updateAntenatal(getActivity(),id,pregnantTime,daysBetween,antes,antenatalResult);
								notifyAdapterChanged();
							}else if (type==0){
								AntenatalWidgetHelper.deleteAntenatal(getActivity(),id,antenatalResult);
								notifyAdapterChanged();
							}else if (type==1){
								AntenatalWidgetHelper.addAntenatal(getActivity(),id,pregnantTime,daysBetween,antes,antenatalResult);
								notifyAdapterChanged();
							}
							break;
						default:
							break;
					}
				}
			}
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		// When Ccompareday returns true, any cached result is deleted, the stored timestamp is
		// moved to now, and fresh data is requested.
		if (DateTimeUtil.Ccompareday(
				DateTimeUtil.dateToStr(DateTimeUtil.getCurrentTimestamp()),
				DateTimeUtil.dateToStr(ProfileUtil.getCacheAntenatal()))) {
			if (readAntenatalCache(hostActivity) != null) {
				Util.deleteCache(hostActivity,
						"home_antenatal_cache");
			}
			ProfileUtil.setCacheAntenatal(DateTimeUtil
					.getCurrentTimestamp());
			requestAntenatal(false);
		} else {
			// Only an empty list is filled: from the cache when one exists, otherwise from the
			// network.
			if (Util.getCount(antenatalResults) <= 0) {
				if (readAntenatalCache(hostActivity) != null) {
					isLastItemVisible();
				} else {

					requestAntenatal(false);
				}
			}
		}

		// A pending image change forces another request, even if one was already issued above.
		if (needsRefresh){
			requestAntenatal(false);
			needsRefresh=false;
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Records a page view and sets HomeFragment.currentTab to 2 each time the tab becomes
		// visible.
		if (getUserVisibleHint()) {
			StatisticsUtil.onEvent(
					hostActivity,
					Constants.getAntenatalPvKey(), "首页-产检pv");
			HomeFragment.currentTab = 2;
		}
	}

	/**
	 * 读取缓存数据并刷新列表
	 */
	private void isLastItemVisible() {
		clearResults();
		resetAdapter();
		// Reads the cache a second time; callers check it is non-null first.
		antenatalResult = readAntenatalCache(hostActivity);
		antenatalResults.add(antenatalResult);
		insertData(antenatalResults);
		notifyAdapterChanged();
	}

	/**
	 * 添加对象 唯一一个
	 *
	 */
	private void addResultToList() {
		resetAdapter();
		antenatalResults.add(antenatalResult);
		insertData(antenatalResults);
	}

	private void clearResults() {
		if (Util.getCount(antenatalResults) > 0) {
			antenatalResults.clear();
		}
	}

	public void requestAntenatal(boolean b) {
		IndexAntenatal antenatal = new IndexAntenatal();
		// The activity is passed only when b is true; every call in this fragment passes false.
		antenatal.requestWithoutLoadingNetwork(b ? getActivity() : null,
				new APIBase.ResponseListener<IndexAntenatal.IndexAntenatalResponseData>() {

					@Override
					public void onFailure(int errorCode, String msg) {
						// On failure the cached copy is preferred. Otherwise the current result is
						// marked unsuccessful, shown, and saved to the cache.
						if (readAntenatalCache(hostActivity) != null) {
							isLastItemVisible();
						} else if (antenatalResult != null) {
							antenatalResult.setAntesSuccess(false);
							clearResults();
							addResultToList();
							notifyAdapterChanged();
							saveAntenatalCache(hostActivity, antenatalResult);
						}
					}

					@Override
					public void onSuccess(
							IndexAntenatal.IndexAntenatalResponseData responseData,
							String url, String path, String host,
							boolean fromCache) {
						handleIndexResponse(responseData, url, path, host, fromCache);
					}

					public void handleIndexResponse(IndexAntenatal.IndexAntenatalResponseData data, String url, String path,
							String host, boolean fromCache) {
						// Data is applied only when fromCache is true and data is non-null; any
						// other response changes nothing.
						if (fromCache && data != null) {
							clearResults();
							antenatalResult.setAntesSuccess(true);
							antenatalResult.setAntenatals(data.getAntenatals());
							antenatalResult.setFetalDevelopment(data
									.getFetalDevelopment());
							antenatalResult.setInspectionCount(data
									.getInspectionCount());
							antenatalResult.setInspectionVos(data
									.getInspectionVos());
							antenatalResult.setModeDatas(data.getModeDatas());

							addResultToList();
							notifyAdapterChanged();

							saveAntenatalCache(hostActivity, antenatalResult);
						}
					}
				});
	}

	private void saveAntenatalCache(Context context, Object result) {
		// Uses the same key that onResume deletes, so a deletion there discards this saved result.
		Util.saveCache(context, "home_antenatal_cache", result);
	}

	private HomeAntenatal.HomeAntenatalResult readAntenatalCache(Context context) {
		return Util.getCache(context, "home_antenatal_cache",
				HomeAntenatal.HomeAntenatalResult.class);
	}

	@Override
	public void refreshData() {
		super.refreshData();
		// Resets the refresh top margin to 0 after the base refresh.
		setRefreshTopMargin(0);
	}

	@Override
	public BaseRefreshAdapter createAdapter() {
		return new HomeAntenatalAdapter(hostActivity, this);
	}

    public void handleAntenatalResponse(HomeAntenatal.HomeAntenatalResponseData data, String path, String host, String serverTime, boolean fromCache){

	}

}
