package com.garritro.babyhealth.biz.pay;

/**
 * Told by the pay controllers when the product and price texts of the pay page are known.
 */
public interface PayInfoUpdateListener {

    /**
     * @param proName        product name
     * @param oldMoneyCase   original price and duration text
     * @param newMoneyCase   current price and duration text
     * @param promotion      promotion text for the member's identity
     * @param couponId       id of the coupon applied, or null
     * @param couponCase     coupon text
     * @param buttonCase     pay button text
     * @param tip            extra tip text, or null
     * @param couponTitle    coupon title
     * @param useHwPay       whether the vendor pay channel is offered
     * @param showCoupon     whether the coupon row is shown
     * @param packageId      id of the package bought
     */
    default void updatePayInfo(String proName, String oldMoneyCase, String newMoneyCase, String promotion,
                               String couponId, String couponCase, String buttonCase, String tip,
                               String couponTitle, boolean useHwPay, boolean showCoupon, int packageId) {
    }
}
