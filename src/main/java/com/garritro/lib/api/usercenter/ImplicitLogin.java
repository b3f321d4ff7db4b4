/*
 * Logs in with only an account id and a member id, with no password or code, posting to
 * APIConfig.IMPLICIT_LOGIN for a standard login reply.
 */
package com.garritro.lib.api.usercenter;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.user.Login;

/**
 * 隐式登陆
 */
public class ImplicitLogin extends APIBaseRequest<Login.LoginResponseData> {
    private String accountId;

    private String memberId;

    public ImplicitLogin(String accountId, String memberId) {
        this.accountId = accountId;
        this.memberId = memberId;
    }

    @Override
    public String getUrl() {
        return APIConfig.IMPLICIT_LOGIN;
    }
}
