package com.garritro.babyhealth.biz.setting;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler UmengFeedbackActivity passes to every sync: each message (sent when the replies come
 * in) refreshes the reply list and scrolls it to the last reply.
 */
class FeedbackHandler extends Handler {

    private final WeakReference<UmengFeedbackActivity> activityRef;

    FeedbackHandler(UmengFeedbackActivity activity) {
        super(Looper.getMainLooper());
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        UmengFeedbackActivity activity = activityRef.get();
        if (activity == null || activity.replyAdapter == null) {
            return;
        }
        activity.replyAdapter.notifyDataSetChanged();
        if (activity.replyList != null && activity.replyAdapter.getCount() > 0) {
            activity.replyList.setSelection(activity.replyAdapter.getCount() - 1);
        }
    }
}
