/*
 * Exposes static attach, detach and cancel hooks keyed on an RxUtil.AsyncListener. The class type
 * parameter T is not used by any of them.
 */
package com.garritro.lib.rx;

/**
 * Description  异步任务监听者管理类，当前各方法均为空实现
 */
public final class AsyncListenerHelper<T> {

    public static void attachListener(RxUtil.AsyncListener listener, Object object) {
    }

    public static void detachListener(RxUtil.AsyncListener listener) {
    }

    public static void cancelListener(RxUtil.AsyncListener listener) {
    }
}
