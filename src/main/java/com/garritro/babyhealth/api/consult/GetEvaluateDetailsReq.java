/*
 * Requests a single rating by its id from the getEvaluateDetails endpoint, and models the reply as
 * one EvaluationData. This EvaluationData is distinct from the one in ConsultEvaluationListReq. It
 * implements Serializable, carries the consultation's order code and has no doctor-reply fields.
 */
package com.garritro.babyhealth.api.consult;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class GetEvaluateDetailsReq extends APIBaseRequest<GetEvaluateDetailsReq.GetEvaluateDetailsResponse> {

    private String id;

    public GetEvaluateDetailsReq(String id) {
        this.id = id;
    }

    @Override
    public String getUrl() {
        return APIConfig.CONSULT_BASE + "/expertConsult/getEvaluateDetails";
    }

    public static class GetEvaluateDetailsResponse extends BaseResponseData {
        private GetEvaluateDetailsReq.EvaluationData evaluation;

        public GetEvaluateDetailsReq.EvaluationData getEvaluation() {
            return evaluation;
        }
    }

    /**
     * Detail form of a rating. It implements Serializable, so instances can go through Java
     * serialization, which the list variant cannot. orderCode ties the rating to its consultation
     * and is the only field with a setter.
     */
    public static class EvaluationData implements Serializable {
        private String id;
        private String resourceId;
        private String memberId;

        private String childId;
        private String moonAgeStr;
        private String beEvaluatedUserId;
        private String beEvaluatedUserName;

        private String author;
        private float score;
        private long postTime;
        private List<String> tagList;
        private String ico;

        private String ugcContent;
        private String orderCode;

        public String getAuthor() {
            return author;
        }

        public String getBeEvaluatedUserId() {
            return beEvaluatedUserId;
        }

        public String getBeEvaluatedUserName() {
            return beEvaluatedUserName;
        }

        public String getChildId() {
            return childId;
        }

        public String getIco() {
            return ico;
        }

        public String getId() {
            return id;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getMoonAgeStr() {
            return moonAgeStr;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public long getPostTime() {
            return postTime;
        }

        public String getResourceId() {
            return resourceId;
        }

        public float getScore() {
            return score;
        }

        public List<String> getTagList() {
            return tagList;
        }

        public String getUgcContent() {
            return ugcContent;
        }

        /**
         * Lets a caller attach or replace the order code after parsing, for example when the reply
         * lacks it.
         */
        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }
    }
}
