/*
 * Reports the vertical scroll offset to a listener during touches. After the finger lifts, it
 * keeps reporting until the offset stops changing, which covers flings. onTouchEvent sends each
 * value and, on ACTION_UP, starts a handler loop that polls getScrollY every 5 ms.
 */
package com.garritro.babyhealth.biz.evaluation.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的 ScrollView
 */
public class EvaluationScrollView extends ScrollView {

    private int lastScrollY;

    private ScrollListener scrollListener;

    /**
     * Each message compares the current offset with the last one. A change stores the new offset
     * and schedules another check 5 ms later, while an equal value ends the loop. For example,
     * reads of 470, 480 and 480 notify the listener three times and stop after the third.
     */
    private Handler scrollHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            int scrollY = EvaluationScrollView.this.getScrollY();

            if (lastScrollY != scrollY) {

                lastScrollY = scrollY;

                scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(),
                        5);
            }

            if (scrollListener != null) {
                scrollListener
                        .onScrolled(scrollY);
            }
        }
    };

    public EvaluationScrollView(Context context) {
        this(context, null);
    }

    public EvaluationScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvaluationScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (scrollListener != null) {
            // lastScrollY is refreshed here only while a listener is set, and the polling loop
            // compares against that stored value.
            lastScrollY = this.getScrollY();
            scrollListener.onScrolled(lastScrollY);
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), 5);
        }

        return super.onTouchEvent(event);
    }

    public interface ScrollListener {

        void onScrolled(int currentY);

    }

}
