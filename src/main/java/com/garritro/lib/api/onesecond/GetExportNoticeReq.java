/*
 * Request with no parameters to GET_EXPORT_NOTICE; its response holds a single summary string,
 * read through getSummary.
 */
package com.garritro.lib.api.onesecond;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

public class GetExportNoticeReq extends NewAPIBaseRequest<GetExportNoticeReq.GetExportNoticeRsp> {

    public static class GetExportNoticeRsp extends BaseResponseData {
        private String summary;

        public String getSummary() {
            return summary;
        }
    }

    @Override
    public String getUrl() {
        return APIConfig.GET_EXPORT_NOTICE;
    }
}
