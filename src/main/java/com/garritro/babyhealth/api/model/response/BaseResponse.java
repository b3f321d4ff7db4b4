package com.garritro.babyhealth.api.model.response;

import java.io.Serializable;

/**
 * Envelope of the older JSON responses: result code (1 = success), message, business code and the
 * typed data. Subclasses name their data type as a nested {@link BaseResponseData}.
 */
public class BaseResponse<T extends BaseResponse.BaseResponseData> implements Serializable {

    private int code;
    private String msg;
    private String bscode;
    private T data;

    public BaseResponse() {
    }

    public BaseResponse(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /** True when the request itself succeeded (code 1). */
    public boolean isSuccess() {
        return code == 1;
    }

    /** True when the business result is a success (bscode "1"). */
    public boolean isCommonBusinessSuccess() {
        return "1".equals(bscode);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getBscode() {
        return bscode;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /** Base of every response's data part. */
    public static class BaseResponseData implements Serializable {
    }
}
