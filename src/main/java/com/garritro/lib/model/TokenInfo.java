/*
 * Pairs a token with an operation code, one of the three constants for refresh, login needed and
 * login return.
 */
package com.garritro.lib.model;

public class TokenInfo {

    public static final int TOKEN_REFRESH = 0;

    public static final int TOKEN_NEED_LOGIN = 1;

    public static final int TOKEN_LOGIN_RETURN = 2;

    private String token;

    private int operate;

    /**
     * There is no setter or constructor parameter for message, so getMessage returns null for
     * objects built through this constructor.
     */
    private String message;

    public TokenInfo(String token, int operate) {
        this.token = token;
        this.operate = operate;
    }

    public String getMessage() {
        return message;
    }

    public int getOperate() {
        return operate;
    }

    public String getToken() {
        return token;
    }

}
