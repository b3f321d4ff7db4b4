/*
 * Describes the "/canEat/updateAcceptability" request for one record id with new integer
 * acceptLevel and allergy values; its reply type adds nothing to BaseResponseData.
 */
package com.garritro.babyhealth.api.tool;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class UpdateFoodAcceptabilityApi extends APIBaseRequest<UpdateFoodAcceptabilityApi.UpdateFoodAcceptabilityRes> {
    private String id;
    private int acceptLevel;
    private int allergy;

    /**
     * All three values are stored unchecked, and the class sets no range for acceptLevel or
     * allergy.
     */
    public UpdateFoodAcceptabilityApi(String id, int acceptLevel, int allergy) {
        this.id = id;
        this.acceptLevel = acceptLevel;
        this.allergy = allergy;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/canEat/updateAcceptability";
    }

    public class UpdateFoodAcceptabilityRes extends BaseResponseData {

    }
}
