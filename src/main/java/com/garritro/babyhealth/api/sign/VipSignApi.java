/*
 * Request carrying one feedbackAt value to a fixed sign endpoint under APIConfig.BASE. Its
 * response type adds no fields to BaseResponseData.
 */
package com.garritro.babyhealth.api.sign;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 补签
 */

public class VipSignApi extends APIBaseRequest<VipSignApi.VipSigniResponse> {

    /**
     * Set once by the constructor and never read inside this class.
     */
    private long feedbackAt;

    public VipSignApi(long feedbackAt) {
        this.feedbackAt = feedbackAt;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/sign/vipSupplementTodaySignFeedback";
    }

    public static class VipSigniResponse extends BaseResponseData {

    }
}
