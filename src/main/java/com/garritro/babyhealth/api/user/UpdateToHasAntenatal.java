/*
 * Marks one prenatal checkup as done: the checkup id and completion time are stored as given and
 * sent to antenatal/updateToHasAntenatal, and the reply is empty. UpdateToNotAntenatal uses the
 * opposite path and needs only the id.
 */
package com.garritro.babyhealth.api.user;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * 孕期中标记已完成产检
 */
public class UpdateToHasAntenatal extends APIBaseRequest<APIEmptyResponseData> {

    private int antenatalId;

    private String time;

    public UpdateToHasAntenatal(int antenatalId, String time) {
        this.antenatalId = antenatalId;
        this.time = time;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/antenatal/updateToHasAntenatal";
    }
}
