/*
 * Asks the server to check a stored token: the constructor keeps the user id and token, getUrl
 * returns APIConfig.TOKEN_CHECK, and the reply is parsed as the library's Login.LoginResponseData.
 */
package com.garritro.babyhealth.api.user;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.user.Login;

/**
 * 请求验证token
 */
public class TokenCheck extends APIBaseRequest<Login.LoginResponseData> {
    private int userid;
    private String token;

    public TokenCheck(int userid, String token) {
        this.userid = userid;
        this.token = token;
    }

    @Override
    public String getUrl() {
        return APIConfig.TOKEN_CHECK;
    }

}
