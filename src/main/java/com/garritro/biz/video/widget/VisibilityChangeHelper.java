/*
 * notifyVisibilityChanged has an empty body and ignores its listener, flag and item.
 */
package com.garritro.biz.video.widget;

/**
 * 空实现的显示状态回调辅助方法
 */
public final class VisibilityChangeHelper<T> {

    public static void notifyVisibilityChanged(MediaPreview.OnVisibilityChangeListener listener, boolean visibility, Object item) {
    }

}
