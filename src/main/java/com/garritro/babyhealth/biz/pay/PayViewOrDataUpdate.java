/*
 * Callback surface that a pay delegate drives to update the screen; `OldPay` calls only
 * `setLoading` and `showError`, and checks for a null implementer first.
 */
package com.garritro.babyhealth.biz.pay;

import com.garritro.lib.api.v66.SkipModel;

public interface PayViewOrDataUpdate {

    void showPayPrompt(String amount, String item);

    void showLoadingMessage(boolean isPaySuccess, String message);

    void showError(String code);

    void showToast(String msg);

    void showPayPage(int goodsId, String goodsOrder, SkipModel skipModel);

    void setLoadingState(boolean isLoading, String message);

    void setLoading(boolean isLoading);

}
