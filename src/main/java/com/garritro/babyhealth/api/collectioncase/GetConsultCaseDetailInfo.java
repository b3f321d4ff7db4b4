/*
 * Request for one consultation case's details by case id, at the caseInfo path under the IM base.
 * Its response wraps a detail object that extends the list item with a conclusion and a picture
 * flag.
 */
package com.garritro.babyhealth.api.collectioncase;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 问诊详情
 */
public class GetConsultCaseDetailInfo extends APIBaseRequest<GetConsultCaseDetailInfo.GetConsultCaseInfoResponseData> {

    private int caseId;

    public GetConsultCaseDetailInfo(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public String getUrl() {
        return APIConfig.IM_BASE + "/caseInfo";
    }

    public static class GetConsultCaseInfoResponseData extends BaseResponseData {
        private ConsultCaseDetailInfo collectionCase;

        public ConsultCaseDetailInfo getCollectionCase() {
            return collectionCase;
        }

        @Override
        public boolean isEmpty() {
            return collectionCase == null;
        }
    }

    public static class ConsultCaseDetailInfo extends GetConsultCaseList.ConsultCaseInfo {
        private String conclusion;
        private int hasPic;

        public String getConclusion() {
            return conclusion;
        }

        /**
         * Only the value 1 counts as having pictures; 0 or any other number reads as false.
         */
        public boolean isHasPic() {
            return 1 == hasPic;
        }
    }
}
