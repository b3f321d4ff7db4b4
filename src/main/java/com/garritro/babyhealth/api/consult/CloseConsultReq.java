/*
 * Request that ends the consultation identified by its order code, at the closeConsult path under
 * the consult base, expecting an empty response.
 */
package com.garritro.babyhealth.api.consult;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * 结束问诊
 */
public class CloseConsultReq extends APIBaseRequest<APIEmptyResponseData> {

    private String orderCode;

    public CloseConsultReq(String orderCode) {
        this.orderCode = orderCode;
    }

    @Override
    public String getUrl() {
        return APIConfig.CONSULT_BASE + "/expertConsult/closeConsult";
    }
}
