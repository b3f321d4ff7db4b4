/*
 * Sends a yes or no answer to one mother self-check question, identified by an int id, to the
 * gestation endpoint under PREGNANCY_BASE; the response type adds no fields.
 */
package com.garritro.babyhealth.api.motherchange;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class MotherSelfCheck extends APIBaseRequest<MotherSelfCheck.MotherSelfCheckResponseData> {
    private int answer;
    private int selfCheckId;

    public MotherSelfCheck(boolean isYes,int selfCheckId) {
        // Same coding as BabySelfCheck: true becomes 1, false becomes 2.
        this.answer = isYes ? 1:2;
        this.selfCheckId = selfCheckId;
    }

    @Override
    public String getUrl() {
        return APIConfig.PREGNANCY_BASE + "/gestation/motherSelfCheck";
    }

    public static class MotherSelfCheckResponseData extends BaseResponseData {

    }
}
