/*
 * Offers ad-click hooks that take a listener and module details but perform no work.
 */
package com.garritro.lib.util;

public final class AdClickUtil2 {

    public static void onAdClick(AdClickListener listener, String module) {
        // 无动作
    }

    public static void onAdClickWithParams(AdClickListener listener, String module, String key, String value, int docid) {
        // 无动作
    }

}
