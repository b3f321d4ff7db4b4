/*
 * Clears the given mark on a vaccine: only vaccineId is kept, the path is
 * vaccine/updateToNotInoculation, and the reply exposes a raw isable integer like the other
 * vaccine update requests.
 */
package com.garritro.babyhealth.api.user;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 全部疫苗标记未接种
 */
public class UpdateToNotInoculation extends APIBaseRequest<UpdateToNotInoculation.UpdateToNotInoculationResponseData> {

    private int vaccineId;

    public UpdateToNotInoculation(int vaccineId) {
        this.vaccineId = vaccineId;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/vaccine/updateToNotInoculation";
    }

    /**
     * It has the same single field as the reply types of UpdateInoculationTime and
     * UpdateToHasInoculation, but it is a separate class, so the three cannot be used
     * interchangeably.
     */
    public static class UpdateToNotInoculationResponseData extends BaseResponseData {
        private int isable;

        public int getIsable() {
            return isable;
        }
    }
}
