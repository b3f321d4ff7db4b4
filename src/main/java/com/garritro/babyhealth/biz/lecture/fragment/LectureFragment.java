/*
 * Shows a refreshable list of parenting lectures. Each request returns ongoing, not-started and
 * playback lectures. Ongoing and not-started lectures become cards in two layouts inside the list
 * header, and playback lectures go through onDataLoaded to the list adapter. A broadcast receiver,
 * registered in onViewCreated and unregistered in onDestroy, sets needRefresh when a phone bind
 * succeeds or a lecture closes, and onResume then refreshes once. It also bumps a playback
 * lecture's listener count in place.
 */
package com.garritro.babyhealth.biz.lecture.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.babyhealth.api.lecture.Detail;
import com.garritro.babyhealth.api.lecture.FindLectures;
import com.garritro.babyhealth.biz.lecture.BaseHybridLectureActivity;
import com.garritro.babyhealth.biz.lecture.LectureHeaderView;
import com.garritro.babyhealth.biz.lecture.adapter.LectureListAdapter;
import com.garritro.babyhealth.biz.vip.VipPhoneActivity;
import com.garritro.babyhealth.ui.adapter.BaseRefreshAdapter;
import com.garritro.babyhealth.ui.fragment.BaseRefreshFragment;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 育儿课堂 列表
 */
public class LectureFragment extends BaseRefreshFragment {
    /**
     * Type code passed with each card to LectureHeaderView.bindLecture, so ongoing and not-started
     * cards are bound differently.
     */
    public static final int TYPE_ONGOING = 1;//进行中

    public static final int TYPE_NOT_START = 2;//未开始

    private LinearLayout headerLayout;

    private LinearLayout runPlayLayout;

    private LinearLayout noPlayLayout;

    private TextView titleView;

    /**
     * Read from the response only on page 1. It is used both when binding header cards and in
     * onItemClick, where the value 2 can redirect to phone binding.
     */
    private int vipStatus;

    private int screenWidth;

    /**
     * Always half of screenWidth, and handed to LectureListAdapter with it.
     */
    private int itemHeight;

    /**
     * Set by lectureReceiver, then consumed and cleared by onResume.
     */
    private boolean needRefresh = false;

    /**
     * Written only by lectureReceiver; nothing in this class reads it back.
     */
    private boolean vipPhoneBound = false;

    @Override
    protected boolean isLoadingMore() {
        return false;
    }

    /**
     * The response is cast unchecked, so any other response type throws ClassCastException.
     * Positionally, lastGroup arrives as showLectures' title and bottomId as its lastGroup.
     */
    @Override
    public void onSuccess(Object response, String tag, String lastGroup, String bottomId, boolean isLoadMore) {
        //数据加载成功后回调
        showLectures((FindLectures.FindLecturesResponseData) response, tag, lastGroup, bottomId, isLoadMore);
    }

    @Override
    public Object getTitle2() {
        return null;
    }

