/*
 * Request holding the coupId whose coupon details are fetched, set once.
 */
package com.garritro.babyhealth.api.model.request;

/**
 * 获取优惠券信息请求
 */
public class CoupDetailRequest extends BaseRequest {

    private int coupId;

    public CoupDetailRequest(int coupId) {
        this.coupId = coupId;
    }
}
