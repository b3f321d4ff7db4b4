package com.garritro.babyhealth.biz.setting;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garritro.babyhealth.util.UmengFeedbackUtil;

import java.lang.ref.WeakReference;

/**
 * Pull-to-refresh of UmengFeedbackActivity's reply list: syncs the conversation; the sync stops
 * the spinner when the replies come in.
 */
class ReplyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final WeakReference<UmengFeedbackActivity> activityRef;

    ReplyRefreshListener(UmengFeedbackActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onRefresh() {
        UmengFeedbackActivity activity = activityRef.get();
        if (activity != null) {
            UmengFeedbackUtil.sync(activity.refreshLayout, activity.handler, activity.replyAdapter);
        }
    }
}
