/*
 * Sends the user's city, country and province to BASE plus /v3/user/updateUserLocal; the reply
 * carries only a success flag.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 更新用户城市
 */

public class UpdateUserLocal extends APIBaseRequest<UpdateUserLocal.ResponseData> {

    private String city;

    private String country;

    private String province;

    /**
     * Takes three String parameters in the order city, country, province, so a mistake in their
     * order still compiles.
     */
    public UpdateUserLocal(String city, String country, String province) {
        this.city = city;
        this.country = country;
        this.province = province;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/v3/user/updateUserLocal";
    }

    public class ResponseData extends BaseResponseData {

        private boolean isSuccess;


        public boolean isSuccess() {
            return isSuccess;
        }

    }
}
