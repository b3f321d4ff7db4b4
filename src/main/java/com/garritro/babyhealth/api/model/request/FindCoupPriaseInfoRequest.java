/*
 * Holds a coupId and a maxSize value for a coupon praise-info lookup, both set once.
 */
package com.garritro.babyhealth.api.model.request;

public class FindCoupPriaseInfoRequest extends BaseRequest {
    private int maxSize;
    private int coupId;

    public FindCoupPriaseInfoRequest(int maxSize, int coupId) {
        this.maxSize = maxSize;
        this.coupId = coupId;
    }
}
