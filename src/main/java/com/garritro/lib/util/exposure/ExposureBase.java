/*
 * Finds which ListView data positions entered view since the last check and hands them to
 * mExposureCallback. Scheduling calls become debounced delayed messages for a private
 * HandlerThread. On that thread, recordTouch measures the visible range without headers and
 * footers and compares it with the stored range. It then reports only the new positions. Pause,
 * restart and destroy reset the stored range and trigger time, and destroy also ends the thread.
 */
package com.garritro.lib.util.exposure;

import android.graphics.Point;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.widget.ListView;

import com.garritro.lib.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class ExposureBase implements ExposureListener {
    /**
     * 记录曝光线程默认名称
     */
    public static final String         HANDLER_THREAD_NAME = "exposureThread";
    /**
     * log打印TAG
     */
    public static final String         TAG                 = ExposureBase.class.getSimpleName();
    /**
     * 上一个有效曝光点的开始索引，除去header view
     */
    public               int            mOldFirstComPt      = -1;
    /**
     * 上一个有效曝光点的结束索引，除去header view
     */
    public               int            mOldLastComPt       = -1;
    /**
     * 时间段控制变量
     */
    public               long           mLastTouchTime;
    /**
     * 曝光线程的handler
     */
    private              ExposureHandler     mHandler;
    /**
     * handler所处的线程
     */
    private HandlerThread mHandlerThread;
    /**
     * 要处理的listview
     */
    private ListView      mListView;
    /**
     * 处理返回回调
     */
    public ExposureCallback mExposureCallback;
    /**
     * 多久检测一遍曝光
     */
    public long             mIntervalTouch      = 1000;
    /**
     * 信息发送触发
     */
    public static final int WHAT_TOUCH          = 1;

    /**
     * A null listView is allowed; every pass then finds no range and the callback is never called.
     */
    public ExposureBase(ListView listView) {
        this.mListView = listView;
        init();
    }

    protected class ExposureHandler extends Handler {

        private ExposureHandler(Looper looper) {
            super(looper);
        }

        /**
         * Runs on the exposureThread looper, so recordTouch and the callback execute there; other
         * message codes are ignored.
         */
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_TOUCH:
                    recordTouch();
                    break;
            }
        }
    }

    /**
     * 可见区内开始和结束位置，去除headview
     *
     * @return x:第一个 y:最后一个
     */
    private Point findRangePosition() {
        if (null == mListView) {
            return null;
        }
        int firstComPosition = -1;
        int lastComPosition = -1;
        // While a header is on screen, x clamps to 0, e.g. with two headers and first visible 1.
        // With 12 rows, one header and one footer visible at 11, y is min(11, 10) - 1 = 9.
        try {
            //由于加入HeaderView和FooterView，一般情况下都会有一个HeaderView,避免出现-1的情况
            firstComPosition = (mListView.getFirstVisiblePosition() >= mListView
                    .getHeaderViewsCount())
                    ? (mListView.getFirstVisiblePosition() - mListView
                    .getHeaderViewsCount())
                    : 0;

            // 但是计算listview最后一项要注意FooterView
            lastComPosition = Math.min(mListView.getLastVisiblePosition(),
                    mListView.getCount() - mListView.getFooterViewsCount() - 1)
                    - mListView.getHeaderViewsCount();

            // Example with one header: first visible 1 and last visible 5 give (0, 4). Visible
            // footers are left out, so y never passes the last data position.
            LogUtil.e(TAG, "firstComPosition [" + firstComPosition + "] "
                    + " lastComPosition [" + lastComPosition + "] "
                    + " HeaderViewsCount ["
                    + mListView.getHeaderViewsCount() + "]");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both branches give 0 or more, so -1 remains only if a ListView call threw first; the
        // pass is then skipped.
        if (firstComPosition == -1) {
            return null;
        }
        return new Point(firstComPosition, lastComPosition);
    }

    private void init() {
        mHandlerThread = new HandlerThread(HANDLER_THREAD_NAME);
        mHandlerThread.start();
        mHandler = new ExposureHandler(mHandlerThread.getLooper());
    }

    /**
     * 进行检测操作的内部方法调用异步handler，现在不用注意
     */
    private synchronized void recordTouch() {
        Point point = findRangePosition();
        if (point == null) {
            return;
        }
        int firstComPosition = point.x;
        int lastComPosition = point.y;
        // An unchanged range skips the callback and leaves the stored range as it is.
        if (firstComPosition == mOldFirstComPt
                && lastComPosition == mOldLastComPt) {
            // 更新前后数据相同
            return;
        }
        List<Integer> dataList = new ArrayList<>();
        // With no stored range, or no overlap with it, the whole new range is reported, e.g. old
        // (0, 4) to new (10, 14) gives 10 to 14. With one header and no data rows the range is (0,
        // -1), and nothing is added.
        if (mOldLastComPt == -1
                || firstComPosition > mOldLastComPt
                || lastComPosition < mOldFirstComPt) {

            // 曝光数据发生更新，记录当前的数据
            for (int i = firstComPosition; i <= lastComPosition; i++) {
                templateAddData(dataList, i);
            }
        } else {
            // 有更新，记录全部前中后的数据
            // 更新前记录的更小
            if (firstComPosition < mOldFirstComPt) {
                // Overlap reports only rows entering at either edge: old (3, 7) to new (1, 5) adds
                // 1 and 2 here, and old (3, 7) to new (5, 10) adds 8 to 10 below.
                for (int i = firstComPosition; i < mOldFirstComPt; i++) {
                    templateAddData(dataList, i);
                }
            }
            // 更新后记录的更大
            if (lastComPosition > mOldLastComPt) {
                for (int i = mOldLastComPt + 1; i <= lastComPosition; i++) {
                    templateAddData(dataList, i);
                }
            }
        }
        // The callback gets an empty list when the range only shrinks, e.g. old (0, 5) to new (1,
        // 4).
        if (null != mExposureCallback) {
            mExposureCallback.exposureCallback(dataList);
        }
        mOldFirstComPt = firstComPosition;
        mOldLastComPt = lastComPosition;
    }

    private void templateAddData(List<Integer> dataList, int dataVal) {
        if (null != dataList) {
            dataList.add(dataVal);
        }
    }

    /**
     * 间隔内重复触发时移除未处理的消息，并延迟发送一次检测消息
     *
     * @param lastTimeParams
     * @param intervalTempParams
     * @return 重新计算后上次触发时间
     */
    private long templateTimeCtrl(long lastTimeParams, long intervalTempParams) {
        long mLastTouchTime = lastTimeParams;
        // A call within one interval of the previous one drops the queued pass, so bursts
        // collapse. With 1000 ms, calls at 0 and 400 ms leave a single pass at 1400 ms.
        if (SystemClock.elapsedRealtime() - mLastTouchTime < intervalTempParams) {
            mHandler.removeMessages(WHAT_TOUCH);
        }
        //需要放到if之外
        mHandler.sendEmptyMessageDelayed(WHAT_TOUCH, intervalTempParams);
        mLastTouchTime = SystemClock.elapsedRealtime();
        return mLastTouchTime;
    }

    public void onRunRecord() {
        mLastTouchTime = templateTimeCtrl(mLastTouchTime, mIntervalTouch);
    }

    synchronized void recordReStart() {
        try {
            // Clearing the range makes the next pass report every visible position. With
            // mLastTouchTime at 0, a pass already queued is normally kept, so two may run; if the
            // list has not moved, the later one finds the same range and reports nothing.
            mLastTouchTime = 0;
            mOldFirstComPt = -1;
            mOldLastComPt = -1;
            //不考虑数据准确性，直接重新抓去第一遍数据
            onRunRecord();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    synchronized void recordPause() {
        try {
            mLastTouchTime = 0;
            mOldFirstComPt = -1;
            mOldLastComPt = -1;
            // Queued passes are dropped but the thread keeps running; the next scheduled pass
            // reports every visible position again.
            if (null != mHandler) {
                mHandler.removeMessages(WHAT_TOUCH);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    synchronized void recordDestroy() {
        try {
            mLastTouchTime = 0;
            mOldFirstComPt = -1;
            mOldLastComPt = -1;
            // After the looper quits, messages posted to mHandler are not delivered, so scheduling
            // calls do nothing and a new instance is needed.
            if (null != mHandler && null != mHandler.getLooper()) {
                mHandler.getLooper().quit();
            }
            if (null != mHandlerThread) {
                mHandlerThread.quit();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
