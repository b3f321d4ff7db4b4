/*
 * Holds two coupon counts, hot and all, each starting at zero and read or replaced through plain
 * getters and setters.
 */
package com.garritro.babyhealth.biz.advertisement.model;

public class CoupAdPosition {

    /**
     *  热门优惠券个数
     */
    private int mHotCoupCount = 0;

    /**
     * 全部优惠券个数
     */
    private int mAllCoupCount = 0;

    public int getAllCoupCount() {
        return this.mAllCoupCount;
    }

    public int getHotCoupCount() {
        return this.mHotCoupCount;
    }

    public void setAllCoupCount(int mAllCoup) {
        this.mAllCoupCount = mAllCoup;
    }

    public void setHotCoupCount(int mHotCoupCount) {
        this.mHotCoupCount = mHotCoupCount;
    }
}
