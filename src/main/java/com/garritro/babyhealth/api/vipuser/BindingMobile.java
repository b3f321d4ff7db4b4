/*
 * Request that updates the member's bound mobile number. It carries the number, the verification
 * code and a dial code, and posts to the v55 bindingMobile path under VIP_BASE.
 */
package com.garritro.babyhealth.api.vipuser;

import android.text.TextUtils;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 更新会员绑定的手机号
 *
 */
public class BindingMobile extends APIBaseRequest<BindingMobile.BindingMobileResponseData> {

    public BindingMobile(String mobile, String code, String dialCode) {
        // Drops the first character of a non-empty dial code, so "+86" is stored as "86"; null and
        // "" are kept unchanged.
        if (!TextUtils.isEmpty(dialCode)) {
            dialCode = dialCode.substring(1, dialCode.length());
        }
        this.mobile = mobile;
        this.dialCode = dialCode;
        this.verificationCode = code;
    }

    private String mobile;

    private String dialCode;

    private String verificationCode;

    @Override
    public String getUrl() {
        return APIConfig.VIP_BASE + "/v55/vipUser/bindingMobile";
    }

    public class BindingMobileResponseData extends BaseResponseData {

        private String url;

        public String getUrl() {

            return url;
        }
    }

}
