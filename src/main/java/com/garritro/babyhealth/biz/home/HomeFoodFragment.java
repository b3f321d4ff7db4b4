/*
 * Shows a one-item home list built from a HomeIndexRs response and caches it under
 * "home_food_cache". A stored timestamp, compared with today's date on each resume, decides
 * whether that cache is dropped and the data fetched again. Otherwise the cache refills an empty
 * list, and a request is made only when there is no cache. A broadcast receiver watches record
 * add, update and delete events. It flags saved feeding records of types 1 to 3, so the next
 * onResume logs a statistics event and requests fresh data. Every rebuild path clears results
 * before adding, so the list holds at most the single shared result object.
 */
package com.garritro.babyhealth.biz.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.constants.AppConstants;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.api.home.HomeFood;
import com.garritro.babyhealth.api.home.HomeIndexRs;
import com.garritro.babyhealth.biz.home.adapter.HomeFoodAdapter;
import com.garritro.babyhealth.ui.adapter.BaseRefreshAdapter;
import com.garritro.babyhealth.ui.fragment.BaseRefreshFragment;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.babyhealth.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class HomeFoodFragment extends BaseRefreshFragment {
    /**
     * Shared model that responses write into and that gets saved to the cache. isLastItemVisible
     * replaces it with the cached copy, so later responses then write into that restored object.
     */
    private HomeFood.HomeFoodResult result = new HomeFood.HomeFoodResult();
    private List<HomeFood.HomeFoodResult> results = new ArrayList<>();
    /**
     * Set only by the receiver, to 1, 2 or 3, and read by onResume together with recordSaved.
     * Several broadcasts before a resume collapse into one flag, and the last type wins.
     */
    private int savedType;
    private boolean recordSaved;

    @Override
    public Object getTitle2() {
        return null;
    }

    public void handleFoodResponse(HomeFood.HomeFoodResponseData data, String url, String errorCode,
                                   String errorDesc, boolean success) {
    }

    @Override
    public APIBaseRequest createRequest() {
        return null;
    }

    @Override
    public void onSuccess(Object data, String url, String errorCode,
                          String errorDesc, boolean success) {
        handleFoodResponse((HomeFood.HomeFoodResponseData) data, url, errorCode, errorDesc, success);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        refreshListView.setIsShowHeaderContent(false);
        refreshListView.setShowViewWhileRefreshing(false);
        refreshListView.getRefreshableView().setSelector(R.drawable.transparent);

        IntentFilter filter = new IntentFilter();
        filter.addAction("BroadcastRecordAdd");
        filter.addAction("BroadcastRecordUpdate");
        filter.addAction("BroadcastRecordDelete");
        filter.addAction("RecordBeatCountUpdate");

        // The receiver is registered against hostActivity here and unregistered in onDestroyView,
        // so it lives as long as this view.
        BroadcastUtil.registerBroadcastReceiver(hostActivity, receiver, filter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BroadcastUtil.unregisterBroadcastReceiver(hostActivity, receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        String nowDate = DateTimeUtil.dateToStr(DateTimeUtil.getCurrentTimestamp());
        String lastDate = DateTimeUtil.dateToStr(ProfileUtil.getCacheFood());
        // When Ccompareday returns true for today and the stored food-cache date, the cache is
        // deleted and the timestamp renewed before refetching. The renewed timestamp is what makes
        // later resumes take the else branch.
        if (DateTimeUtil.Ccompareday(nowDate, lastDate)) {
            if (getCache(hostActivity) != null) {
                Util.deleteCache(hostActivity, "home_food_cache");
            }
            ProfileUtil.setCacheFood(DateTimeUtil.getCurrentTimestamp());
            requestIndex(false);
        } else {
            // A non-empty list is left alone, so a plain resume with data already shown makes no
            // request.
            if (Util.getCount(results) <= 0) {
                if (getCache(hostActivity) != null) {
                    isLastItemVisible();
                } else {
                    requestIndex(false);
                }
            }
        }
        // Runs after the date check, so one resume can issue a second requestIndex when both
        // conditions hold. The flag is cleared only after that request has started.
        if (recordSaved) {
            switch (savedType) {
                case 1:
                    StatisticsUtil.onEvent(hostActivity, AppConstants.getHomeEventId(), "育儿-哺乳保存成功");
                    break;
                case 2:
                    StatisticsUtil.onEvent(hostActivity, AppConstants.getHomeEventId(), "育儿-配方奶保存成功");
                    break;
                case 3:
                    StatisticsUtil.onEvent(hostActivity, AppConstants.getHomeEventId(), "育儿-瓶喂母乳保存成功");
                    break;
            }
            requestIndex(false);
            recordSaved = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            StatisticsUtil.onEvent(hostActivity, AppConstants.getHomeEventId(), "首页-辅食pv");
            StatisticsUtil.onGioHomeRecipe(hostActivity);
            // Records this page as the home tab with index 1; the growth fragment sets 2.
            HomeFragment.currentTab = 1;
        }
    }

    /**
     * Rebuilds the list from the cache. Callers check getCache for null first, but this method
     * reads it again.
     */
    private void isLastItemVisible() {
        clearResults();
        resetAdapter();
        result = getCache(hostActivity);
        results.add(result);
        insertData(results);
        notifyAdapterChanged();
    }

    /**
     * Does not clear results or notify the adapter. Every caller runs clearResults first and
     * notifyAdapterChanged afterwards, which keeps the list at a single entry.
     */
    private void addResultAndShow() {
        resetAdapter();
        results.add(result);
        insertData(results);
    }

    private void clearResults() {
        if (Util.getCount(results) > 0) {
            results.clear();
        }
    }

//    ----------------------------------接口-------------------------------------
    public void requestIndex(boolean withActivity) {
        HomeIndexRs request = new HomeIndexRs();
        // Passing true hands the activity to the request; false passes null.
        request.requestWithoutLoadingNetwork(withActivity ? getActivity() : null, new APIBase.ResponseListener() {
            @Override
            public void onSuccess(Object object, String url, String errorCode, String errorDesc, boolean success) {
                HomeIndexRs.HomeIndexRsResponseData score = (HomeIndexRs.HomeIndexRsResponseData) object;
                // Only this branch updates result and writes the cache. The other branch and
                // onFailure redisplay whatever result already holds, for example an empty
                // HomeFoodResult on the first launch.
                if (success && null != score) {
                    clearResults();
                    result.setHomeIndexRs(score);
                    addResultAndShow();
                    notifyAdapterChanged();
                    saveCache(hostActivity, result);
                } else {
                    clearResults();
                    addResultAndShow();
                    notifyAdapterChanged();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorDesc) {
                clearResults();
                addResultAndShow();
                notifyAdapterChanged();
            }
        });
    }

    private void saveCache(Context context, Object object) {
        Util.saveCache(context, "home_food_cache", object);
    }

    private HomeFood.HomeFoodResult getCache(Context context) {
        return Util.getCache(context, "home_food_cache", HomeFood.HomeFoodResult.class);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        setRefreshTopMargin(0);
    }

    @Override
    public BaseRefreshAdapter createAdapter() {
        return new HomeFoodAdapter(hostActivity, this);
    }


    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            switch (intent.getAction()) {
                case "BroadcastRecordAdd":
                case "BroadcastRecordUpdate":
                case "BroadcastRecordDelete":
                case "RecordBeatCountUpdate":
                    //更新首页
                    GetDayLog.DayLog dayLog = (GetDayLog.DayLog) intent.getSerializableExtra("content");
                    // Only day logs of types 1, 2 and 3 set the flags; a missing "content" extra
                    // or any other type is ignored.
                    if (dayLog != null && (dayLog.getType() == 1 || dayLog.getType() == 3 || dayLog.getType() == 2)) {
                        savedType = dayLog.getType();
                        recordSaved = true;
                    }
                    break;
            }
        }
    };

}
