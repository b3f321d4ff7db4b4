/*
 * Places a membership order for a package, sending the package id, an optional coupon id and a
 * source string to the unversioned vipUnifiedorder path under VIP_BASE.
 */
package com.garritro.babyhealth.api.wxpay;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

/**
 * 会员统一下单
 *
 */
public class VipUnifiedOrder extends APIBaseRequest<VipUnifiedOrder.VipUnifiedOrderResponseData> {

    /**
     * @param packageId 套餐ID
     */
    public VipUnifiedOrder(int packageId, String from) {
        this.packageId = packageId;
        this.from = from;
    }

    public VipUnifiedOrder(String couponId, int packageId, String from) {
        this(packageId, from);
        this.couponId = couponId;
    }

    private int packageId;

    private String couponId;

    private String from;

    @Override
    public String getUrl() {
        return APIConfig.VIP_BASE + "/wxPay/vipUnifiedorder";
    }

    /**
     * Adds no fields, so this response has the same payment parameters and flags as
     * UnifiedOrder's.
     */
    public static class VipUnifiedOrderResponseData extends UnifiedOrder.UnifiedOrderResponseData {

    }

}
