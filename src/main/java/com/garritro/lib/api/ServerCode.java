/*
 * TOKEN_EXPIRED is a String while the other codes are ints, so each must be compared as its own
 * type.
 */
package com.garritro.lib.api;

/**
 * 定义整个客户端共用的服务端接口返回码
 */
public class ServerCode {
    /**
     * token过期
     */
    public static final String TOKEN_EXPIRED = "-10";

    /**
     * 服务不可用
     */
    public static final int SERVER_UNAVAILABLE = 503;

    /**
     * 没有关联手机号
     */
    public static final int SERVER_CODE_NO_PHONE = 403;

    public static final int WX_NO_UNION_ID = 406;
}
