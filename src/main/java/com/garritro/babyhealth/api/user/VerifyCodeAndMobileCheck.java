/*
 * Checks a verification code and a mobile number together by posting to
 * v62/user/checkVerificationCodeAndMobileOk. It reuses VerifyCodeCheck.VerifyCodeCheckData, so the
 * answer is read through isOK. dialCode is stored as given, without the first-character removal
 * that VerifyOldMobile applies.
 */
package com.garritro.babyhealth.api.user;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

/**
 * 请求验证验证码是否已经正确已经手机号是否存在
 */
public class VerifyCodeAndMobileCheck extends APIBaseRequest<VerifyCodeCheck.VerifyCodeCheckData> {

    private String mobile ;

    private String dialCode;

    private String verificationCode ;

    public VerifyCodeAndMobileCheck(String mobile, String dialCode, String verificationCode) {
        this.mobile = mobile;
        this.dialCode = dialCode;
        this.verificationCode = verificationCode;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE +"/v62/user/checkVerificationCodeAndMobileOk";
    }

}
