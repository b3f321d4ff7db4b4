package com.garritro.biz.collection;

/**
 * The default parts of an OperateResultListener for listeners that keep none of their own: no
 * JSON content, nothing to do when the operation starts or finishes.
 */
public final class OperateResultUtil {
    private OperateResultUtil() {
    }

    public static String getJsonContent(OperateResultListener listener) {
        return null;
    }

    public static void notifyFinished(OperateResultListener listener) {
    }

    public static void onOperate(OperateResultListener listener) {
    }
}
