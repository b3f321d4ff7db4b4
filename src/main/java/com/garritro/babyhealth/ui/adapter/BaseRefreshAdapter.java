/*
 * A list adapter base that keeps view type 0 for a placeholder row and sends all other rows to the
 * subclass's getContentView. When emptyEnabled is set and there is no data, the adapter still
 * reports one row. That row shows the 1-pixel EmptyView if showEmptyView is set, and otherwise the
 * shared TipView, sized from tipViewHeight. Subclasses add their own row types through
 * getCustomViewTypeCount and getCustomItemViewType, and must number them from 1.
 */
package com.garritro.babyhealth.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.garritro.babyhealth.biz.coupon.CouponSelection;
import com.garritro.babyhealth.ui.view.BaseView;
import com.garritro.babyhealth.ui.view.TipView;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.UIUtil;

public abstract class BaseRefreshAdapter<T> extends BaseListAdapter<T> {

    /**
     * The placeholder views are created once in the constructor and reused for every type-0 row.
     */
    private TipView tipView = null;

    private EmptyView emptyView = null;

    private boolean emptyEnabled = true;

    private boolean showEmptyView = false;

    private int tipViewHeight = 0;

    /**
     * The coupon selection is only stored and returned here.
     */
    private CouponSelection coupon;

    public CouponSelection getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponSelection coupon) {
        this.coupon = coupon;
    }

    public BaseRefreshAdapter(Context context) {
        super(context);

        tipView = new TipView(this.context);
        emptyView = new EmptyView(this.context);
    }

    public boolean isDataEmpty() {
        // Uses the real item count from the superclass, not the padded count that getCount
        // reports.
        return super.getCount() == 0;
    }

    @Override
    public int getViewTypeCount() {
        // One reserved type 0 plus the custom types, so the default total is 2.
        return 1 + getCustomViewTypeCount();
    }

    @Override
    public int getCount() {
        if (emptyEnabled) {
            int superCount = super.getCount();
            // For example, 0 items report 1 placeholder row, and 5 items report 5 rows.
            return superCount == 0 ? 1 : superCount;
        } else {
            return super.getCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (emptyEnabled) {
            // Type 0 is used only when the real list is empty. A custom type that returns 0 would
            // also be drawn as the placeholder.
            return super.getCount() == 0 ? 0 : getCustomItemViewType(position);
        } else {
            return getCustomItemViewType(position);
        }
    }

    public void setTipViewHeight(int height) {
        tipViewHeight = height;
        // The height is stored for getView and also handed to the TipView.
        tipView.setTipViewHeight(tipViewHeight);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (getItemViewType(position) == 0) {
            // showEmptyView is checked first, and EmptyView is returned whatever convertView
            // holds.
            if (showEmptyView) {
                convertView = emptyView;
            } else {
                // The TipView is used only when there is no view to recycle. A recycled type-0
                // view is returned unchanged.
                if (convertView == null) {
                    convertView = tipView;

                    if (tipViewHeight > 0) {
                        // The size is applied later through post, using the full screen width and
                        // tipViewHeight.
                        tipView.post(new Runnable() {

                            @Override
                            public void run() {

                                UIUtil.setAbsListViewParams(tipView, ScreenUtil.getScreenWidth(context), tipViewHeight);
                            }
                        });
                    }
                }
            }
        } else {
            convertView = getContentView(position, convertView, parent);
        }
        return convertView;
    }

    public TipView getTipView() {
        return tipView;
    }

    public void setEmptyEnabled(boolean enabled) {
        this.emptyEnabled = enabled;
    }

    public boolean isShowEmptyView() {
        return showEmptyView;
    }

    public void setShowEmptyView(boolean showEmptyView) {
        this.showEmptyView = showEmptyView;
    }

    /**
     * By default there is one custom type, and every row reports type 1.
     */
    public int getCustomViewTypeCount() {
        return 1;
    }

    public int getCustomItemViewType(int position) {
        return 1;
    }

    public abstract View getContentView(int position, View convertView, ViewGroup parent);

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
            // The height is forced to 1 pixel, so the empty row takes almost no space.
            setMeasuredDimension(widthMeasureSpec, 1);
        }
    }
}
