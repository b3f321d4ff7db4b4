package com.garritro.babyhealth.biz.pay;

import com.garritro.lib.api.v66.SkipModel;

/**
 * View callbacks driven by a pay delegate. OldPay uses only setLoading and showError, and accepts
 * a null instance.
 */
public interface PayViewOrDataUpdate {

    void updatePrice(String price, String amountAndTime);

    void showError(String error);

    void setLoading(boolean isLoading);

    void updatePayWay(int payWay, String defaultPrice, SkipModel skipModel);

    void updateUserTip(boolean isOldUser, String additionalTimeToNewUser);

    void showCoupon(String coupon);

    void updateCoupon(boolean refreshCoupon, String couponId);

}
