/*
 * Asks the server whether a verification code is right for a mobile number and dial code. The
 * request goes to APIConfig.VERIFYCODE_CHECK, and the reply is a single boolean read through isOK.
 * VerifyCodeAndMobileCheck shares this reply type.
 */
package com.garritro.babyhealth.api.user;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 请求验证验证码是否正确
 */
public class VerifyCodeCheck extends APIBaseRequest<VerifyCodeCheck.VerifyCodeCheckData> {

    private String mobile ;

    private String dialCode ;

    private String verificationCode ;

    public VerifyCodeCheck(String mobile, String dialCode, String verificationCode) {
        this.mobile = mobile;
        this.dialCode = dialCode;
        this.verificationCode = verificationCode;
    }

    @Override
    public String getUrl() {
        return APIConfig.VERIFYCODE_CHECK;
    }

    public static class VerifyCodeCheckData extends BaseResponseData {

        /**
         * A Java boolean field defaults to false, so isOK reports false unless the reply sets
         * isOk.
         */
        private boolean isOk;

        public boolean isOK() {
            return isOk;
        }
    }

}
