/*
 * Checks the user's current mobile number at v57/user/verifyoldmobile. The constructor trims the
 * dial code and keeps both values, and the reply's ispass flag tells whether the check passed.
 */
package com.garritro.babyhealth.api.user;

import android.text.TextUtils;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 验证旧手机 请求验证验证旧手机是否正确
 */
public class VerifyOldMobile extends APIBaseRequest<VerifyOldMobile.VerifyResponseData> {

    private String mobile;

    /**
     * 国际长码
     */
    private String dialCode;

    /**
     * Takes dialCode before mobile, the reverse of VerifyCodeCheck. For example, "+86" is stored
     * as "86", while null and "" are stored unchanged.
     */
    public VerifyOldMobile(String dialCode, String mobile) {
        // 去掉区号的首字符
        dialCode = !TextUtils.isEmpty(dialCode) ? dialCode.substring(1, dialCode.length()) : dialCode;
        this.mobile = mobile;
        this.dialCode = dialCode;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/v57/user/verifyoldmobile";
    }

    public static class VerifyResponseData extends BaseResponseData {

        /**
         * The field defaults to false, so ispass() is false unless the reply sets it.
         */
        private boolean ispass;

        public boolean ispass() {
            return ispass;
        }
    }
}
