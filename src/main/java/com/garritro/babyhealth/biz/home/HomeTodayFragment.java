/*
 * Shows the home "today" screen as a list with a single row, backed by one HomeTodayResult into
 * which several separately fetched sections are merged. onResume decides whether to start from
 * nothing, refill from the "home_today_cache" entry, or keep what is already shown. loadIndexKs
 * runs first; only on its success, and only when asked, does loadAllSections fire the task,
 * lecture and added-course requests. Each callback writes its part into the shared todayResult,
 * notifies the adapter and re-saves the cache. A broadcast receiver, registered in onViewCreated
 * and removed in onDestroy, either patches todayResult in place or flags a course reload for the
 * next onResume.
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
import com.garritro.babyhealth.api.bcourse.GetAddedCourse;
import com.garritro.babyhealth.api.home.HomeIndexKsReq;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.babyhealth.api.home.HomeIndexTaskReq;
import com.garritro.babyhealth.api.home.HomeLecture;
import com.garritro.babyhealth.api.home.HomeToday;
import com.garritro.babyhealth.biz.home.adapter.HomeTodayAdapter;
import com.garritro.babyhealth.ui.adapter.BaseRefreshAdapter;
import com.garritro.babyhealth.ui.fragment.BaseRefreshFragment;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.babyhealth.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 首页-今日
 */
public class HomeTodayFragment extends BaseRefreshFragment {

    /**
     * Shared aggregate that every loader callback writes into. It is also the row held in
     * resultList and the object written to cache, so in-place changes appear after
     * notifyAdapterChanged.
     */
    private HomeToday.HomeTodayResult todayResult = new HomeToday.HomeTodayResult();

    /**
     * Holds just the todayResult row, because every add in this class comes right after
     * clearResultList.
     */
    private List<HomeToday.HomeTodayResult> resultList = new ArrayList<>();

    private String todayDate;

    /**
     * Set by the GoInCourse and ChapterTestFinish broadcasts and consumed by onResume. Several
     * broadcasts in a row therefore cause a single course reload.
     */
    private boolean courseRefreshNeeded;

    @Override
    public BaseRefreshAdapter createAdapter() {
        return new HomeTodayAdapter(hostActivity, this);
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public Object getTitle2() {
        return null;
    }

    @Override
    public APIBaseRequest createRequest() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh is switched off, so content changes only through onResume, the request
        // callbacks and broadcasts.
        refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        refreshListView.setIsShowHeaderContent(false);
        refreshListView.setShowViewWhileRefreshing(false);
        refreshListView.getRefreshableView().setSelector(R.drawable.transparent);

        // Only these five actions reach updateReceiver. The registration is paired with the
        // unregister call in onDestroy.
        IntentFilter filter = new IntentFilter("task_update");
        filter.addAction("GoInCourse");
        filter.addAction("QuitCourse");
        filter.addAction("CourseUsefulFinish");
        filter.addAction("ChapterTestFinish");
        BroadcastUtil.registerBroadcastReceiver(hostActivity, updateReceiver, filter);
    }

