/*
 * notifyVideoDelete has an empty body; calling it has no effect.
 */
package com.garritro.biz.video.widget;

/**
 * 空实现的视频删除回调辅助方法
 */
public final class VideoDeleteHelper {

    public static void notifyVideoDelete(MediaPreviewItemView.OnVideoDeleteListener listener) {
    }

}
