package com.garritro.babyhealth.biz.setting;

import android.view.View;

import com.garritro.babyhealth.util.UmengFeedbackUtil;

import java.lang.ref.WeakReference;

/**
 * Send button of UmengFeedbackActivity: adds the typed text as a user reply, clears the box and
 * syncs the conversation. Empty text sends nothing.
 */
class SendButtonClickListener implements View.OnClickListener {

    private final WeakReference<UmengFeedbackActivity> activityRef;

    SendButtonClickListener(UmengFeedbackActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onClick(View v) {
        UmengFeedbackActivity activity = activityRef.get();
        if (activity == null || activity.sendEdit == null) {
            return;
        }
        String content = activity.sendEdit.getText().toString().trim();
        activity.sendEdit.setText("");
        UmengFeedbackUtil.addContent(content);
        UmengFeedbackUtil.sync(activity.refreshLayout, activity.handler, activity.replyAdapter);
    }
}