    @Override
    public void refreshData() {
        super.refreshData();
        setRefreshTopMargin(0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // No dividers and a transparent selector, so the full-width cards butt against each other
        // without a press highlight.
        refreshListView.getRefreshableView().setDividerHeight(0);
        refreshListView.getRefreshableView().setSelector(R.drawable.transparent);
        if (hostActivity != null) {
            //add headerView
            headerLayout = (LinearLayout) LayoutInflater.from(hostActivity).inflate(R.layout.lecture_header, null, false);
            if (headerLayout != null) {
                runPlayLayout = headerLayout.findViewById(R.id.run_play_layout);
                noPlayLayout = headerLayout.findViewById(R.id.no_play_layout);
                titleView = headerLayout.findViewById(R.id.title);
            }
            refreshListView.getRefreshableView().addHeaderView(headerLayout);
            // The receiver is registered only when hostActivity exists, under the three actions
            // handled in lectureReceiver.
            IntentFilter filter = new IntentFilter("VipPhoneBindResult");
            filter.addAction("LectureClose");
            filter.addAction("update_listen_count");
            BroadcastUtil.registerBroadcastReceiver(hostActivity, lectureReceiver, filter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //收到绑定手机成功或关闭课程的广播后，返回时刷新
        if (needRefresh) {
            // Refreshing here rather than in onReceive defers the reload until the fragment is
            // visible again. Clearing the flag gives one reload per batch of broadcasts.
            onPullDownToRefresh(refreshListView);
            needRefresh = false;
        }
    }

    @Override
    public APIBaseRequest createRequest() {
        //页面加载请求接口
        return new FindLectures(page);
    }

    @Override
    public BaseRefreshAdapter<Detail.Lecture> createAdapter() {
        //新建当前页面的adapter
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Keeps a 320:640 aspect ratio. For example, 1080 px wide gives 1080 * 320 / 640 = 540 px
        // high.
        itemHeight = (int) (screenWidth * 320 * 1.0f / 640.0f);
        return new LectureListAdapter(hostActivity, screenWidth, itemHeight);
    }

    /**
     * 请求成功后展示正在直播、未开始和回看列表
     *
     * @param jsonData
     * @param tag
     * @param title
     * @param lastGroup
     * @param isLoadMore
     */
    @SuppressWarnings("unchecked")
    public void showLectures(FindLectures.FindLecturesResponseData jsonData, String tag, String title, String lastGroup, boolean isLoadMore) {
        // Only the first page resets vipStatus and empties both header layouts. On any other page,
        // new cards are appended after the existing ones.
        if (page == 1) {
            vipStatus = jsonData.getIsVip();
            if (runPlayLayout != null) {
                runPlayLayout.removeAllViews();//清除两个直播列表
            }
            if (noPlayLayout != null) {
                noPlayLayout.removeAllViews();
            }
        }
        // 正在播放、未开始
        if (Util.getCount(jsonData.getOngoingList()) > 0 && null != runPlayLayout) {
            //正在直播的放到正在直播列表中
            for (int i = 0; i < jsonData.getOngoingList().size(); i++) {
                addLectureView(TYPE_ONGOING, vipStatus, jsonData.getOngoingList().get(i), runPlayLayout);
            }
        }
        if (Util.getCount(jsonData.getNotStartList()) > 0 && null != noPlayLayout) {
            //未开始的放到未开始列表中
            for (int i = 0; i < jsonData.getNotStartList().size(); i++) {
                addLectureView(TYPE_NOT_START, vipStatus, jsonData.getNotStartList().get(i), noPlayLayout);
            }
        }
        // INVISIBLE rather than GONE keeps the title's space when there are no playback lectures.
        if (Util.getCount(jsonData.getPlaybackPage().getContent()) == 0) {
            titleView.setVisibility(View.INVISIBLE);
        } else {
            titleView.setVisibility(View.VISIBLE);
        }
        // 回看
        onDataLoaded(jsonData.getPlaybackPage().getContent());
    }

    /**
     * One new LectureHeaderView is created per lecture. If hostActivity is null, nothing is added.
     */
    private void addLectureView(int type, int vipStatus, Detail.Lecture lecture, LinearLayout layout) {
        if (null != hostActivity) {
            LectureHeaderView lectureHeaderView = new LectureHeaderView(hostActivity);
            lectureHeaderView.bindLecture(type, vipStatus, lecture);
            layout.addView(lectureHeaderView);
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        // The tracking call comes first, so the click is recorded even when an early return
        // follows.
        VdsAgent.onItemClick(this, adapterView, view, i, l);
        // 防止快速点击
        if (ButtonClickUtil.isFastDoubleClick(view))
            return;
        if (!Util.hasNetwork(hostActivity)) {
            ToastUtil.show(hostActivity, R.string.no_network);
            return;
        }
        // With a header attached, the AdapterView's adapter wraps the list adapter, so i maps past
        // the header. Tapping the header yields null, which the check below skips.
        Detail.Lecture lecture = (Detail.Lecture) adapterView.getAdapter().getItem(i);
        if (null != lecture) {
            // Sends non-free lectures for normal users to phone binding when vipStatus is 2. Every
            // other case opens the lecture.
            if(!lecture.isFree() && lecture.isNormalUser() && vipStatus == 2){
                VipPhoneActivity.start(hostActivity);
                return;
            }
            //其余情况进入课程
            BaseHybridLectureActivity.startHybridLecture(hostActivity, lecture);
        }
    }

    private BroadcastReceiver lectureReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                switch (intent.getAction()) {
                    case "VipPhoneBindResult":
                        // Only a successful bind sets the flag. A false result leaves any earlier
                        // pending refresh untouched.
                        vipPhoneBound = intent.getBooleanExtra("VipPhoneBindResult", false);
                        if(vipPhoneBound){
                            needRefresh = true;
                        }
                        break;
                    case "LectureClose":
                        //返回时刷新
                        needRefresh = true;
                        break;
                    case "update_listen_count":
                        // A missing extra defaults to 0 and is matched against lecture ids.
                        int userId = intent.getIntExtra("select_id", 0);
                        if (adapter != null && Util.getCount(adapter.getItems()) > 0) {
                            for (Object item : adapter.getItems()) {
                                Detail.Lecture lecture = (Detail.Lecture) item;
                                // Only ended lectures match. The first matching lecture gets its
                                // playback listener count raised by one and the list redrawn, and
                                // the loop stops there.
                                if (lecture.isEnd() && lecture.getId() == userId) {
                                    lecture.setListenerCountBack(lecture.getListenerCountBack() + 1);
                                    notifyAdapterChanged();
                                    break;
                                }
                            }
                        }
                        break;
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the field after unregistering makes a second onDestroy skip the unregister.
        if (lectureReceiver != null) {
            BroadcastUtil.unregisterBroadcastReceiver(hostActivity, lectureReceiver);
            lectureReceiver = null;
        }
    }

}
