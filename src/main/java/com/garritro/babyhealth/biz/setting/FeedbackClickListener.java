/*
 * onClick reads both inputs from the weakly held activity's fields, disables the tapped button and
 * sends one AddFeedback request. Both callbacks re-enable the button. Only a successful reply
 * closes the screen; a failed one leaves the typed text in place so it can be sent again.
 */
package com.garritro.babyhealth.biz.setting;

import android.view.View;

import com.garritro.babyhealth.api.soft.AddFeedback;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.util.ToastUtil;

import java.lang.ref.WeakReference;

/**
 * Publish button of FeedbackActivity: sends the feedback text and the contact text (AddFeedback);
 * on success the screen closes, otherwise the server's message is shown and the button works again.
 */
class FeedbackClickListener implements View.OnClickListener {

    private final WeakReference<FeedbackActivity> activityRef;

    FeedbackClickListener(FeedbackActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onClick(final View v) {
        final FeedbackActivity activity = activityRef.get();
        // Without a feedback field nothing is sent; a missing contact field sends an empty string.
        if (activity == null || activity.feedbackEdit == null) {
            return;
        }
        String content = activity.feedbackEdit.getText().toString();
        String contact = activity.contactEdit == null ? "" : activity.contactEdit.getText().toString();
        // Disabled before the request so that taps while it is pending do not send a second copy.
        v.setEnabled(false);
        new AddFeedback(content, contact).request(activity, new APIBase.ResponseListener<APIEmptyResponseData>() {
            @Override
            public void onSuccess(APIEmptyResponseData data, String rawResult, String bscode, String msg, boolean isSuccess) {
                v.setEnabled(true);
                // The server message is toasted on both acceptance and rejection; only isSuccess
                // closes the screen.
                ToastUtil.show(activity, msg);
                if (isSuccess) {
                    activity.finish();
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                v.setEnabled(true);
                ToastUtil.show(activity, errorMsg);
            }
        });
    }
}
