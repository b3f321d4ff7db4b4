/*
 * Request that asks for an SMS verification code for a mobile number, sending the number and a
 * dial code to the v55 sendVerificationCode path under VIP_BASE.
 */
package com.garritro.babyhealth.api.vipuser;

import android.text.TextUtils;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 发送短信验证码
 *
 */
public class SendVerificationCode extends APIBaseRequest<SendVerificationCode.SendVerificationCodeResponseData> {

    /**
     * Takes the dial code first, the reverse of BindingMobile's order; a non-empty code loses its
     * first character, so "+86" becomes "86".
     */
    public SendVerificationCode(String dialCode, String mobile) {
        if (!TextUtils.isEmpty(dialCode)) {
            dialCode = dialCode.substring(1, dialCode.length());
        }
        this.mobile = mobile;
        this.dialCode = dialCode;
    }

    private String mobile;

    private String dialCode;

    @Override
    public String getUrl() {
        return APIConfig.VIP_BASE + "/v55/vipUser/sendVerificationCode";
    }

    public class SendVerificationCodeResponseData extends BaseResponseData {

    }
}
