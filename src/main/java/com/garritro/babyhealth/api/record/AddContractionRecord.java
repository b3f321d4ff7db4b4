/*
 * Uploads a list of UcTimerData records through NewAPIBaseRequest instead of APIBaseRequest,
 * addressing the contraction add path under APIConfig.BASE. The list is kept by reference from the
 * constructor.
 */
package com.garritro.babyhealth.api.record;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

import java.util.List;

/**
 * Uploads contraction timer records; the server answers with their ids in the same order.
 */
public class AddContractionRecord extends NewAPIBaseRequest<AddContractionRecord.AddContractionRecordResponse> {

    private List<UcTimerData> records;

    public AddContractionRecord(List<UcTimerData> records) {
        this.records = records;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/contraction/addRecords";
    }

    public static class AddContractionRecordResponse extends BaseResponseData {
        /**
         * Ids are strings matched to the sent records by position; for three records, ids.get(2)
         * is the server id of records.get(2).
         */
        private List<String> ids;

        public List<String> getIds() {
            return ids;
        }
    }
}
