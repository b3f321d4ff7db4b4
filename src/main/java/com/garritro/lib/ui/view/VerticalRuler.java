/*
 * Vertical scroll container that wraps a single RulerView set to vertical, big-endian mode, and
 * maps its scroll position to a ruler value through the ruler's getValue and getOffset. Each
 * changed layout passes the visible height to the ruler, and each scroll reports scrollY and the
 * current value to an optional listener of HorizontalRuler's listener type.
 */
package com.garritro.lib.ui.view;

import com.garritro.lib.ui.view.HorizontalRuler;
import com.garritro.lib.ui.view.BaseScrollView;
import android.content.Context;
import android.util.AttributeSet;

import com.garritro.lib.util.LogUtil;

public class VerticalRuler extends BaseScrollView {
    private static final String TAG = "VerticalRuler";

    private Context context = null;
    private RulerView rulerView = null;
    private HorizontalRuler.OnRulerScrollListener scrollListener = null;

    public VerticalRuler(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public VerticalRuler(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public VerticalRuler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        // The same attrs and style are passed on, so the ruler reads its styled attributes from
        // this view's XML.
        rulerView = new RulerView(this.context, attrs, defStyleAttr);
        rulerView.setIsHorizontal(false);
        rulerView.setIsBigEndian(true);
        addView(rulerView);
        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        LogUtil.i(TAG, "onLayout changed[" + changed + "] b[" + b + "] t[" + t + "]");
        if (changed) {
            // b − t is this view's height, which is the visible length of the vertical ruler; it
            // is only updated when the bounds change.
            rulerView.setShowWidth(b - t);
            rulerView.invalidate();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Fires on every scroll step, including those started by setValue.
            scrollListener.onScrolled(getScrollY(), getValue());
        }
    }

    public void setOnScrollListener(HorizontalRuler.OnRulerScrollListener listener) {
        this.scrollListener = listener;
    }

    public float getValue() {
        // The value comes from scrollY alone, so it follows every scrollTo and fling.
        return rulerView.getValue(getScrollY());
    }

    public void setValue(float value) {
        // The offset from getOffset is cast to int, dropping any fraction, so getValue afterwards
        // can differ slightly from value.
        scrollTo(0, (int) rulerView.getOffset(value));
    }
}
