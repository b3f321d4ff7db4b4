/*
 * Request that cancels the consultation identified by its order code, at the cancelConsult path
 * under the consult base, expecting an empty response.
 */
package com.garritro.babyhealth.api.consult;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * 取消问诊
 */
public class CancelConsultReq extends APIBaseRequest<APIEmptyResponseData> {

    private String orderCode;

    public CancelConsultReq(String orderCode) {
        this.orderCode = orderCode;
    }

    @Override
    public String getUrl() {
        return APIConfig.CONSULT_BASE + "/expertConsult/cancelConsult";
    }
}
