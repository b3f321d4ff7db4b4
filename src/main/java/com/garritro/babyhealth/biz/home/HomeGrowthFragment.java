/*
 * Shows a one-item home list that combines growth data from HomeIndexGv with CPS data from
 * HomeIndexCps, and caches it under "home_growth_cache". Its own timestamp decides when to
 * refetch. Before the growth data is shown and cached, fillGrowData merges in local day logs of
 * type 7 that are still unsent, keeping whichever value is newer. The merged height, head and
 * weight go into fields that decide which HeightWeightDialog to show. A receiver applies vaccine
 * updates to the in-memory result at once. It turns record and evaluation broadcasts into flags
 * that onResume acts on later: refresh growth, show the guide dialog, or refresh CPS.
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
import com.garritro.babyhealth.api.home.HomeGrow;
import com.garritro.babyhealth.api.home.HomeIndexCps;
import com.garritro.babyhealth.api.home.HomeIndexGv;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.babyhealth.biz.home.adapter.HomeGrowthAdapter;
import com.garritro.babyhealth.biz.home.widget.HeightWeightDialog;
import com.garritro.babyhealth.biz.home.widget.HomeGrowLineItemView;
import com.garritro.babyhealth.biz.home.widget.VaccineUpdater;
import com.garritro.babyhealth.biz.record.DayLogUtil;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.babyhealth.ui.adapter.BaseRefreshAdapter;
import com.garritro.babyhealth.ui.fragment.BaseRefreshFragment;
import com.garritro.babyhealth.util.BabyDateUtil;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.babyhealth.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HomeGrowthFragment extends BaseRefreshFragment {
    /**
     * Shared model holding both the growth and CPS parts. requestCps writes into the same object
     * that requestGrowth put in the list, which is why CPS updates need no list rebuild.
     */
    private HomeGrow.HomeGrowResult result = new HomeGrow.HomeGrowResult();
    private List<HomeGrow.HomeGrowResult> results = new ArrayList<>();
    /**
     * Set by the receiver for type 7 records; onResume then re-requests growth without chaining
     * CPS.
     */
    private boolean recordChanged;
    private boolean needsCpsRefresh;
    /**
     * Set together with recordChanged. Only fillGrowData clears it, and only after it shows the
     * update dialog, so it can stay true over several responses.
     */
    private boolean pendingGuide;
    /**
     * Selector values for updateGrowValue: 0 is height, 1 is head, 2 is weight. The values 1 and 2
     * are also passed to HeightWeightDialog, 1 when no measurement exists and 2 when one does.
     */
    private static final int GROW_TYPE_0 = 0;
    private static final int GROW_TYPE_1 = 1;
    private static final int GROW_TYPE_2 = 2;
    /**
     * Copies of the latest merged values, set in fillGrowData. They stay 0 until the first
     * successful growth response.
     */
    private float height = 0;
    private float head = 0;
    private float weight = 0;
    /**
     * Reset before the merge loop and set by updateGrowValue whenever a value is replaced. It
     * decides whether BMI is recomputed.
     */
    private boolean dataChanged;

    @Override
    public Object getTitle2() {
        return null;
    }

    public void handleGrowResponse(HomeGrow.HomeGrowResponseData data, String url, String errorCode,
                                   String errorDesc, boolean success) {
    }

    @Override
    public APIBaseRequest createRequest() {
        return null;
    }

    @Override
    public void onSuccess(Object data, String url, String errorCode,
                          String errorDesc, boolean success) {
        handleGrowResponse((HomeGrow.HomeGrowResponseData) data, url, errorCode, errorDesc, success);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        refreshListView.setIsShowHeaderContent(false);
        refreshListView.setShowViewWhileRefreshing(false);
        refreshListView.getRefreshableView().setSelector(R.drawable.transparent);

        IntentFilter filter = new IntentFilter("updateVaccine");
        filter.addAction("BroadcastRecordAdd");
        filter.addAction("BroadcastRecordUpdate");
        filter.addAction("BroadcastRecordDelete");
        filter.addAction("RecordBeatCountUpdate");
        filter.addAction("EvaluationUpdate");
        BroadcastUtil.registerBroadcastReceiver(hostActivity, receiver, filter);
    }

    @Override
    public void onResume() {
        super.onResume();
        String nowDate = DateTimeUtil.dateToStr(DateTimeUtil.getCurrentTimestamp());
        String lastDate = DateTimeUtil.dateToStr(ProfileUtil.getCacheGrowth());
        // The growth variant of the food tab's date check, with its own stored timestamp. It
        // passes true so that CPS is fetched once growth succeeds.
        if (DateTimeUtil.Ccompareday(nowDate, lastDate)) {
            if (getCache(hostActivity) != null) {
                Util.deleteCache(hostActivity, "home_growth_cache");
            }
            ProfileUtil.setCacheGrowth(DateTimeUtil.getCurrentTimestamp());
            requestGrowth(false, true);
        } else {
            if (Util.getCount(results) <= 0) {
                if (getCache(hostActivity) != null) {
                    isLastItemVisible();
                } else {
                    requestGrowth(false, true);
                }
            }
        }
        // A type 7 broadcast also sets needsCpsRefresh, so this pass fires one growth request
        // without CPS chaining plus one separate CPS request below.
        if (recordChanged) {
            StatisticsUtil.onEvent(hostActivity, AppConstants.getHomeEventId(), "首页育儿-生长记录保存成功");
            requestGrowth(false, false);
            recordChanged = false;
        }
        if (needsCpsRefresh) {
            requestCps(false);
            needsCpsRefresh = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            StatisticsUtil.onEvent(hostActivity, AppConstants.getHomeEventId(), "首页-发育pv");
            StatisticsUtil.onGioHomeGrow(hostActivity);
            HomeFragment.currentTab = 2;
            // 弹窗提示
            if (BabyDateUtil.isCloseView(hostActivity, 101) && height == 0 && weight == 0) {
                HeightWeightDialog heightWeightEdit = new HeightWeightDialog(hostActivity, GROW_TYPE_1, height, weight);
                heightWeightEdit.show();
                BabyDateUtil.saveWeekData(hostActivity, 101);
            } else if (BabyDateUtil.isCloseView(hostActivity, 102) && (height != 0 || weight != 0)) {
                HeightWeightDialog heightWeightEdit = new HeightWeightDialog(hostActivity, GROW_TYPE_2, height, weight);
                heightWeightEdit.show();
                BabyDateUtil.saveWeekData(hostActivity, 102);
            }
        }
    }


    private void isLastItemVisible() {
        clearResults();
        resetAdapter();
        result = getCache(hostActivity);
        results.add(result);
        insertData(results);
        notifyAdapterChanged();
    }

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
    public void requestGrowth(boolean withActivity, boolean requestCps) {
        HomeIndexGv request = new HomeIndexGv();
        // Passing true hands the activity to the request; false passes null.
        request.requestWithoutLoadingNetwork(withActivity ? getActivity() : null, new APIBase.ResponseListener() {
            @Override
            public void onSuccess(Object object, String url, String errorCode, String errorDesc, boolean success) {
                HomeIndexGv.HomeIndexGvResponseData score = (HomeIndexGv.HomeIndexGvResponseData) object;
                // If success is false or score is null, nothing happens and the current list stays
                // on screen. The food tab redisplays its result in that case.
                if (success && null != score) {
                    // The merge runs before the result is stored, so both the displayed data and
                    // the cache hold local values that are newer than the server's.
                    fillGrowData(score.getGrow());
                    clearResults();
                    result.setHomeIndexGv(score);
                    addResultAndShow();
                    notifyAdapterChanged();
                    saveCache(hostActivity, result);
                    // CPS is chained only after growth succeeds, so setHomeIndexCps acts on the
                    // result that is already listed.
                    if (requestCps) {
                        requestCps(withActivity);
                    }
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

    private void fillGrowData(HomeIndexGv.GrowData data) {
        if (null != data) {
            List<GetDayLog.DayLog> dayLogs = DayLogUtil.getNotUploadedDayLogs();
            if (Util.getCount(dayLogs) > 0) {
                // 根据type筛选数据
                Iterator<GetDayLog.DayLog> iterator = dayLogs.iterator();
                while (iterator.hasNext()) {
                    GetDayLog.DayLog dayLog = iterator.next();
                    // Keeps only type 7 logs whose status is not 3; every other log is removed
                    // from the returned list.
                    if (dayLog.getType() == 7 && (dayLog.getStatus() != 3)) {
                    } else {
                        iterator.remove();
                    }
                }

                if (Util.getCount(dayLogs) > 0) {
                    dataChanged = false;
                    for (GetDayLog.DayLog dayLog : dayLogs) {
                        // Head, height and weight are each compared with their own timestamp, so
                        // one log can update some values and leave others.
                        updateGrowValue(data, GROW_TYPE_1, dayLog.getDatainfo().getGwHead(), dayLog.getDayTimestamp());
                        updateGrowValue(data, GROW_TYPE_0, dayLog.getDatainfo().getGwHeight(), dayLog.getDayTimestamp());
                        updateGrowValue(data, GROW_TYPE_2, dayLog.getDatainfo().getGwWeight(), dayLog.getDayTimestamp());
                    }
                    // BMI is recomputed only when at least one value was replaced and the merged
                    // height is positive; otherwise the server's BMI stays.
                    if (dataChanged && data.getGw_height() > 0) {
                        data.setBmi(HomeIndexGv.GrowData.bmiOf(data.getGw_height(), data.getGw_weight()));
                    }
                }
            }
            this.height = data.getGw_height();
            this.head = data.getGw_head();
            this.weight = data.getGw_weight();
            // Once any height or weight exists, key 101 is recorded, so the no-data prompt stops
            // being offered.
            if (BabyDateUtil.isCloseView(hostActivity, 101) && (this.height > 0 || this.weight > 0)) {
                BabyDateUtil.saveWeekData(hostActivity, 101);
            }
            // The update dialog appears here only after a type 7 record set pendingGuide, and only
            // when all gates allow it: the line item has shown, key 101 is not open, key 102 is
            // open, and a value exists.
            if (HomeGrowLineItemView.hasShown && !BabyDateUtil.isCloseView(hostActivity, 101)) {
                if (pendingGuide && BabyDateUtil.isCloseView(hostActivity, 102)) {
                    if (this.height != 0 || this.weight != 0) {
                        HeightWeightDialog heightWeightEdit = new HeightWeightDialog(hostActivity, GROW_TYPE_2, height, weight);
                        heightWeightEdit.show();
                        BabyDateUtil.saveWeekData(hostActivity, 102);
                        pendingGuide = false;
                    }
                }
            }
        }
    }

    private void updateGrowValue(HomeIndexGv.GrowData growData, int type, float data, long timestamp) {
        switch (type) {
            case GROW_TYPE_0:
                // The comparison is strict, so an equal timestamp keeps the current value. For
                // example, with heighttime 1000 and logs at 2000 (75) and then 1500 (73), the
                // height becomes 75 at time 2000 and the 1500 log is skipped.
                if (growData.getHeighttime() < timestamp) {
                    growData.setGw_height(data);
                    growData.setHeighttime(timestamp);
                    dataChanged = true;
                }
                break;
            case GROW_TYPE_1:
                if (growData.getHeadtime() < timestamp) {
                    growData.setGw_head(data);
                    growData.setHeadtime(timestamp);
                    dataChanged = true;
                }
                break;
            case GROW_TYPE_2:
                if (growData.getWeighttime() < timestamp) {
                    growData.setGw_weight(data);
                    growData.setWeighttime(timestamp);
                    dataChanged = true;
                }
                break;
        }
    }

    public void requestCps(boolean withActivity) {
        HomeIndexCps request = new HomeIndexCps();
        request.requestWithoutLoadingNetwork(withActivity ? getActivity() : null, new APIBase.ResponseListener() {
            @Override
            public void onSuccess(Object object, String url, String errorCode, String errorDesc, boolean success) {
                HomeIndexCps.HomeIndexCpsResponseData score = (HomeIndexCps.HomeIndexCpsResponseData) object;
                // Only the CPS part is replaced, and then the whole result, with its growth part,
                // is saved again. On failure the adapter is refreshed and nothing changes.
                if (success && null != score) {
                    result.setHomeIndexCps(score);
                    notifyAdapterChanged();
                    saveCache(hostActivity, result);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorDesc) {
                notifyAdapterChanged();
            }
        });
    }

    private void saveCache(Context context, Object object) {
        Util.saveCache(context, "home_growth_cache", object);
    }

    private HomeGrow.HomeGrowResult getCache(Context context) {
        return Util.getCache(context, "home_growth_cache", HomeGrow.HomeGrowResult.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated, but is tied to onDestroy instead of
        // onDestroyView.
        BroadcastUtil.unregisterBroadcastReceiver(hostActivity, receiver);
    }

    @Override
    public BaseRefreshAdapter createAdapter() {
        return new HomeGrowthAdapter(hostActivity, this);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null result also stops handling; result is replaced by the cached object in
            // isLastItemVisible.
            if (intent == null || intent.getAction() == null || result == null) {
                return;
            }
            switch (intent.getAction()) {
                case "updateVaccine":
                    // Vaccine updates are skipped in pregnancy mode and before any growth data has
                    // been stored.
                    if (ProfileUtil.isPregnant(hostActivity) || result.getHomeIndexGv() == null) {
                        return;
                    }
                    // A missing "type" extra defaults to 0, the free-vaccine update. Actions 3, 4
                    // and any other value fall through with no change.
                    int action = intent.getIntExtra("type", 0);
                    int id = intent.getIntExtra("id", 0);
                    String time = intent.getStringExtra("time");
                    HomeIndexRequest.Vaccine vaccine = (HomeIndexRequest.Vaccine) intent.getSerializableExtra("content");
                    ArrayList<Integer> idList = intent.getIntegerArrayListExtra("idList");
                    ArrayList allVaccine = (ArrayList) intent.getSerializableExtra("vaccineList");
                    ArrayList freeVaccine = (ArrayList) intent.getSerializableExtra("freesList");
                    String ids = intent.getStringExtra("idStr");
                    // The added 1 counts the birthday itself as day 1, so a daysBetween result of
                    // 0 gives days 1.
                    int days = DateTimeUtil.daysBetween(UserInforUtil.getBabyBirthday(),
                            DateTimeUtil.formatDefault(DateTimeUtil.getCurrentTimestamp())) + 1;
                    switch (action) {
                        case 0:
                            // Each updater changes result in memory and is followed by
                            // notifyAdapterChanged; saveCache is not called on these paths.
                            VaccineUpdater.updateFreeVaccines(getActivity(), id, days, freeVaccine, ids, result);
                            notifyAdapterChanged();
                            break;
                        case 1:
                            VaccineUpdater.updateVaccineWithFree(getActivity(), id, time, vaccine, days, freeVaccine, result);
                            notifyAdapterChanged();
                            break;
                        case 2:
                            VaccineUpdater.updateVaccine(getActivity(), id, time, vaccine, days, result);
                            notifyAdapterChanged();
                            break;
                        case 5:
                            VaccineUpdater.updateByIds(getActivity(), idList, result);
                            notifyAdapterChanged();
                            break;
                        case 6:
                            VaccineUpdater.updateVaccineList(getActivity(), allVaccine, result);
                            notifyAdapterChanged();
                            break;
                    }
                    break;
                case "BroadcastRecordAdd":
                case "BroadcastRecordUpdate":
                case "BroadcastRecordDelete":
                case "RecordBeatCountUpdate":
                    //更新首页
                    GetDayLog.DayLog dayLog = (GetDayLog.DayLog) intent.getSerializableExtra("content");
                    // Only type 7 logs request a growth refresh and the guide dialog.
                    // needsCpsRefresh below is set for any record broadcast, whatever its type or
                    // payload.
                    if ((dayLog != null && dayLog.getType() == 7)) {
                        recordChanged = true;
                        pendingGuide = true;
                    }
                    // 多种BROADCAST方式都可以触发请求CPS，但是只能只想请求一次
                    needsCpsRefresh = true;
                    break;
                case "EvaluationUpdate":
                    // Evaluation changes refresh only the CPS part on the next resume.
                    needsCpsRefresh = true;
                    break;
            }
        }
    };

}
