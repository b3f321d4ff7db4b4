/*
 * Sends the user's agreement to the app user agreement to APIConfig.BASE plus a fixed path. The
 * response adds no fields to BaseResponseData.
 */
package com.garritro.lib.api.clause;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 用户协议
 */
public class AgreeClauseRequest extends APIBaseRequest<AgreeClauseRequest.AgreeClauseResponse> {


    public AgreeClauseRequest() {
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/userCenter/agreeAppUserAgreement";
    }

    public class AgreeClauseResponse extends BaseResponseData{
    }
}
