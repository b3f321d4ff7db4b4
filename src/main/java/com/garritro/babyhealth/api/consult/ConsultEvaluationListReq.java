/*
 * Fetches one page of the ratings left for a doctor from the consult service's getEvaluationList
 * endpoint and models the reply. The request holds the doctor id plus page number and size, fixed
 * at construction. Each reply page holds EvaluationData entries with a total count and a hasNext
 * flag. GetEvaluateDetailsReq declares a separate EvaluationData for a single rating; that one has
 * an order code where this one has reply fields.
 */
package com.garritro.babyhealth.api.consult;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

public class ConsultEvaluationListReq extends APIBaseRequest<ConsultEvaluationListReq.ConsultEvaluationListResponse> {

    private String doctorId;
    private int pageNumber;
    private int pageSize;

    public ConsultEvaluationListReq(String doctorId, int pageNumber, int pageSize) {
        this.doctorId = doctorId;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return APIConfig.CONSULT_BASE + "/expertDoctor/getEvaluationList";
    }

    /**
     * Page of evaluations. Paging should continue only while hasNext is true.
     */
    public static class ConsultEvaluationListResponse extends BaseResponseData {
        private List<EvaluationData> list;
        private int totalCount;
        private boolean hasNext;

        public List<EvaluationData> getList() {
            return list;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public boolean isHasNext() {
            return hasNext;
        }
    }

    /**
     * One rating as shown in a doctor's list: who wrote it, which child and doctor it concerns,
     * the score, post time, tags and free text. Unlike the detail variant, it carries the doctor's
     * reply, which the two setters allow a caller to change after parsing.
     */
    public static class EvaluationData {
        private String id;
        private String resourceId;
        private String memberId;

        private String childId;
        private String moonAgeStr;
        private String beEvaluatedUserId;
        private String beEvaluatedUserName;

        private String author;
        /**
         * Score is a float, matching the float score that ConsultEvaluateReq sends.
         */
        private float score;
        private long postTime;
        private List<String> tagList;
        private String ico;

        private String ugcContent;
        private String replyContent;
        private String replyName;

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

        public long getPostTime() {
            return postTime;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public String getReplyName() {
            return replyName;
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
         * The reply text and the replier name are the only fields of this class with setters;
         * everything else comes from the parsed reply.
         */
        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public void setReplyName(String replyName) {
            this.replyName = replyName;
        }
    }
}
