/*
 * Describes a request to "/canEat/delAcceptability" that carries one record id; its reply type
 * adds no fields to BaseResponseData.
 */
package com.garritro.babyhealth.api.tool;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class DelFoodAcceptabilityApi extends APIBaseRequest<DelFoodAcceptabilityApi.UpdateFoodAcceptabilityRes> {
    private String id;

    /**
     * The id is stored without checks, so a null or empty id is accepted.
     */
    public DelFoodAcceptabilityApi(String id) {
        this.id = id;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/canEat/delAcceptability";
    }

    public class UpdateFoodAcceptabilityRes extends BaseResponseData {

    }
}
