/*
 * Request typed for an empty response body that carries one coup id and resolves its URL to the
 * fixed APIConfig.ADD_COUP_SHARE constant.
 */
package com.garritro.lib.api.coup;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * @ClassName AddShareNumberReq
 * @Desc 晒单分享
 */
public class AddShareNumberReq extends APIBaseRequest<APIEmptyResponseData> {

    private String coupId; //晒单id


    /**
     * The id is stored exactly as given; null or empty ids are not checked here.
     */
    public AddShareNumberReq(String coupId) {
        this.coupId = coupId;
    }

    @Override
    public String getUrl() {
        return APIConfig.ADD_COUP_SHARE;
    }
}
