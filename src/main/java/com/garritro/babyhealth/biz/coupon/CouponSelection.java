package com.garritro.babyhealth.biz.coupon;

import java.io.Serializable;

/**
 * The coupon chosen in a coupon list (kept by the list adapter): its id and title.
 */
public class CouponSelection implements Serializable {

    private String couponId;
    private String title;

    public CouponSelection() {
    }

    public CouponSelection(String couponId, String title) {
        this.couponId = couponId;
        this.title = title;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
