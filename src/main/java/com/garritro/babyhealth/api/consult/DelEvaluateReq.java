/*
 * Asks the consult service to delete the rating attached to the given order code. Its reply type
 * is the library's empty response data, so there is no payload to read.
 */
package com.garritro.babyhealth.api.consult;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

public class DelEvaluateReq extends APIBaseRequest<APIEmptyResponseData> {

    private String orderCode;

    public DelEvaluateReq(String orderCode) {
        this.orderCode = orderCode;
    }

    @Override
    public String getUrl() {
        return APIConfig.CONSULT_BASE + "/expertConsult/delEvaluate";
    }
}
