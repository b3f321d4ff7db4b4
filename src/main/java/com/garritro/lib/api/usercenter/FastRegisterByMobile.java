/*
 * Sends the same mobile, dial code and SMS code as LoginByMobile, but to APIConfig.FAST_LOGIN, and
 * expects a plain login reply.
 */
package com.garritro.lib.api.usercenter;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.user.Login;

public class FastRegisterByMobile extends LoginByMobile<Login.LoginResponseData> {

    public FastRegisterByMobile(String mobile, String dialCode, String smsVerifyCode) {
        super(mobile, dialCode, smsVerifyCode);
    }

    @Override
    public String getUrl() {
        return APIConfig.FAST_LOGIN;
    }
}
