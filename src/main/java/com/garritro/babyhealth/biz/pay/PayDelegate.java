/*
 * Contract for a payment driver. Callers configure the order with `setOrderInfo` or `initConfig`,
 * supply server buy data of type `T` through `setBuyData`, then call `startPay`, which chooses a
 * channel method; the getters report the current package and coupon.
 */
package com.garritro.babyhealth.biz.pay;

import com.garritro.lib.api.v66.SkipModel;

/**
 * 支付代理接口
 */
public interface PayDelegate<T> {

    /**
     * 点击支付
     *
     * @param payWay
     */
    void startPay(int payWay);

    void setOrderInfo(int type, String couponId, int userId, int packageId, String from, int bizType);

    void initConfig(SkipModel.ToUrlInfo toUrlInfo);

    /**
     * 解析支付信息并且显示
     *
     * @param data
     */
    void setBuyData(T data);

    /**
     * 点击支付
     */
    void startHwPay();

    /**
     * 重置页面数据
     */
    void reset();

    void setCouponId(String couponId);

    /**
     * 点击支付
     */
    void startAlipay();

    int getPackageId();

    String getCouponId();

    /**
     * 点击支付
     */
    void startWechatPay();

}
