/*
 * Holds the appcode and channel strings for a QR-code request, both fixed in the constructor.
 */
package com.garritro.babyhealth.api.model.request;

public class TwoDimensionRequest extends BaseRequest {
    /** 二维码appcode */
    private String appcode;

    /** 渠道代码 */
    private String channel;

    public TwoDimensionRequest(String appcode, String channel) {
        this.appcode = appcode;
        this.channel = channel;
    }
}
