/*
 * Shows a pregnancy home page as one list row backed by a single shared HomeIndexResponseData
 * object. On resume it either shows a copy cached under "home_cache" or requests gestation info,
 * and a successful gestation response with reload set starts five more requests. Each response
 * handler writes its own fields into the shared homeData, rebuilds the one-row list, notifies the
 * adapter and re-saves the whole object to the cache. A broadcast receiver, registered in
 * onViewCreated and unregistered in onDestroyView, patches tasks, courses and the story in place,
 * or flags the added courses to be reloaded on the next resume.
 */
package com.garritro.babyhealth.biz.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.constants.AppConstants;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.babyhealth.api.bcourse.GetAddedCourse;
import com.garritro.babyhealth.api.home.GestationInfo;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.babyhealth.api.home.HomeIndexTaskReq;
import com.garritro.babyhealth.api.home.HomeLecture;
import com.garritro.babyhealth.api.home.MusicAndStory;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.babyhealth.biz.home.adapter.HomePregnancyAdapter;
import com.garritro.babyhealth.ui.adapter.BaseRefreshAdapter;
import com.garritro.babyhealth.ui.fragment.BaseRefreshFragment;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.babyhealth.util.UserInforUtil;
import com.garritro.babyhealth.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The adapter renders everything from one HomeIndexResponseData; in the shown handlers the list is
 * cleared before each rebuild, so it holds just that one object.
 */
public class HomePregnancyFragment extends BaseRefreshFragment {
    private static final String TAG = "HomePregnancyFragment";
    // set when a course changes; the added courses are reloaded on resume
    private boolean courseChanged;

    /**
     * Starts as an empty, non-null object so handlers can set fields before any response arrives.
     * Every handler mutates this same instance, so partial results from separate requests build up
     * in it. updateHomeData swaps in the cached object, and later responses then write into that
     * object.
     */
    private HomeIndexRequest.HomeIndexResponseData homeData = new HomeIndexRequest.HomeIndexResponseData();

    /**
     * Passed to insertData as the adapter's rows. Callers clear it before each rebuild so the
     * shared object is never added twice.
     */
    private List<HomeIndexRequest.HomeIndexResponseData> homeDataList = new ArrayList<>();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pull gestures are off, so data is refreshed only from onResume, the request callbacks
        // and the broadcast receiver.
        refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        refreshListView.setIsShowHeaderContent(false);
        refreshListView.setShowViewWhileRefreshing(false);
        refreshListView.getRefreshableView().setSelector(R.drawable.transparent);

