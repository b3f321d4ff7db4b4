package com.garritro.babyhealth.biz.consult.im;

/**
 * Result of an IM call (login, send).
 */
public interface IMCallBack {

    void onSuccess();

    void onError(int code, String message);
}
