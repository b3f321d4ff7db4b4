/*
 * List adapter that puts an empty-state row in front of the item list. While it holds no items and
 * the empty tip is enabled, it reports one row of view type 0 and renders either the shared
 * TipView or a one-pixel-high EmptyView. Otherwise rows come from the subclass's getContentView,
 * with content view types numbered from 1 and one extra type reserved for the placeholder.
 */
package com.garritro.lib.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.garritro.babyhealth.biz.coupon.EmptyListener;
import com.garritro.lib.ui.view.BaseView;
import com.garritro.lib.ui.view.TipView;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.UIUtil;

public abstract class BaseRefreshAdapter<T> extends BaseCustomAdapter<T> {
    private EmptyListener emptyListener;
    private TipView tipView = null;
    private EmptyView emptyView = null;
    private boolean emptyTipEnabled = true;
    private boolean emptyViewShown = false;
    private int tipHeight = 0;

    public BaseRefreshAdapter(Context context) {
        super(context);
        tipView = new TipView(context);
        emptyView = new EmptyView(context);
    }

    public EmptyListener getEmptyListener() {
        return emptyListener;
    }

    public TipView getTipView() {
        return tipView;
    }

    /**
     * Uses the padded count, so with no items and the tip enabled, position 0 counts as last.
     */
    protected boolean isLastPosition(int position) {
        return (position == this.getCount() - 1);
    }

    /**
     * Bypasses the placeholder row and reads the real item count.
     */
    public boolean isItemsEmpty() {
        return super.getCount() == 0;
    }

    public boolean isEmptyViewShown() {
        return emptyViewShown;
    }

    public void setEmptyListener(EmptyListener l) {
        emptyListener = l;
    }

    // 无内容时是否以空白View代替提示View，默认否
    public void setEmptyViewShown(boolean emptyViewShown) {
        this.emptyViewShown = emptyViewShown;
    }

    /**
     * Kept for the layout posted in getView and also passed to the TipView itself.
     */
    public void setTipHeight(int height) {
        tipHeight = height;
        tipView.setTipViewHeight(height);
    }

    public void setEmptyTipEnabled(boolean emptyTipEnabled) {
        this.emptyTipEnabled = emptyTipEnabled;
    }

    public abstract View getContentView(int position, View convertView, ViewGroup parent);

    /**
     * Content types must lie in 1..getContentViewTypeCount(), since 0 is the placeholder and
     * getViewTypeCount adds one slot for it.
     */
    public int getContentItemViewType(int position) {
        return 1;
    }

    public int getContentViewTypeCount() {
        return 1;
    }

    /**
     * 内容为空时返回1，用于显示提示View
     * @see android.widget.BaseAdapter#getCount()
     */
    @Override
    public int getCount() {
        if (emptyTipEnabled) {
            int count = super.getCount();
            return (count == 0) ? 1 : count;
        } else {
            return super.getCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (emptyTipEnabled) {
            if (super.getCount() == 0) {
                return 0;
            } else {
                return getContentItemViewType(position);
            }
        }
        return getContentItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) { // 0表示没内容，显示提示View
            // The same EmptyView instance is returned for every placeholder call, and convertView
            // is ignored.
            if (emptyViewShown) {
                convertView = emptyView;
            } else {
                // A recycled type-0 view is reused as it is; only a fresh row gets the TipView and
                // its sizing.
                if (convertView == null) {
                    convertView = tipView;
                    if (tipHeight > 0) {
                        // Posted so the layout params are set after getView returns, sizing the
                        // tip to full screen width and tipHeight tall.
                        convertView.post(new Runnable() {
                            @Override
                            public void run() {
                                UIUtil.setAbsListViewParams(tipView,
                                        ScreenUtil.getScreenWidth(context), tipHeight);
                            }
                        });
                    }
                }
            }
        } else { // 1表示有内容，显示ContentView
            convertView = getContentView(position, convertView, parent);
        }

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return getContentViewTypeCount() + 1;
    }

    private class EmptyView extends BaseView {

        public EmptyView(Context context) {
            super(context);
        }

        public EmptyView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Forces a measured height of one pixel, so the placeholder takes almost no space.
            setMeasuredDimension(widthMeasureSpec, 1);
        }
    }

}
