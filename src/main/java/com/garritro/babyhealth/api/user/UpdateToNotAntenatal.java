/*
 * Clears the done mark on one prenatal checkup: only the checkup id is stored, the path is
 * antenatal/updateToNotAntenatal, and the reply carries no data. Unlike the marking request, it
 * has no time field.
 */
package com.garritro.babyhealth.api.user;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * 孕期中标记未完成产检
 */
public class UpdateToNotAntenatal extends APIBaseRequest<APIEmptyResponseData> {

    private int antenatalId;

    public UpdateToNotAntenatal(int antenatalId) {
        this.antenatalId = antenatalId;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/antenatal/updateToNotAntenatal";
    }
}
