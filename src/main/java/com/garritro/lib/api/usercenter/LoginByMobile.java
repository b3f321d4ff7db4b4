/*
 * Mobile login with an SMS code. It is generic in its reply type, so subclasses such as BindMobile
 * can expect a larger reply and override getUrl while reusing these fields.
 */
package com.garritro.lib.api.usercenter;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.user.Login;

public class LoginByMobile<T extends Login.LoginResponseData> extends APIBaseRequest<T> {

    private String mobile;

    private String dialCode;

    private String smsVerifyCode;

    public LoginByMobile(String mobile, String dialCode, String smsVerifyCode) {
        this.mobile = mobile;
        this.dialCode = dialCode;
        this.smsVerifyCode = smsVerifyCode;
    }

    public String getDialCode() {
        return dialCode;
    }

    public String getMobile() {
        return mobile;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/userCenter/loginByMobile";
    }
}
