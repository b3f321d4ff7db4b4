package com.garritro.lib.api;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * The envelope every API answer comes in:
 * {"rc":1, "bscode":"0", "msg":"...", "data":{...}, "yd":0, "showText":"..."}.
 * rc 1 means the call succeeded; otherwise bscode carries the business code
 * (ServerCode.TOKEN_EXPIRED, "-10", when the token is no longer valid) and msg the reason.
 * yd is a bean (virtual money) reward granted by the call, shown as a toast.
 */
public class APIBaseResponse<T> implements Serializable {
    public static final int RC_SUCCESS = 1;

    private int rc;
    private String bscode;
    private String msg;
    private T data;
    private int yd;
    private String showText;

    public boolean isSuccess() {
        return rc == RC_SUCCESS;
    }

    public int getRc() {
        return rc;
    }

    public String getBscode() {
        return bscode;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getYD() {
        return yd;
    }

    public String getShowYuanDouText() {
        return showText;
    }

    public boolean isTokenExpired() {
        return ServerCode.TOKEN_EXPIRED.equals(bscode);
    }

    /**
     * A failure that the server explained with a business code (as opposed to a broken answer).
     */
    public boolean isBusinessError() {
        return !isSuccess() && !TextUtils.isEmpty(bscode);
    }

    /**
     * True when there is no data, or the data says it is empty (BaseResponseData.isEmpty).
     */
    public boolean isEmpty() {
        if (data == null) {
            return true;
        }
        if (data instanceof BaseResponseData) {
            return ((BaseResponseData) data).isEmpty();
        }
        return false;
    }
}
