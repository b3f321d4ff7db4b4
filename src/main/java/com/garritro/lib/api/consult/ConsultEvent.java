/*
 * Carries one boolean, set at construction and changeable afterwards, that reports whether getting
 * a coupon succeeded; it has no other state or behaviour.
 */
package com.garritro.lib.api.consult;

/**
 * @name ConsultEvent
 * @details 在线咨询事件
 */
public class ConsultEvent {

    private boolean isGetCouponSuccess;

    /**
     *  @param isGetCouponSuccess        是否领取优惠券成功
     */
    public ConsultEvent(boolean isGetCouponSuccess) {
        this.isGetCouponSuccess = isGetCouponSuccess;
    }

    public boolean isGetCouponSuccess() {
        return isGetCouponSuccess;
    }

    /**
     * The setter drops the "is" prefix that the field and the getter both use.
     */
    public void setGetCouponSuccess(boolean getCouponSuccess) {
        isGetCouponSuccess = getCouponSuccess;
    }
}
