/*
 * Builds a request to APIConfig.COUP_SELF_RECOMMEND that carries a single id and is typed to
 * expect an empty response.
 */
package com.garritro.babyhealth.api.coup;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

public class SelfRecommend extends APIBaseRequest<APIEmptyResponseData> {

    private String id;

    public SelfRecommend(String id) {
        this.id = id;
    }

    @Override
    public String getUrl() {
        return APIConfig.COUP_SELF_RECOMMEND;
    }
}
