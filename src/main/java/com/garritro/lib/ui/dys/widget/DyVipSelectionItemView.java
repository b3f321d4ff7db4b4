/*
 * DySmallPicItemView variant with its own layout, which hides the small bottom line and picks the
 * item background by whether the item is the last one.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class DyVipSelectionItemView extends DySmallPicItemView {

    private LinearLayout mItemLayoutView;

    public DyVipSelectionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DyVipSelectionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyVipSelectionItemView(Context context) {
        super(context);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_selection_item_view;
    }

    @Override
    public void initChildView(View view) {
        super.initChildView(view);
        mItemLayoutView = view.findViewById(R.id.item_layout_view);
    }

    /**
     * super.setData runs first and this then overrides its styling: the bottom line is hidden on
     * every call, the last item gets dy_vip_selection_item_b_bg and every other item
     * dy_vip_selection_item_y_bg. mItemLayoutView must already have been found by initChildView.
     */
    @Override
    public void setData(boolean isLastItem, DyBaseData data) {
        super.setData(isLastItem, data);
        mSmallBottomLine.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mSmallBottomLine, View.GONE);
        mItemLayoutView.setBackgroundResource(isLastItem ? R.drawable.dy_vip_selection_item_b_bg : R.drawable.dy_vip_selection_item_y_bg);
    }
}
