/*
 * A HorizontalScrollView, despite its name, that forwards every scroll position change to one
 * optional listener through onScrollChanged2.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class ScrollLinearLayoutManager extends HorizontalScrollView {

    private OnScrollChangeListener mOnScrollChangeListener;

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public ScrollLinearLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, then the listener gets the new and old scroll offsets in
        // pixels.
        super.onScrollChanged(l, t, oldl, oldt);
        if(null != mOnScrollChangeListener){
            mOnScrollChangeListener.onScrollChanged2(l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangeListener(OnScrollChangeListener OnScrollChangeListener) {
        // Replaces any earlier listener; null stops forwarding.
        this.mOnScrollChangeListener = OnScrollChangeListener;
    }

    public interface OnScrollChangeListener {
        void onScrollChanged2(int l, int t, int oldl, int oldt);
    }
}
