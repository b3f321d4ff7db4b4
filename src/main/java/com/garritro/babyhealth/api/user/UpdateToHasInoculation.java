/*
 * Marks a vaccine as given: it stores time and vaccineId in that order, targets
 * vaccine/updateToHasInoculation and reads an integer isable back. Apart from the path, it has the
 * same shape as UpdateInoculationTime.
 */
package com.garritro.babyhealth.api.user;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 全部疫苗标记接种疫苗
 */
public class UpdateToHasInoculation extends APIBaseRequest<UpdateToHasInoculation.UpdateToHasInoculationResponseData> {

    private String time;

    private int vaccineId;

    public UpdateToHasInoculation(String time, int vaccineId) {
        this.time = time;
        this.vaccineId = vaccineId;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/vaccine/updateToHasInoculation";
    }

    /**
     * isable stays a raw int here, while UserVaccineInfo maps a field of the same name to a
     * boolean that is true only for 1.
     */
    public static class UpdateToHasInoculationResponseData extends BaseResponseData {
        private int isable;

        public int getIsable() {
            return isable;
        }
    }
}
