/*
 * Changes the recorded date of one vaccine. The constructor stores time and vaccineId in that
 * order, getUrl targets vaccine/updateInoculationTime, and the reply's only extra field is isable.
 */
package com.garritro.babyhealth.api.user;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 更改疫苗信息(疫苗计划表)
 */
public class UpdateInoculationTime extends APIBaseRequest<UpdateInoculationTime.UpdateInoculationTimeResponseData> {

    private String time;

    private int vaccineId;

    public UpdateInoculationTime(String time, int vaccineId) {
        this.time = time;
        this.vaccineId = vaccineId;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/vaccine/updateInoculationTime";
    }

    /**
     * getIsable hands back the raw integer, whereas UserVaccineInfo turns a field of the same name
     * into a boolean.
     */
    public static class UpdateInoculationTimeResponseData extends BaseResponseData {
        private int isable;

        public int getIsable() {
            return isable;
        }
    }
}
