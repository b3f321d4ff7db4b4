/*
 * Connects the ExposureListener calls to ExposureBase. A first record and each return to scroll
 * idle schedule a debounced pass. Restart clears the stored range and schedules a pass, pause
 * clears it and drops pending passes, and destroy ends the worker thread.
 */
package com.garritro.lib.util.exposure;

import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView曝光监听，回调返回给业务层拿曝光位置
 * <p>
 * onDestroy后必须重新初始化
 * </p>
 */

public class ExposureStatsUtil extends ExposureBase {

    public ExposureStatsUtil(ListView listView) {
        super(listView);
    }

    public static ExposureStatsUtil init(ListView listView) {
        return new ExposureStatsUtil(listView);
    }

    @Override
    public void onFirstRecord() {
        onRunRecord();
    }

    @Override
    public void onPause() {
        recordPause();
    }

    @Override
    public void onDestroy() {
        recordDestroy();
    }

    @Override
    public void onReStart() {
        recordReStart();
    }

    @Override
    public void setExposureCallback(ExposureCallback exposureCallback) {
        this.mExposureCallback = exposureCallback;
    }

    @Override
    public void setTouchInterval(long millSecond) {
        // Read on each scheduling call, so a pass already queued keeps the delay it was posted
        // with.
        this.mIntervalTouch = millSecond;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                //处于停止
                onRunRecord();
                break;
            default:
                // 此状态下有多种可能:1:滑动中    2:网络刷新中
                break;
        }
    }
}
