/*
 * Fetches a text summary from APIConfig.GET_EXPORT_NOTICE. The request adds no fields of its own,
 * and the response exposes its single summary string through a Lombok-generated getter.
 */
package com.garritro.babyhealth.api.onesecond;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

import lombok.Getter;

/**
 * 获取导出文案
 */
public class GetExportNoticeReq extends NewAPIBaseRequest<GetExportNoticeReq.GetExportNoticeRsp> {

    @Override
    public String getUrl() {
        return APIConfig.GET_EXPORT_NOTICE;
    }

    public static class GetExportNoticeRsp extends BaseResponseData {

        @Getter
        private String summary;
    }
}
