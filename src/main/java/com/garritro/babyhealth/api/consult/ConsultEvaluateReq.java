/*
 * Submits or edits a user's rating of a consultation, given its order code, tag string, numeric
 * score and advice text.
 */
package com.garritro.babyhealth.api.consult;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class ConsultEvaluateReq extends APIBaseRequest<ConsultEvaluateReq.ConsultEvaluateResponse> {

    private String orderCode;

    private String tags;

    private String advice;

    private float score;

    private boolean isUpdate;

    public ConsultEvaluateReq(boolean isUpdate, String orderCode, String tags, float score, String advice) {
        this.isUpdate = isUpdate;
        this.orderCode = orderCode;
        this.tags = tags;
        this.score = score;
        this.advice = advice;
    }

    @Override
    public String getUrl() {
        // isUpdate selects the endpoint. For example, true yields
        // ".../expertConsult/updateEvaluate", while false yields ".../expertConsult/evaluate" for
        // a first rating. Both share the same response type, which returns the evaluation id.
        return APIConfig.CONSULT_BASE + "/expertConsult/" + (isUpdate ? "updateEvaluate" : "evaluate");
    }

    public static class ConsultEvaluateResponse extends BaseResponseData {
        private String id;//评价id

        public String getId() {
            return id;
        }
    }
}
