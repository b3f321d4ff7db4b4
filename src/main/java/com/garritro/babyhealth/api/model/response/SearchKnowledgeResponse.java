/*
 * Response envelope for a knowledge search, whose data payload holds the ks list and hands it back
 * unchanged through getKnowledgeList as KnowledgeInfor entries.
 */
package com.garritro.babyhealth.api.model.response;

import java.util.List;

public class SearchKnowledgeResponse extends BaseResponse<SearchKnowledgeResponse.SearchKnowledgeResponseData> {

    public static class SearchKnowledgeResponseData extends BaseResponseData {
        private List<FindKnowlageByCidResponse.KnowledgeInfor> ks;

        public List<FindKnowlageByCidResponse.KnowledgeInfor> getKnowledgeList() {
            return ks;
        }
    }
}
