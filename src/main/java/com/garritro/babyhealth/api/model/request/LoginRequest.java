/*
 * Holds the login number and password strings for a login call, both fixed at construction.
 */
package com.garritro.babyhealth.api.model.request;

/**
 * 登录请求
 */
public class LoginRequest extends BaseRequest {
    private String  loginno;
    private String  password;

    public LoginRequest(String loginno, String password) {
        this.loginno = loginno;
        this.password = password;
    }
}
