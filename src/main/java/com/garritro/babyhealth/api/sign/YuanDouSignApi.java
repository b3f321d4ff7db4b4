/*
 * Request holding one feedbackAt value from the constructor and pointing at a fixed sign endpoint
 * under APIConfig.BASE. YuanDouSingResponse adds nothing to BaseResponseData, so callers get only
 * the base fields.
 */
package com.garritro.babyhealth.api.sign;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 补签接口
 *
 */

public class YuanDouSignApi extends APIBaseRequest<YuanDouSignApi.YuanDouSingResponse> {

    /**
     * Assigned only in the constructor, with no getter or setter.
     */
    private long feedbackAt;

    public YuanDouSignApi(long feedbackAt) {
        this.feedbackAt = feedbackAt;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/sign/yuandouSupplementTodaySignFeedback";
    }

    public static class YuanDouSingResponse extends BaseResponseData {

    }
}
