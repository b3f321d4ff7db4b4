/*
 * Final static-helper class whose two entry points take a `PayViewOrDataUpdate` target plus either
 * a loading flag and message, or a reason and message.
 */
package com.garritro.babyhealth.biz.pay;

public final class PayViewHelper {

    public static void setLoadingWithMessage(PayViewOrDataUpdate payViewOrDataUpdate, boolean loading, String message) {
    }

    public static void showMessage(PayViewOrDataUpdate payViewOrDataUpdate, String reason, String message) {
    }
}
