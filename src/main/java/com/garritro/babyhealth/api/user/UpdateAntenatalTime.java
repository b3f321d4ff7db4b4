/*
 * Sends a new date for one prenatal checkup: it holds the checkup id and the time string as given
 * and targets the antenatal/updateAntenatalTime path, and the reply carries no data.
 */
package com.garritro.babyhealth.api.user;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * 更改产检信息(孕期中)
 */
public class UpdateAntenatalTime extends APIBaseRequest<APIEmptyResponseData> {

    private int antenatalId;

    private String time;

    public UpdateAntenatalTime(int antenatalId, String time) {
        this.antenatalId = antenatalId;
        this.time = time;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/antenatal/updateAntenatalTime";
    }
}
