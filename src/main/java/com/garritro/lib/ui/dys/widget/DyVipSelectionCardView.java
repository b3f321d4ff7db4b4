/*
 * DyCardView variant whose card layout gets a 15dp top padding and whose two bottom views lose
 * their relative-layout margins.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.UIUtil;

public class DyVipSelectionCardView extends DyCardView {

    public DyVipSelectionCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DyVipSelectionCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyVipSelectionCardView(Context context) {
        super(context);
    }

    /**
     * Runs after super.initChildView so these values are the last ones applied; setPadding also
     * zeroes the left, right and bottom padding.
     */
    @Override
    public void initChildView(View view) {
        super.initChildView(view);
        mCardLayout.setPadding(0, ScreenUtil.dip2px(mContext, 15), 0, 0);
        UIUtil.setRelativeLayoutMargin(mCardBottomView, 0, 0, 0, 0);
        UIUtil.setRelativeLayoutMargin(mCardMarqueeBottomView, 0, 0, 0, 0);
    }
}
