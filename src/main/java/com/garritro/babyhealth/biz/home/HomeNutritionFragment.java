/*
 * Shows the nutrition tab of the home screen as a single-entry list, with pull-to-refresh turned
 * off. One shared HomeNutritionResult is filled by two independent network requests: today's
 * meals, and the nutrition index. Each response merges its part into that result, rebuilds the
 * list and writes the whole result to the "home_nutrition_cache" cache. onResume decides whether
 * to show the cached result or fetch fresh data. A receiver lives between onViewCreated and
 * onDestroyView and makes the adapter refresh when records or weight/height change.
 */
package com.garritro.babyhealth.biz.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.api.home.HomeNutrition;
import com.garritro.babyhealth.api.home.Indexnutrition;
import com.garritro.babyhealth.api.home.TodayMeals;
import com.garritro.babyhealth.biz.home.adapter.HomeNutritionAdapter;
import com.garritro.babyhealth.constants.AppConstants;
import com.garritro.babyhealth.ui.adapter.BaseRefreshAdapter;
import com.garritro.babyhealth.ui.fragment.BaseRefreshFragment;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.babyhealth.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class HomeNutritionFragment extends BaseRefreshFragment {
	public static final String TAG = HomeNutritionFragment.class.getSimpleName();

	/**
	 * Both request callbacks write into this one object, so each response adds its fields without
	 * wiping the other's, and it is what gets cached.
	 */
	private HomeNutrition.HomeNutritionResult nutritionResult = new HomeNutrition.HomeNutritionResult();

	/**
	 * Passed to insertData; each rebuilding path clears it first, so it holds just the shared
	 * result.
	 */
	private List<HomeNutrition.HomeNutritionResult> results = new ArrayList<>();

	/**
	 * Null until createAdapter runs, hence the null checks in the receiver and onDestroyView.
	 */
	private HomeNutritionAdapter nutritionAdapter = null;

	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			LogUtil.i(TAG, "onReceive intent[" + intent + "]");
			if (null != intent) {
				// Add, update and delete broadcasts carry the changed DayLog in the "content"
				// extra; only logs of type 50 make the adapter refresh.
				if ("BroadcastRecordAdd".equals(intent.getAction()) || "BroadcastRecordUpdate".equals(intent.getAction()) || "BroadcastRecordDelete".equals(intent.getAction())) {
					GetDayLog.DayLog log = (GetDayLog.DayLog) intent.getSerializableExtra("content");
					if (null != log) {
						int type = log.getType();
						LogUtil.i(TAG, "onReceive type[" + type + "] id[" + log.getId() + "]");
						if (type == 50) {
							LogUtil.i(TAG, "onReceive mHomeNutritionAdapter[" + nutritionAdapter + "]");
							if (nutritionAdapter != null) {
								nutritionAdapter.refresh();
							}
						}
					}
				} else if ("PregnantWeightHeightChange".equals(intent.getAction())) {
					if (nutritionAdapter != null) {
						nutritionAdapter.refresh();
					}
				}
			}
		}

	};

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Pulling is disabled, so data arrives only through onResume, the requests and broadcasts.
		refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		refreshListView.setIsShowHeaderContent(false);
		refreshListView.setShowViewWhileRefreshing(false);
		ListView listView = refreshListView.getRefreshableView();
		listView.setSelector(R.drawable.transparent);

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("BroadcastRecordAdd");
		intentFilter.addAction("BroadcastRecordUpdate");
		intentFilter.addAction("BroadcastRecordDelete");
		intentFilter.addAction("PregnantWeightHeightChange");
		// Registered on the host activity and paired with the unregister in onDestroyView, so the
		// receiver lives as long as the view.
		BroadcastUtil.registerBroadcastReceiver(hostActivity, receiver, intentFilter);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		if (nutritionAdapter != null) {
			nutritionAdapter.release();
		}

		BroadcastUtil.unregisterBroadcastReceiver(hostActivity, receiver);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Passes the current date string and the stored cache date string to Ccompareday. When it
		// returns true, the cache is deleted, the stored time is reset to now, and both requests
		// are reissued with the visible flag false, so no activity is passed.
		if (DateTimeUtil.Ccompareday(DateTimeUtil.dateToStr(DateTimeUtil.getCurrentTimestamp()), DateTimeUtil.dateToStr(ProfileUtil.getCacheNutrition()))) {
			HomeNutrition.HomeNutritionResult nutrition = loadNutritionCache(hostActivity);
			if (nutrition != null) {
				Util.deleteCache(hostActivity, "home_nutrition_cache");
			}
			long curTime = DateTimeUtil.getCurrentTimestamp();
			ProfileUtil.setCacheNutrition(curTime);
			loadNutritionData(false);
		} else if (Util.getCount(results) <= 0) {
			HomeNutrition.HomeNutritionResult cacheResult = this.loadNutritionCache(hostActivity);
			if (cacheResult != null) {
				isLastItemVisible();
			} else {
				loadNutritionData(false);
			}
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (getUserVisibleHint()) {
			StatisticsUtil.onEvent(hostActivity, AppConstants.getHomeEventId(), "首页-营养pv");
			StatisticsUtil.onGioHomeRecipe(hostActivity);
			// Records this fragment's tab in HomeFragment's static field each time it becomes
			// visible.
			HomeFragment.currentTab = 1;
		}
	}

	@Override
	public APIBaseRequest createRequest() {
		// No base request; loading goes through loadNutritionData instead.
		return null;
	}

	@Override
	public void onSuccess(Object responseData, String msg, String url, String rid, boolean showLongToast) {
		// The cast throws ClassCastException for any other response type.
		showResponseData((HomeNutrition.HomeNutritionResponseData) responseData, msg, url, rid, showLongToast);
	}

	public void showResponseData(HomeNutrition.HomeNutritionResponseData response, String msg, String url, String rid, boolean showLongToast) {

	}

	// Shows the cached nutrition result
	private void isLastItemVisible() {
		clearResults();
		resetAdapter();
		// Replaces the shared result with the cached copy, so later responses merge into the
		// cached data.
		nutritionResult = loadNutritionCache(hostActivity);
		results.add(nutritionResult);
		insertData(results);
		notifyAdapterChanged();
	}

	private void refreshResultView() {
		// Does not clear the list; callers clear it first, or the result would appear twice.
		resetAdapter();
		results.add(nutritionResult);
		insertData(results);
	}

	private void clearResults() {
		if (Util.getCount(results) > 0) {
			results.clear();
		}
	}

	public void loadNutritionData(boolean isHomeFragmentVisible) {
		// The two requests complete in either order, since each sets only its own fields on the
		// shared result.
		requestTodayMeals(isHomeFragmentVisible);
		requestNutritionIndex(isHomeFragmentVisible);
	}

	public void requestNutritionIndex(boolean isHomeFragmentVisible) {
		// The activity is passed only when the home fragment is visible; otherwise null is passed.
		new Indexnutrition().requestWithoutLoadingNetwork(isHomeFragmentVisible ? getActivity() : null, new APIBase.ResponseListener<Indexnutrition.IndexnutritionResponseData>() {

			@Override
			public void onSuccess(Indexnutrition.IndexnutritionResponseData data, String msg, String url, String rid, boolean showLongToast) {
				// Nothing changes unless showLongToast is true and data is non-null.
				if (showLongToast && data != null) {
					clearResults();
					nutritionResult.setNutritionInfo(data.getNutritionInfo());
					nutritionResult.setComplaintsList(data.getComplaintsList());
					refreshResultView();
					notifyAdapterChanged();
					// Saves the whole merged result, including the meal fields set by the other
					// request.
					saveNutritionCache(hostActivity, nutritionResult);
				}
			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {
				// The list is rebuilt from the current shared result, so previously loaded data
				// stays visible.
				clearResults();
				refreshResultView();
				notifyAdapterChanged();
			}
		});
	}

	public void requestTodayMeals(boolean isHomeFragmentVisible) {
		new TodayMeals().requestWithoutLoadingNetwork(isHomeFragmentVisible ? getActivity() : null, new APIBase.ResponseListener<TodayMeals.TodayMealsResponseData>() {

			@Override
			public void onSuccess(TodayMeals.TodayMealsResponseData data, String msg, String url, String rid, boolean showLongToast) {
				if (showLongToast && data != null) {
					clearResults();
					List<TodayMeals.EatData> eatList = new ArrayList<>();
					// Positions 0, 1 and 2 hold breakfast, lunch and dinner, in that fixed order.
					eatList.add(0, data.getBreakfast());
					eatList.add(1, data.getLunch());
					eatList.add(2, data.getDinner());
					nutritionResult.setEatData(eatList);
					nutritionResult.setTodayMealsSuccess(true);
					refreshResultView();
					notifyAdapterChanged();
					saveNutritionCache(hostActivity, nutritionResult);
				}
			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {
				if (nutritionResult != null) {
					// Keeps the earlier meal data but flags it as not loaded, notifies the adapter
					// without rebuilding the list, and saves the result.
					nutritionResult.setTodayMealsSuccess(false);
					notifyAdapterChanged();
					saveNutritionCache(hostActivity, nutritionResult);
				}
			}
		});
	}

	private void saveNutritionCache(Context context, Object data) {
		// Uses the same key that onResume deletes and loadNutritionCache reads.
		Util.saveCache(context, "home_nutrition_cache", data);
	}

	private HomeNutrition.HomeNutritionResult loadNutritionCache(Context context) {
		return Util.getCache(context, "home_nutrition_cache", HomeNutrition.HomeNutritionResult.class);
	}

	@Override
	public void refreshData() {
		super.refreshData();
		setRefreshTopMargin(0);
	}

	@Override
	public Object getTitle2() {
		return null;
	}

	@Override
	public BaseRefreshAdapter createAdapter() {
		// Keeps the reference so the receiver can refresh the adapter and onDestroyView can
		// release it.
		nutritionAdapter = new HomeNutritionAdapter(hostActivity, this);
		return nutritionAdapter;
	}

}