    @Override
    public void onResume() {
        super.onResume();
        String currentDate = DateTimeUtil.dateToStr(DateTimeUtil.getCurrentTimestamp());
        String cacheDate = DateTimeUtil.dateToStr(ProfileUtil.getCacheToday());
        // When Ccompareday reports true for these two dates, the stored cache is deleted and the
        // cache date is reset to now. A fresh empty result is then loaded from the KS request
        // onward, including all sections.
        if (DateTimeUtil.Ccompareday(currentDate, cacheDate)) {
            if (loadCache(hostActivity) != null) {
                Util.deleteCache(hostActivity, "home_today_cache");
            }
            ProfileUtil.setCacheToday(DateTimeUtil.getCurrentTimestamp());
            todayResult = new HomeToday.HomeTodayResult();
            loadIndexKs(false, true);
        } else {
            // Only an empty list is filled, from cache if present, otherwise from the network. A
            // list already populated by an earlier resume is left as is.
            if (Util.getCount(resultList) <= 0) {
                HomeToday.HomeTodayResult cacheData = loadCache(hostActivity);
                if (cacheData != null) {
                    applyResult(cacheData);
                } else {
                    loadIndexKs(false, true);
                }
            }
        }
        // Runs after the branch above, so a course reload flagged by a broadcast happens on every
        // resume that follows one.
        if (courseRefreshNeeded) {
            loadAddedCourses(true);
            courseRefreshNeeded = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Records a page view and marks tab 0 as current each time this tab becomes visible.
        if (getUserVisibleHint()) {
            // 统计
            StatisticsUtil.onEvent(hostActivity, AppConstants.getHomeEventId(), "首页-今日pv");
            StatisticsUtil.onGioHomeToday(hostActivity);
            HomeFragment.currentTab = 0;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastUtil.unregisterBroadcastReceiver(hostActivity, updateReceiver);
    }

    @Override
    public void onSuccess(Object result, String code, String msg, String showMsg, boolean succeed) {
        // Casts the generic result to the today response type and passes it on with the other
        // arguments unchanged.
        handleTodayResponse((HomeToday.HomeTodayResponseData)result, code, msg, showMsg, succeed);
    }

    public void handleTodayResponse(HomeToday.HomeTodayResponseData result, String code, String msg, String showMsg, boolean succeed) {

    }

    /**
     * 显示最新结果
     *
     * @param todayResult
     */
    private void applyResult(HomeToday.HomeTodayResult todayResult) {
        // Clears and resets before adding, so the list ends with exactly one row. todayResult is
        // replaced, so later section callbacks write into the object loaded from cache.
        clearResultList();
        resetAdapter();
        this.todayResult = todayResult;
        resultList.add(this.todayResult);
        insertData(resultList);
        notifyAdapterChanged();
    }

    /**
     * 用当前结果重新填充列表
     */
    private void isLastItemVisible() {
        // Adds todayResult without clearing first, so callers must call clearResultList beforehand
        // to keep a single row.
        resetAdapter();
        resultList.add(todayResult);
        insertData(resultList);
    }

    /**
     * 清除
     */
    private void clearResultList() {
        if (Util.getCount(resultList) > 0) {
            resultList.clear();
        }
    }

    /**
     * 请求首页Ks数据，成功后按需请求其余各项
     *
     * @param showLoading 是否显示loading
     * @param getAll 是否继续请求其余各项
     */
    public void loadIndexKs(boolean showLoading, final boolean getAll) {
        HomeIndexKsReq req = new HomeIndexKsReq();
        // The activity is passed only when showLoading is true, and null otherwise.
        req.requestWithoutLoadingNetwork(showLoading ? getActivity() : null, new APIBase.ResponseListener() {
            @Override
            public void onSuccess(Object data, String code, String message, String
                    exception, boolean requestSuccessed) {
                handleKsResponse((HomeIndexKsReq.HomeIndexKsResponseData) data, code, message, exception, requestSuccessed);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // On failure the list is rebuilt with whatever todayResult already holds, which
                // may be the empty result from onResume. The screen still shows its one row.
                clearResultList();
                isLastItemVisible();
                notifyAdapterChanged();
            }

            public void handleKsResponse(HomeIndexKsReq.HomeIndexKsResponseData kdata, String code, String message, String
                    exception, boolean requestSuccessed) {
                // Other sections are requested only after the KS part is stored and cached, and
                // only when getAll is set. A failed or empty KS response starts none of them.
                if (requestSuccessed && kdata != null) {
                    clearResultList();
                    todayResult.setHomeIndexKsReq(kdata);
                    isLastItemVisible();
                    notifyAdapterChanged();
                    saveCache(hostActivity, todayResult);
                    if (getAll) {
                        loadAllSections(showLoading);
                    }
                }
            }
        });
    }

    /**
     * 请求所有项的内容数据
     *
     * @param showLoading 是否显示loading
     */
    public void loadAllSections(boolean showLoading) {
        // The three requests are started back to back with no ordering between their replies. Each
        // callback updates its own section and saves the whole result.
        loadTasks(showLoading);
        loadLecture(showLoading);
        loadAddedCourses(showLoading);
    }

    /**
     * 获取任务数据
     *
     * @param showLoading 是否显示loading
     */
    public void loadTasks(boolean showLoading) {
        HomeIndexTaskReq req = new HomeIndexTaskReq();
        req.requestWithoutLoadingNetwork(showLoading ? getActivity() : null, new APIBase.ResponseListener() {
            @Override
            public void onSuccess(Object data, String code, String msg, String
                    exception, boolean requestSuccessed) {
                handleTasksResponse((HomeIndexTaskReq.HomeIndexTaskResponseData) data, code, msg, exception, requestSuccessed);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // A failure is recorded as a flag on the result and cached. Any task data already
                // present is kept.
                if (todayResult != null) {
                    todayResult.setTaskSuccess(false);
                    notifyAdapterChanged();
                    saveCache(hostActivity, todayResult);
                }
            }

            public void handleTasksResponse(HomeIndexTaskReq.HomeIndexTaskResponseData data, String code, String message, String
                    exception, boolean requestSuccessed) {
                if (requestSuccessed && data != null) {
                    todayResult.setHomeIndexTaskReq(data);
                    // Data and success flag are set together before the refresh, so the adapter
                    // sees a consistent section.
                    todayResult.setTaskSuccess(true);
                    notifyAdapterChanged();
                    saveCache(hostActivity, todayResult);
                }
            }
        });
    }

    /**
     * 获取讲座
     *
     * @param showLoading 是否显示loading
     */
    public void loadLecture(boolean showLoading) {
        HomeLecture req = new HomeLecture();
        req.requestWithoutLoadingNetwork(showLoading ? hostActivity : null, new APIBase.ResponseListener() {
            @Override
            public void onSuccess(Object data, String code, String msg, String
                    exception, boolean requestSuccessed) {
                handleLectureResponse((HomeLecture.HomeLectureResponseData) data, code, msg, exception, requestSuccessed);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // A lecture failure only redraws, leaving earlier lecture data untouched and not
                // touching the cache.
                notifyAdapterChanged();
            }

            public void handleLectureResponse(HomeLecture.HomeLectureResponseData data, String code, String message, String
                    exception, boolean requestSuccessed) {
                if (requestSuccessed && data != null) {
                    todayResult.setHomeLecture(data);
                    notifyAdapterChanged();
                    saveCache(hostActivity, todayResult);
                }
            }
        });
    }

    /**
     * 获取已添加课程
     *
     * @param showLoading 是否显示loading
     */
    public void loadAddedCourses(boolean showLoading) {
        new GetAddedCourse().requestWithoutLoadingNetwork(showLoading ? getActivity() : null, new APIBase.ResponseListener() {
            @Override
            public void onSuccess(Object data, String code, String msg, String exception, boolean succeed) {
                handleAddedCoursesResponse((GetAddedCourse.AddedCourseInfo) data, code, msg, exception, succeed);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (todayResult != null) {
                    // Mirrors the task failure path: the course section is flagged as failed and
                    // cached, and existing course info is kept.
                    todayResult.setCourseSuccess(false);
                    notifyAdapterChanged();
                    saveCache(hostActivity, todayResult);
                }
            }

            public void handleAddedCoursesResponse(GetAddedCourse.AddedCourseInfo data, String code, String msg, String exception, boolean succeed) {
                if (succeed && data != null) {
                    todayResult.setCourseSuccess(true);
                    todayResult.setCourseInfo(data);
                    notifyAdapterChanged();
                    saveCache(hostActivity, todayResult);
                }
            }
        });
    }

    private void saveCache(Context context, Object result) {
        // Uses the same key that onResume deletes, so these two helpers and that delete act on one
        // cache entry.
        Util.saveCache(context, "home_today_cache", result);
    }

    private HomeToday.HomeTodayResult loadCache(Context context) {
        return Util.getCache(context, "home_today_cache", HomeToday.HomeTodayResult.class);
    }

    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores broadcasts with no action, and any that arrive while todayResult is null.
            if (intent != null && intent.getAction() != null && todayResult != null) {
                switch (intent.getAction()) {
                    case "task_update":
                        // A missing daylog extra yields 0, which the check below skips. Only the
                        // first task with a matching id is marked done.
                        int taskID = intent.getIntExtra("daylog", 0);
                        if (taskID > 0 && todayResult.getHomeIndexTaskReq() != null && Util.getCount(todayResult.getHomeIndexTaskReq().getTaskList()) > 0) {
                            for (HomeIndexRequest.TaskInfor taskInfor : todayResult.getHomeIndexTaskReq().getTaskList()) {
                                if (taskInfor.getTaskId() == taskID) {
                                    taskInfor.setIsdo(true);
                                    break;
                                }
                            }
                            // Passes the just-edited task list back through setBts, then caches
                            // and redraws.
                            todayResult.getHomeIndexTaskReq().setBts(todayResult.getHomeIndexTaskReq().getTaskList());
                            saveCache(hostActivity, todayResult);
                            notifyAdapterChanged();
                        }
                        break;
                    case "GoInCourse":
                        courseRefreshNeeded = true;
                        break;
                    case "QuitCourse":
                    case "CourseUsefulFinish":
                        // A missing CourseId yields 0 and is ignored. For a positive id, the first
                        // matching course is removed. The result is saved and redrawn even if no
                        // course matched.
                        int courseId = intent.getIntExtra("CourseId", 0);
                        if (courseId > 0) {
                            if (todayResult.getCourseInfo() != null && Util.getCount(todayResult.getCourseInfo().getAddedCourseList()) > 0) {
                                Iterator<GetAddedCourse.AddedCourseItem> iterator = todayResult.getCourseInfo().getAddedCourseList().iterator();
                                while (iterator.hasNext()) {
                                    GetAddedCourse.AddedCourseItem item = iterator.next();
                                    if (item != null) {
                                        if (item.getId() == courseId) {
                                            iterator.remove();
                                            break;
                                        }
                                    }
                                }
                            }
                            saveCache(getActivity(), todayResult);
                            notifyAdapterChanged();
                        }
                        break;
                    case "ChapterTestFinish":
                        courseRefreshNeeded = true;
                        break;
                }
            }
        }
    };

    @Override
    public void refreshData() {
        super.refreshData();
        // Calls the base refresh first, then sets the refresh top margin to 0.
        setRefreshTopMargin(0);
    }

}
