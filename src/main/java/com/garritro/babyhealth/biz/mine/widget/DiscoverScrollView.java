/*
 * A scroll view that can stop taking touches and halt its own fling, skips scrolling to focused
 * children, and reports every scroll position change to one OnScrollListener. Turning interception
 * off with setInterceptTouchEvent(false) also stops any running fling through finish.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;
import android.widget.ScrollView;

import com.garritro.lib.ui.view.BaseScrollView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class DiscoverScrollView extends BaseScrollView {

    private boolean mInterceptTouchEvent = true;

    private OnScrollListener mListener;

    public void finish() {
        // Two zero-distance smooth scrolls come first. In ScrollView, a second call made right
        // after another aborts the running scroller instead of animating.
        smoothScrollBy(0, 0);
        smoothScrollBy(0, 0);
        // Stop the running fling of ScrollView through its private fields
        try {
            // Reads framework ScrollView fields by name. If either field is absent or
            // inaccessible, the exception is caught and printed, and only the smooth-scroll calls
            // above take effect.
            Field f = ScrollView.class.getDeclaredField("mScroller");
            f.setAccessible(true);
            OverScroller scroller = (OverScroller) f.get(this);
            Field f2 = ScrollView.class.getDeclaredField("mFlingStrictSpan");
            f2.setAccessible(true);
            Object o = f2.get(this);
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
                // Finishes the fling's strict-mode span and clears the field, but only when the
                // scroller was still running.
                if (o != null) {
                    Method finishMethod = o.getClass().getDeclaredMethod("finish");
                    finishMethod.setAccessible(true);
                    finishMethod.invoke(o);
                    f2.set(this, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DiscoverScrollView(Context context) {
        this(context, null);
    }

    public DiscoverScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public DiscoverScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // 屏蔽父类把获得焦点的子view滚动到可见位置，让滚动条留在原处。
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();
        if (!mInterceptTouchEvent && (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP)) {
            //之前没有下发down事件 只需忽略
            return false;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 是否截获touch事件
     */
    public boolean isInterceptTouchEvent() {
        return mInterceptTouchEvent;
    }

    /**
     * 设置是否截获touch事件
     */
    public void setInterceptTouchEvent(boolean InterceptTouchEvent) {
        this.mInterceptTouchEvent = InterceptTouchEvent;
        if (!InterceptTouchEvent) {
            finish();
        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When interception is off, touches always go on to the children.
        if(!mInterceptTouchEvent){
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(mListener != null) {
            // Passes only the new horizontal and vertical scroll offsets; the old ones are not
            // forwarded.
            mListener.onScrolled(l, t);
        }
    }

    public void setScrollListener(OnScrollListener listener) {
        this.mListener = listener;
    }

    public interface OnScrollListener {
        void onScrolled(int x, int y);
    }

    public interface OnScrollOverMaxDistanceListener{
        void onOverMaxDistance(boolean flag);
    }
}
