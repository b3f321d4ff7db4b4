/*
 * Request that adds a consultation case to the collection by order number, calling the
 * addCollectionCase path under the IM base and expecting an empty response.
 */
package com.garritro.babyhealth.api.collectioncase;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * 通过订单收藏
 */
public class AddConsultCase extends APIBaseRequest<APIEmptyResponseData> {

    private String orderNo;

    public AddConsultCase(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public String getUrl() {
        return APIConfig.IM_BASE + "/addCollectionCase";
    }
}
