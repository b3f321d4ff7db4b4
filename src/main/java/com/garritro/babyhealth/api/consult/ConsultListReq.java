/*
 * Fetches one page of the current user's consultations from the myConsult endpoint, with page
 * number and size fixed at construction. Each list entry reuses
 * ConsultDetailsReq.ExpertConsultData, so the same status helpers and titles apply to list rows.
 */
package com.garritro.babyhealth.api.consult;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.util.List;

public class ConsultListReq extends APIBaseRequest<ConsultListReq.ConsultListResponse> {

    private int pageNumber;
    private int pageSize;

    public ConsultListReq(int pageNumber, int pageSize) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return APIConfig.CONSULT_BASE + "/expertConsult/myConsult";
    }


    public static class ConsultListResponse extends BaseResponseData {
        private List<ConsultDetailsReq.ExpertConsultData> list;
        private int totalCount;
        private boolean hasNext;

        public List<ConsultDetailsReq.ExpertConsultData> getList() {
            return list;
        }

        public int getTotalCount() {
            return totalCount;
        }

        /**
         * Emptiness is defined by the consultation list alone: the reply counts as empty when
         * Util.getCount reports zero entries, regardless of totalCount or hasNext.
         */
        @Override
        public boolean isEmpty() {
            return Util.getCount(list) == 0;
        }

        public boolean isHasNext() {
            return hasNext;
        }
    }

}
