/*
 * Shows a recommendation tag, an icon and a reason text, over a solid background whose color comes
 * from the item's bg value. Only DyCoupRecommendData is drawn; null hides the view.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.group.DyCoupRecommendData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class DyLeftTagView extends BaseLazyLinearlayout implements DyItemViewBase {

    private DyTextView mTitleView;
    private DyImageView mImageView;

    public DyLeftTagView(Context context) {
        super(context);
    }

    public DyLeftTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyLeftTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_left_tag_view;
    }

    @Override
    public void initChildView(View view) {
        mImageView = (DyImageView) view.findViewById(R.id.image_view);
        mTitleView = (DyTextView) view.findViewById(R.id.title_view);
    }

    @Override
    public void setData(DyBaseData data) {
        if (null == data) {
            setVisibility(GONE);
            VdsAgent.onSetViewVisibility(this, GONE);
        } else {
            // Other data types leave the view as the previous bind left it.
            if (data instanceof DyCoupRecommendData) {
                setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(this, VISIBLE);
                DyCoupRecommendData recommendData = (DyCoupRecommendData) data;
                mImageView.setData(recommendData.getIco());
                mTitleView.setData(recommendData.getReason());
                // DyHelper turns the item's bg string into the color int used for the fill.
                int cor = DyHelper.parseBgColorWithAlpha(recommendData.getBg());
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(cor);
                // Radii come as x/y pairs for top-left, top-right, bottom-right and bottom-left.
                // That gives a 20px top-left, a 30px bottom-right and square corners otherwise, in
                // raw pixels, so the visible rounding changes with screen density.
                gradientDrawable.setCornerRadii(new float[]{20, 20, 0, 0, 30, 30, 0, 0});
                // Each bind builds a new drawable, which replaces the previous background.
                setBackgroundDrawable(gradientDrawable);
            }
        }
    }
}
