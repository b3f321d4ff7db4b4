/*
 * Offers a binary request entry point that ignores its handler and does nothing.
 */
package com.garritro.lib.util;

public final class BinaryHttpUtil {

    public static void requestBinary(HttpUtil.BinaryHttpResponseHandler handler) {
        // 无动作
    }

}