        // Registered against hostActivity here and unregistered in onDestroyView, so the receiver
        // lives exactly as long as this view.
        IntentFilter filter = new IntentFilter("task_update");
        filter.addAction("GoInCourse");
        filter.addAction("QuitCourse");
        filter.addAction("CourseUsefulFinish");
        filter.addAction("ChapterTestFinish");
        filter.addAction("StoryReader");
        BroadcastUtil.registerBroadcastReceiver(hostActivity, updateReceiver, filter);
    }

    private void updateHomeData(HomeIndexRequest.HomeIndexResponseData homeData) {
        // The order matters: clear the rows and reset the adapter before swapping the reference,
        // so the old object is not left in the list next to the new one.
        clearDataList();
        resetAdapter();
        this.homeData = homeData;
        homeDataList.add(this.homeData);
        insertData(homeDataList);
        notifyAdapterChanged();
    }

    // rebuilds the list from the current home data
    private void isLastItemVisible() {
        // resetAdapter runs before insertData so the adapter drops its previous rows. This method
        // does not clear homeDataList itself, so every caller runs clearDataList first.
        resetAdapter();
        homeDataList.add(this.homeData);
        insertData(homeDataList);
    }

    private void clearDataList() {
        if (Util.getCount(homeDataList) > 0) {
            homeDataList.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // 数据缓存在每天中的起点00:00:00点时刷新
        String today = DateTimeUtil.dateToStr(DateTimeUtil.getCurrentTimestamp());
        // The cached day is stored as a timestamp in the profile. Both values are turned into date
        // strings, so only the day part takes part in the comparison.
        String cacheToday = DateTimeUtil.dateToStr(ProfileUtil.getCachePregnancyToday());

        // When the comparison holds, the stale cache is deleted and the stored day moves to now.
        // loadGestationInfo is then called with reload true, so its success also triggers
        // loadAllData.
        if (DateTimeUtil.Ccompareday(today, cacheToday)) {
            if (null != loadCache(hostActivity)) {
                Util.deleteCache(hostActivity, "home_cache");
            }
            ProfileUtil.setCachePregnancyToday(DateTimeUtil.getCurrentTimestamp());
            loadGestationInfo(false, true);
            // 缓存的数据不为空，显示缓存的数据，否则显示请求到的数据
        } else if (Util.getCount(homeDataList) <= 0) {
            HomeIndexRequest.HomeIndexResponseData cacheData = loadCache(hostActivity);
            if (null != cacheData) {
                updateHomeData(cacheData);
            } else {
                // With no cache, the page is fetched from the network without a dialog, and the
                // reload flag makes it fetch every section.
                loadGestationInfo(false, true);
            }
        }
        // The flag is set by the receiver for GoInCourse and ChapterTestFinish. It is cleared as
        // soon as the request is issued, not when it finishes, so a failed reload is not retried
        // until another such broadcast arrives.
        if (courseChanged) {
            loadAddedCourse(true);
            courseChanged = false;
        }
    }

    @Override
    public BaseRefreshAdapter createAdapter() {
        return new HomePregnancyAdapter(hostActivity, this);
    }

    @Override
    public Object getTitle2() {
        return null;
    }

    @Override
    public APIBaseRequest createRequest() {
        // Returns null. The page's data comes from the load methods below rather than from a
        // request object returned here.
        return null;
    }

    @Override
    public void onSuccess(Object response, String tips, String title, String url, boolean move) {
        // The cast fails with ClassCastException if the response is any other type.
        // handleRecipeResponse ignores the recipe data.
        handleRecipeResponse((HomeIndexRequest.HomeRecipeInfo) response, tips, title, url, move);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Each time the page becomes visible, it logs a page-view event and records tab 0 in the
        // static HomeFragment.currentTab.
        if (getUserVisibleHint()) {
            StatisticsUtil.onEvent(hostActivity, AppConstants.homeEventId(), "\u9996\u9875-\u4eca\u65e5pv");
            HomeFragment.currentTab = 0;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        BroadcastUtil.unregisterBroadcastReceiver(hostActivity, updateReceiver);
    }

    public void loadMusicAndStory(final boolean showDialog) {
        final MusicAndStory paiAndMusicAndStory = new MusicAndStory();
        // The activity is passed to the request only when showDialog is true; otherwise null is
        // passed. The same pattern is used by every load method below.
        paiAndMusicAndStory.requestWithoutLoadingNetwork(showDialog ? getActivity() : null, new APIBase.ResponseListener() {
            @Override
            public void onSuccess(Object response, String msg, String extra, String url, boolean notice) {
                handleMusicAndStoryResponse((MusicAndStory.MusicAndStoryResponseData) response, msg, extra, url, notice);
            }

            @Override
            public void onFailure(int errorCode, String error) {
                // On failure, only the story/music flag changes and the previous story and music
                // stay in place. The save keeps the flag in the cache too.
                if (null != homeData) {
                    homeData.setStoryMusicSuccess(false);
                    notifyAdapterChanged();
                    saveCache(hostActivity, homeData);
                }
            }

            public void handleMusicAndStoryResponse(MusicAndStory.MusicAndStoryResponseData paiAndMusicAndStory, String msg, String extra, String url, boolean notice) {
                // When notice is false the response is ignored and homeData keeps whatever it
                // held.
                if (notice) {
                    clearDataList();
                    homeData.setStoryMusicSuccess(true);
                    homeData.setStory(paiAndMusicAndStory.getStory());
                    homeData.setMusic(paiAndMusicAndStory.getMusic());

                    isLastItemVisible();
                    notifyAdapterChanged();
                    saveCache(hostActivity, homeData);
                }
            }
        });
    }

    public void loadTasks(final boolean showDialog) {
        final HomeIndexTaskReq paiAndTasks = new HomeIndexTaskReq();
        paiAndTasks.requestWithoutLoadingNetwork(showDialog ? getActivity() : null, new APIBase.ResponseListener() {
            @Override
            public void onSuccess(Object response, String msg, String extra, String url, boolean notice) {
                handleTaskResponse((HomeIndexTaskReq.HomeIndexTaskResponseData) response, msg, extra, url, notice);
            }

            @Override
            public void onFailure(int errorCode, String error) {
                if (null != homeData) {
                    homeData.setTaskSuccess(false);
                    notifyAdapterChanged();
                    saveCache(hostActivity, homeData);
                }
            }

            public void handleTaskResponse(HomeIndexTaskReq.HomeIndexTaskResponseData paiAndTasks, String msg, String extra, String url, boolean notice) {
                // A null response or an empty task list leaves the previous tasks and the task
                // flag untouched.
                if (notice && paiAndTasks != null && Util.getCount(paiAndTasks.getTaskList()) > 0) {
                    clearDataList();
                    homeData.setTaskSuccess(true);
                    homeData.setBts(paiAndTasks.getTaskList());
                    isLastItemVisible();
                    notifyAdapterChanged();
                    saveCache(hostActivity, homeData);
                }
            }
        });
    }

    public void loadLectures(final boolean showDialog) {
        final HomeLecture paiAndLectures = new HomeLecture();
        paiAndLectures.requestWithoutLoadingNetwork(showDialog ? getActivity() : null, new APIBase.ResponseListener() {
            @Override
            public void onSuccess(Object response, String msg, String extra, String url, boolean notice) {
                handleLectureResponse((HomeLecture.HomeLectureResponseData) response, msg, extra, url, notice);
            }

            @Override
            public void onFailure(int errorCode, String error) {

            }

            public void handleLectureResponse(HomeLecture.HomeLectureResponseData paiAndLectures, String msg, String extra, String url, boolean notice) {
                // As with tasks, an empty lecture list keeps the lectures already shown.
                if (notice && paiAndLectures != null && Util.getCount(paiAndLectures.getLectures()) > 0) {
                    clearDataList();
                    homeData.setLectures(paiAndLectures.getLectures());
                    isLastItemVisible();
                    notifyAdapterChanged();
                    saveCache(hostActivity, homeData);
                }
            }
        });
    }

    /**
     * reload chains loadAllData after a successful response. The early return skips the request
     * when the fragment is not attached to an activity.
     */
    public void loadGestationInfo(final boolean showDialog, final boolean reload) {
        if (getActivity() == null) {
            return;
        }

        final GestationInfo paiAndGestation = new GestationInfo();
        paiAndGestation.requestWithoutLoadingNetwork(showDialog ? getActivity() : null, new APIBase.ResponseListener() {
            @Override
            public void onSuccess(Object response, String msg, String extra, String url, boolean notice) {
                handleGestationResponse((GestationInfo.GestationInfoResponseData) response, msg, extra, url, notice);
            }

            @Override
            public void onFailure(int errorCode, String error) {
                // A network failure and an unusable response both go through markGestationFailed.
                markGestationFailed();
            }

            public void handleGestationResponse(GestationInfo.GestationInfoResponseData paiAndGestation, String msg, String extra, String url, boolean notice) {
                if (notice && paiAndGestation != null) {
                    clearDataList();
                    homeData.setChange(paiAndGestation.getChange());
                    homeData.setChangeImg(paiAndGestation.getChangeimg());
                    homeData.setKeywords(paiAndGestation.getKeywords());
                    homeData.setMotherChange(paiAndGestation.getMotherChange());
                    homeData.setMotherImg(paiAndGestation.getMotherImg());
                    homeData.setGestationSuccess(true);

                    // loadAllData only issues asynchronous requests. The rebuild below shows the
                    // gestation data now, and each later response rebuilds the row again when it
                    // arrives.
                    if (reload) {
                        loadAllData(showDialog);
                    }

                    isLastItemVisible();
                    notifyAdapterChanged();
                    saveCache(hostActivity, homeData);
                } else {
                    markGestationFailed();
                }
            }
        });
    }

    /**
     * Unlike the other failure paths, this one also rebuilds the row, so a gestation failure is
     * shown even when no other section has loaded.
     */
    private void markGestationFailed() {
        if (null != homeData) {
            homeData.setGestationSuccess(false);
            clearDataList();
            isLastItemVisible();
            notifyAdapterChanged();
            saveCache(hostActivity, homeData);
        }
    }

    public void loadAddedCourse(final boolean showDialog) {
        final GetAddedCourse paiAndAddedCourse = new GetAddedCourse();
        paiAndAddedCourse.requestWithoutLoadingNetwork(showDialog ? getActivity() : null, new APIBase.ResponseListener() {
            @Override
            public void onSuccess(Object response, String msg, String extra, String url, boolean notice) {
                handleCourseResponse((GetAddedCourse.AddedCourseInfo) response, msg, extra, url, notice);
            }

            @Override
            public void onFailure(int errorCode, String error) {
                if (null != homeData) {
                    homeData.setCourseSuccess(false);
                    notifyAdapterChanged();
                    saveCache(hostActivity, homeData);
                }
            }

            public void handleCourseResponse(GetAddedCourse.AddedCourseInfo paiAndAddedCourse, String msg, String extra, String url, boolean notice) {
                // The whole course info object is replaced, including any items the receiver
                // removed locally.
                if (notice && paiAndAddedCourse != null) {
                    clearDataList();
                    homeData.setCourseSuccess(true);
                    homeData.setCourseInfo(paiAndAddedCourse);
                    isLastItemVisible();
                    notifyAdapterChanged();
                    saveCache(hostActivity, homeData);
                }
            }
        });
    }

    /**
     * The five requests are issued back to back, and their responses may arrive in any order. Each
     * handler sets only its own fields on homeData, so the merged result does not depend on
     * arrival order.
     */
    private void loadAllData(boolean showDialog) {
        loadHomeIndex(showDialog);
        loadAddedCourse(showDialog);
        loadLectures(showDialog);
        loadTasks(showDialog);
        loadMusicAndStory(showDialog);
    }

    public void loadHomeIndex(final boolean showDialog) {
        // week count parsed from the text before "周", 42 if there is none
        int week = 42;

        String babyBirthDay = ProfileUtil.getBabyYunyu((BaseActivity) getActivity());
        if (!TextUtils.isEmpty(babyBirthDay)) {
            // For example, "12周3天" has "周" at index 2, so "12" is parsed. A string that starts
            // with "周" gives index 0 and keeps 42.
            if (babyBirthDay.contains("周")) {
                int index = babyBirthDay.indexOf("周");
                if (index > 0) {
                    week = Util.parseInt(babyBirthDay.substring(0, index));
                }
            }
        }
        final HomeIndexRequest paiAndHomeIndex = new HomeIndexRequest(week);
        paiAndHomeIndex.requestWithoutLoadingNetwork(showDialog ? getActivity() : null, new APIBase.ResponseListener() {
            @Override
            public void onSuccess(Object response, String msg, String extra, String url, boolean notice) {
                handleIndexResponse((HomeIndexRequest.HomeIndexResponseData) response, msg, extra, url, notice);
            }

            @Override
            public void onFailure(int errorCode, String error) {
                if (null != homeData) {
                    homeData.setIndexSuccess(false);
                    notifyAdapterChanged();
                    saveCache(hostActivity, homeData);
                }
            }

            public void handleIndexResponse(HomeIndexRequest.HomeIndexResponseData paiAndHomeIndex, String msg, String extra, String url, boolean notice) {
                // The response can arrive after the fragment is detached. getActivity is needed
                // below for saveCache and updateUserStatus.
                if (getActivity() == null) {
                    return;
                }
                if (notice && paiAndHomeIndex != null) {
                    clearDataList();

                    // The A/B flag goes into the profile, not into homeData, so it is not part of
                    // the cached object.
                    ProfileUtil.setIsAbTest(paiAndHomeIndex.getIsab());
                    homeData.setIndexSuccess(true);
                    homeData.setRds(paiAndHomeIndex.getRds());
                    homeData.setDayKnowledge(paiAndHomeIndex.getDayKnowledge());
                    homeData.setVipaudio(paiAndHomeIndex.getVipaudio());
                    homeData.setTextConfig(paiAndHomeIndex.getTextConfig());
                    // The cache is saved before updateUserStatus. The rebuild and adapter
                    // notification for this response happen inside updateUserStatus.
                    saveCache(getActivity(), homeData);

                    updateUserStatus(paiAndHomeIndex);
                }
            }
        });
    }

    public void handleRecipeResponse(HomeIndexRequest.HomeRecipeInfo homeRecipeInfo, String msg, String extra,
                                     String url, boolean notice) {
        //本地不处理食谱的逻辑
    }

    /**
     * Copies the user status from the index response into the profile. The expected date is stored
     * with " 00:00:00" appended, so a plain date string becomes that date at midnight. The row is
     * rebuilt even when data or its us part is null.
     */
    private void updateUserStatus(HomeIndexRequest.HomeIndexResponseData data) {
        if (null != data && data.getUs() != null) {
            ProfileUtil.setUserStatus(hostActivity, data.getUs().getStatus());
            if (!TextUtils.isEmpty(data.getUs().getExpectedDate())) {
                ProfileUtil.setPreBirthday(data.getUs().getExpectedDate() + " 00:00:00");
            }
            UserInforUtil.updateHomeUsInfor((BaseActivity) getActivity(), data.getUs());
        }
        isLastItemVisible();
        notifyAdapterChanged();
    }

    private void saveCache(Context context, Object paiAndProductList) {
        // Every writer uses the single key "home_cache", and each save replaces the whole stored
        // object.
        Util.saveCache(context, "home_cache", paiAndProductList);
    }

    private HomeIndexRequest.HomeIndexResponseData loadCache(Context context) {
        // Callers treat a null result as no cached page.
        return Util.getCache(context, "home_cache",
                HomeIndexRequest.HomeIndexResponseData.class);
    }

    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without an action, or arriving while there is no data, are ignored.
            if (intent == null || intent.getAction() == null || homeData == null) {
                return;
            }
            switch (intent.getAction()) {
                case "task_update":
                    // A missing extra reads as 0 and is ignored. Every task whose id matches is
                    // marked done, with a save and an adapter notification for each match.
                    int clickid = intent.getIntExtra("daylog", 0);
                    if (clickid > 0) {
                        if (Util.getCount(homeData.getTaskList()) > 0) {
                            for (HomeIndexRequest.TaskInfor temp : homeData.getTaskList()) {
                                if (temp.getTaskId() == clickid) {
                                    temp.setIsdo(true);
                                    saveCache(getActivity(), homeData);
                                    notifyAdapterChanged();
                                }
                            }
                        }
                    }
                    break;
                case "GoInCourse":
                    // Only sets a flag; the course list is reloaded on the next onResume.
                    courseChanged = true;
                    break;
                case "ChapterTestFinish":
                    courseChanged = true;
                    break;
                case "QuitCourse":
                case "CourseUsefulFinish":
                    // With a positive id, the first added course with that id is removed. The
                    // cache is saved and the adapter notified even when no course matched.
                    int courseId = intent.getIntExtra("CourseId", 0);
                    if (courseId > 0) {
                        if (homeData.getCourseInfo() != null
                                && Util.getCount(homeData.getCourseInfo().getAddedCourseList()) > 0) {
                            Iterator<GetAddedCourse.AddedCourseItem> courseItemIterator = homeData.getCourseInfo()
                                    .getAddedCourseList().iterator();
                            while (courseItemIterator.hasNext()) {
                                GetAddedCourse.AddedCourseItem courseItem = courseItemIterator.next();
                                if (courseItem != null && courseItem.getId() == courseId) {
                                    // Removal goes through the iterator so the loop does not throw
                                    // ConcurrentModificationException, and the break stops after
                                    // the first match.
                                    courseItemIterator.remove();
                                    break;
                                }
                            }
                        }
                        saveCache(getActivity(), homeData);
                        notifyAdapterChanged();
                    }
                    break;
                case "StoryReader":
                    int select_id = intent.getIntExtra("select_id", 0);
                    int readerType = intent.getIntExtra("StoryReaderType", 0);
                    // Only the story currently on the page is updated. A broadcast for another
                    // story id, or one with no select_id, changes nothing.
                    if (null != homeData && null != homeData.getStory() && select_id == homeData.getStory().getId()) {
                        homeData.getStory().setReader(readerType);
                        saveCache(getActivity(), homeData);
                        notifyAdapterChanged();
                    }
                    break;
            }
        }
    };
}
