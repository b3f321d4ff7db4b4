/*
 * Reports the user's location: city, province and an integer type are stored unchanged and sent to
 * the v3/user/updatePosition path, and the reply is empty. Nothing here limits the values of type.
 */
package com.garritro.babyhealth.api.user;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * 上报位置
 */
public class UpdatePosition extends APIBaseRequest<APIEmptyResponseData> {

    private String city;
    private String province;
    private int type ;

    public UpdatePosition(String city, String province, int type) {
        this.city = city;
        this.province = province;
        this.type = type;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/v3/user/updatePosition";
    }
}
