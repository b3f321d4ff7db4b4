/*
 * Sends one piece of user feedback, text plus an image URL, to APIConfig.NEW_API_BASE followed by
 * "/sysfeedback/addMemberFeedback"; the reply type is FeedbackRsp.
 */
package com.garritro.lib.api.feedback;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.v66.NewAPIBaseRequest;
import com.garritro.lib.util.Util;

public class AddMemberFeedback extends NewAPIBaseRequest<FeedbackRsp> {

    private String feedbackContent;

    private String imageUrl;

    private String model;

    public AddMemberFeedback(String feedbackContent, String imageUrl) {
        this.feedbackContent = feedbackContent;
        this.imageUrl = imageUrl;
        // The phone model is read once when the request is built, not passed in by the caller.
        model = Util.getPhoneModel();
    }

    @Override
    public String getUrl() {
        return APIConfig.NEW_API_BASE + "/sysfeedback/addMemberFeedback";
    }
}
