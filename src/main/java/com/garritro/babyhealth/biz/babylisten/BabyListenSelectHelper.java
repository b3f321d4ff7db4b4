/*
 * Offers a static hook that takes a select listener; its body is empty.
 */
package com.garritro.babyhealth.biz.babylisten;

public final class BabyListenSelectHelper {

    public static void registerSelectListener(BabyListenUtil.SelectListener listener) {
    }
}
