/*
 * Request bound to APIConfig.ADD_COUP_SHARE that holds a single coup id; its response type
 * parameter is APIEmptyResponseData.
 */
package com.garritro.babyhealth.api.coup;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/*
添加分享接口
 */
public class AddShareNumberReq extends APIBaseRequest<APIEmptyResponseData> {
    private int coupId;

    public AddShareNumberReq(int coupId) {
        this.coupId = coupId;
    }

    @Override
    public String getUrl() {
        return APIConfig.ADD_COUP_SHARE;
    }
}
