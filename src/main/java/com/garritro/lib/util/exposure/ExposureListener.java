/*
 * Defines how a caller drives list exposure tracking. Lifecycle calls start and stop detection,
 * setters choose the result callback and check interval, and scroll states trigger checks.
 */
package com.garritro.lib.util.exposure;

import android.widget.AbsListView;

public interface ExposureListener {

    /**
     * 首次记录可见项
     */
    void onFirstRecord();

    void onPause();

    void onDestroy();

    /**
     * 重置状态并重新记录一遍可见项
     */
    void onReStart();

    void setExposureCallback(ExposureCallback exposureCallback);

    /**
     * 设置多久检测一遍
     *
     * @param millSecond 毫秒
     */
    void setTouchInterval(long millSecond);

    void onScrollStateChanged(AbsListView view, int scrollState);
}
