package com.garritro.babyhealth.biz.video.util;

/**
 * 上传监听回调的默认空实现
 */
public final class MediaUploadListeners<T> {

    /**
     * 消息回调通知
     * @param listener
     * @param msg
     */
    public static void notifyMessage(MediaUploadResultListener listener, String msg) {
    }

    /**
     * 状态回调通知
     * @param listener
     * @param flag
     */
    public static void notifyFlagChanged(MediaUploadResultListener listener, boolean flag) {
    }
}
