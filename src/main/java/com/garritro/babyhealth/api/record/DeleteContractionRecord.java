/*
 * Sends a list of server-side record ids to the contraction delete path under APIConfig.BASE. It
 * extends APIBaseRequest, unlike the add request, which extends NewAPIBaseRequest.
 */
package com.garritro.babyhealth.api.record;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

/**
 * Deletes contraction timer records by their server ids; the server answers with the deleted ids.
 */
public class DeleteContractionRecord extends APIBaseRequest<DeleteContractionRecord.DeleteContractionRecordResponse> {

    private List<String> ids;

    public DeleteContractionRecord(List<String> ids) {
        this.ids = ids;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/contraction/deleteRecords";
    }

    public static class DeleteContractionRecordResponse extends BaseResponseData {
        /**
         * Comparing these ids with the sent list shows which records the response reports as
         * deleted; for example, sending a and b and getting back only a leaves b unreported.
         */
        private List<String> ids;

        public List<String> getIds() {
            return ids;
        }
    }
}
