/*
 * A horizontal scroll container holding one RulerView as wide as the screen, with the value cursor
 * at the screen's centre. That view converts between scroll offset and ruler value in both
 * directions. Each scroll reports the scroll X and the value under the cursor to an optional
 * listener, and setValue scrolls to the offset for a given value.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.garritro.lib.util.ScreenUtil;

public class HorizontalRuler extends BaseHorizontalScrollView {

    private Context context = null;
    private RulerView rulerView = null;
    private int screenWidth = 0;
    private OnRulerScrollListener scrollListener = null;

    public interface OnRulerScrollListener {
        void onScrolled(int scrollX, float value);
    }

    public HorizontalRuler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initRuler(context, attrs, defStyle);
    }

    public HorizontalRuler(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRuler(context, attrs, 0);
    }

    public HorizontalRuler(Context context) {
        super(context);
        initRuler(context, null, 0);
    }

    private void initRuler(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        screenWidth = ScreenUtil.getScreenWidth(this.context);
        // getTag() is read during construction, so the RulerView gets whatever tag the view holds
        // at this point.
        rulerView = new RulerView(context, attrs, defStyle, (String) getTag());
        rulerView.setValueCursor(screenWidth / 2);
        rulerView.setShowWidth(screenWidth);
        addView(rulerView);
        // 关闭滚动条
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // getValue reads getScrollX(), which here equals l.
            scrollListener.onScrolled(getScrollX(), getValue());
        }
    }

    public void setOnScrollListener(OnRulerScrollListener listener) {
        scrollListener = listener;
    }

    public float getValue() {
        return rulerView.getValue(getScrollX());
    }

    public void setValue(float value) {
        // The int cast truncates fractional offsets; if the position changes, onScrollChanged
        // fires and notifies the listener.
        scrollTo((int) rulerView.getOffset(value), 0);
    }
}
