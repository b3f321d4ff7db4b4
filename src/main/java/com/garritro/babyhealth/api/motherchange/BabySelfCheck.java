/*
 * Sends a yes or no answer to one baby self-check question, identified by a String id, to the
 * tools endpoint under PREGNANCY_BASE; the response type adds no fields.
 */
package com.garritro.babyhealth.api.motherchange;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class BabySelfCheck extends APIBaseRequest<BabySelfCheck.MotherSelfCheckResponseData> {
    private int answer;
    private String selfCheckId;

    public BabySelfCheck(boolean isYes,String selfCheckId) {
        // Uses the same coding as MotherSelfCheckInfo.setSelect: true becomes 1, false becomes 2.
        this.answer = isYes ? 1:2;
        this.selfCheckId = selfCheckId;
    }

    @Override
    public String getUrl() {
        return APIConfig.PREGNANCY_BASE + "/tools/babySelfCheck";
    }

    public static class MotherSelfCheckResponseData extends BaseResponseData {

    }
}
