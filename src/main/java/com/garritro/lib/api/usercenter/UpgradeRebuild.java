/*
 * Posts a numeric member id, a type and a token to APIConfig.UPGRADE_USER_INFO and expects a
 * standard login reply; the member id is a long here, while other requests take it as a String.
 */
package com.garritro.lib.api.usercenter;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.user.Login;

public class UpgradeRebuild extends APIBaseRequest<Login.LoginResponseData> {
    private long memberId;
    private int type;
    private String utoken;

    public UpgradeRebuild(long memberId, int type, String utoken) {
        this.memberId = memberId;
        this.type = type;
        this.utoken = utoken;
    }

    @Override
    public String getUrl() {
        return APIConfig.UPGRADE_USER_INFO;
    }
}
