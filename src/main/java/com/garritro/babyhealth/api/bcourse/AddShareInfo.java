/*
 * Names the course endpoint "/addshareinfo" for the course id cid, which is set once in the
 * constructor; the reply adds no fields to BaseResponseData.
 */
package com.garritro.babyhealth.api.bcourse;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;

public class AddShareInfo extends APIBaseRequest<AddShareInfo.AddShareInfoResponseData> {

    private int cid;

    public AddShareInfo(int cid) {
        this.cid = cid;
    }

    @Override
    public String getUrl() {
        return APIConfig.COURSE_BASE + "/addshareinfo";
    }

    public class AddShareInfoResponseData extends BaseResponseData implements Serializable {
    }
}
