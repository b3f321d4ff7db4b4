/*
 * Cycles through a list of items in a ViewSwitcher, filling the hidden child through an
 * ItemDataListener just before each switch. startMarqueeView copies the list, shows the first item
 * and schedules a delayed message. Each time that message arrives, the next item is shown and the
 * message is scheduled again, but only while the list holds more than one item. Attach and detach,
 * hidden, pause, resume and visibility-hint callbacks start or stop this loop. Attach and detach
 * also register and remove the view in DyLifeCycleUtil, using the key and id passed to
 * startMarqueeView. initMarqueeView must set the view factory before the first item is shown.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewSwitcher;

import androidx.annotation.LayoutRes;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.model.statistics.DyLifeCycleData;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义ViewSwitcher
 */

public class DyMarqueeBaseView<T> extends ViewSwitcher implements DyLifeCycleListener {
    /**
     * Message code used both to schedule the next switch and to cancel a pending one.
     */
    private static final int SET_QUILITY_FINISHED = 1020;
    private static final String TAG = DyMarqueeBaseView.class.getSimpleName();
    private MarqueeHandler myHandler;

    /**
     * Delay in milliseconds between switches, 5000 by default. The two-argument initMarqueeView
     * replaces it.
     */
    private int LOOP_TIME = 5 * 1000;//循环间隔时间

    private List<T> mListData = new ArrayList<>();
    /**
     * Index of the item on screen. It is set to -1 before the first showNextView call, so that
     * call moves it to 0.
     */
    private int mCurrItem;
    private String mDyLifeCycleKey;
    private String mListenerId;

    /**
     * Static handler that keeps only a weak reference to the view. A pending message does not keep
     * the view alive, and a message that arrives after the view is collected does nothing.
     */
    private static class MarqueeHandler extends Handler {

        private WeakReference<DyMarqueeBaseView> viewRef;

        public MarqueeHandler(DyMarqueeBaseView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DyMarqueeBaseView view = viewRef.get();
            if (view != null) {
                // Shows the next item and then schedules the next message, which keeps the loop
                // going.
                view.showNextView();
                view.setLoopRun();
            }
        }

    }

    public DyMarqueeBaseView(Context context) {
        this(context, null);
    }

    public DyMarqueeBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mListData.clear();
        myHandler = new MarqueeHandler(this);
        //动画效果
        setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dy_translate_in));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dy_translate_out));
    }

    /**
     * 是否运行跑马灯
     *
     * @param isRun
     */
    private void isRunMarquee(boolean isRun) {
        // Any Throwable from starting or stopping is printed and not passed on to the lifecycle
        // callback that called this.
        try {
            if (isRun) {
                setLoopRun();
            } else {
                stopMarqueeView();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void setLoopRun() {
        // With zero or one item nothing is scheduled. Removing the pending message first means
        // repeated starts (attach, resume, visibility hint) still leave only one message waiting.
        if (null != myHandler && mListData.size() > 1) {
            myHandler.removeMessages(SET_QUILITY_FINISHED);
            myHandler.sendEmptyMessageDelayed(SET_QUILITY_FINISHED, LOOP_TIME);
        }
    }

    public void initMarqueeView(@LayoutRes final int layoutid) {
        // ViewSwitcher calls this factory to build its child views and adds them itself, which is
        // why inflate gets a null parent.
        setFactory(() -> LayoutInflater.from(getContext()).inflate(layoutid, null));
    }

    public void initMarqueeView(@LayoutRes final int layoutid, int looptime) {
        this.LOOP_TIME = looptime;
        setFactory(() -> LayoutInflater.from(getContext()).inflate(layoutid, null));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        isRunMarquee(true);
        // Uses the key and id given to startMarqueeView. If the view is attached before that call,
        // both are still null.
        DyLifeCycleUtil.register(mDyLifeCycleKey, new DyLifeCycleData(mListenerId, this));
        LogUtil.e(TAG, "onAttachedToWindow");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the lifecycle registration before cancelling the pending switch.
        DyLifeCycleUtil.removeData(mDyLifeCycleKey, mListenerId);
        isRunMarquee(false);
        LogUtil.e(TAG, "onDetachedFromWindow");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtil.e(TAG, "onHiddenChanged hidden [" + hidden + "]");
        isRunMarquee(!hidden);
    }

    @Override
    public void onPause() {
        LogUtil.e(TAG, "onPause");
        isRunMarquee(false);
    }

    @Override
    public void onResume() {
        LogUtil.e(TAG, "onResume");
        isRunMarquee(true);
    }

    public void setItemDataListener(ItemDataListener<T> itemDataListener) {
        this.mItemDataListener = itemDataListener;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtil.e(TAG, "setUserVisibleHint isVisibleToUser [" + isVisibleToUser + "]");
        isRunMarquee(isVisibleToUser);
    }

    public void showNextView() {
        // Moves forward and wraps to the start. With 3 items, index 2 becomes 0, and -1 becomes 0.
        // The list must not be empty here, because get(0) is then called on it.
        mCurrItem = mCurrItem == mListData.size() - 1 ? 0 : mCurrItem + 1;
        // The hidden next child is filled before showNext, so it already holds the new item when
        // it slides in.
        updateView(mListData.get(mCurrItem), getNextView(), mCurrItem);
        showNext();
    }

    public void startMarqueeView(List<T> listData, String dyLifeCycleKey, String listenerId) {
        this.mDyLifeCycleKey = dyLifeCycleKey;
        this.mListenerId = listenerId;
        mCurrItem = -1;
        // When Util.getCount reports no items, the stored list and the loop are left as they were.
        if (Util.getCount(listData) > 0) {
            mListData.clear();
            mListData.addAll(listData);
            showNextView();
            isRunMarquee(true);
        }
    }

    public void stopMarqueeView() {
        if (null != myHandler) {
            myHandler.removeMessages(SET_QUILITY_FINISHED);
        }
    }

    private ItemDataListener<T> mItemDataListener;

    /**
     * With no listener set, the child view keeps whatever it showed before.
     */
    public void updateView(T data, View childView, int index) {
        if (null != mItemDataListener) {
            mItemDataListener.updateMarqueeView(data, childView, index);
        }
    }

    public interface ItemDataListener<T> {
        void updateMarqueeView(T data, View childView, int index);
    }

}
