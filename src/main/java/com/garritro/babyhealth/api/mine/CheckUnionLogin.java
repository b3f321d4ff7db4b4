/*
 * Builds a request for the user-center checkUnionLogin endpoint from two partner ids, a type code,
 * an access token and an auth code. It turns the response's numeric result into a single yes/no
 * flag.
 */
package com.garritro.babyhealth.api.mine;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * <b>包名：</b>com.garritro.babyhealth.api.mine<br/>
 * <b>类描述：</b>检查是否存在联合登录账户<br/>
 */
public class CheckUnionLogin extends APIBaseRequest<CheckUnionLogin.CheckUnionLoginResponse> {

    private String authCode;
    private String mainPartnerId;
    private String secondPartnerId;
    private int type;
    private String accessToken;

    /**
     * Argument order differs from field order: authCode comes last, after accessToken.
     */
    public CheckUnionLogin(String mainPartnerId, String secondPartnerId, int type, String accessToken, String authCode) {
        this.authCode = authCode;
        this.mainPartnerId = mainPartnerId;
        this.secondPartnerId = secondPartnerId;
        this.type = type;
        this.accessToken = accessToken;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/userCenter/checkUnionLogin";
    }

    public class CheckUnionLoginResponse extends BaseResponseData {

        // 返回值
        // 1：存在联合登录账户
        private int result;

        /**
         * True only when result is 1; any other value, including the int default 0, gives false.
         */
        public boolean isRegister() {
            return result == 1;
        }

    }
}
