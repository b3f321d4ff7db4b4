/*
 * Event that carries one SignRequest.SignFeedbackData object for sign-in sharing. The reference is
 * stored as given, so later changes to that object show through getFeedbackData, and a null
 * argument is kept as null.
 */
package com.garritro.lib.ui.dys.event;

import com.garritro.lib.api.sign.SignRequest;

/**
 * 签到分享事件
 */
public class SignShareEvent {
    private SignRequest.SignFeedbackData feedbackData;

    public SignShareEvent(SignRequest.SignFeedbackData feedbackData){
        this.feedbackData = feedbackData;
    }

    public SignRequest.SignFeedbackData getFeedbackData() {
        return feedbackData;
    }

    public void setFeedbackData(SignRequest.SignFeedbackData feedbackData) {
        this.feedbackData = feedbackData;
    }
}
