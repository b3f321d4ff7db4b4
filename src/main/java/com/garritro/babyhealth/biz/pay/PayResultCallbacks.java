/*
 * Final static-helper class with one entry point taking a `NewPay.PayResultListener` and a
 * pay-success flag.
 */
package com.garritro.babyhealth.biz.pay;

public final class PayResultCallbacks {

    public static void notifyPayResult(NewPay.PayResultListener payResultListener, boolean paySuccess) {
    }
}
