/*
 * Shows one story entry from a DyIntroLargeData: an icon, a title and a layout with a two-colour
 * gradient background. The host calls setStatisticsData with the entry's position, list size,
 * extra text and tracking point, and that method then calls setData. The position decides whether
 * the last-item margins apply, and the extra text and point feed the click report. A tap that is
 * not a fast double click opens the data's skip target and then reports the click.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.R;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.group.DyIntroLargeData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 胎教故事
 */
public class DyCardFetalStoryItemView extends BaseLazyLinearlayout implements DyItemViewBase {

    private LinearLayout mItemLayout;

    private DyImageView mFsIconView;

    private DyTextView mFsTitleView;

    /**
     * Index and size come from setStatisticsData and both start at 0, so before that call the
     * last-item check compares 0 with -1 and fails.
     */
    private int mSize;

    private int mIndex;

    /**
     * Copied into the data's extra field on each tap, just before the click is reported.
     */
    private String mExtraContent;

    private DyBaseData.PointData mPointData;

    private DyIntroLargeData mDyIntroLargeData;

    public DyCardFetalStoryItemView(Context context) {
        super(context);
    }

    public DyCardFetalStoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyCardFetalStoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_fetal_story_item_view;
    }

    @Override
    public void initChildView(View divider) {
        mItemLayout = (LinearLayout) divider.findViewById(R.id.item_layout);
        mFsIconView = (DyImageView) divider.findViewById(R.id.fs_icon_view);
        mFsTitleView = (DyTextView) divider.findViewById(R.id.fs_title_view);
        setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Fast repeated taps are dropped here by ButtonClickUtil rather than by a wrapping
            // listener.
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                if (mDyIntroLargeData != null && mDyIntroLargeData.getSkipModel() != null) {
                    ComponentModelUtil.openSkip(mContext, mDyIntroLargeData.getSkipModel());
                    // An empty extra text leaves any extra already on the data untouched.
                    if (!TextUtils.isEmpty(mExtraContent)) {
                        mDyIntroLargeData.setExtra(mExtraContent);
                    }
                    DyHelper.statisticsClick(mContext, 0, mPointData, mDyIntroLargeData);
                }
            }
        });
    }

    @Override
    public void setData(DyBaseData data) {
        // Null hides the item; a non-null object of another type is ignored.
        if (data == null) {
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
        } else {
            if (data instanceof DyIntroLargeData) {
                setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(this, View.VISIBLE);
                mDyIntroLargeData = (DyIntroLargeData) data;
                mFsIconView.setData(mDyIntroLargeData.getImg());
                mFsTitleView.setData(mDyIntroLargeData.getTitle());
                int[] colors = DyHelper.parseBgColors(mDyIntroLargeData.getBg());
                if (colors != null && colors.length == 2) {
                    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                    // A 10-pixel radius, applied only when exactly two colours are parsed.
                    gradientDrawable.setCornerRadius(10);
                    mItemLayout.setBackground(gradientDrawable);
                }
                // Only the last entry gets these margins: with size 3, index 2 matches, and
                // indices 0 and 1 keep their layout params as they were.
                if (mIndex == mSize - 1) {
                    // The four values 15, 10, 12 and 10 dp are converted to pixels for the
                    // display's density before being applied.
                    UIUtil.setLinearLayoutParams(mItemLayout, Util.dpToPixel(mContext, 15), Util.dpToPixel(mContext, 10), Util.dpToPixel(mContext, 12), Util.dpToPixel(mContext, 10));
                }
            }
        }
    }

    @Override
    public void setStatisticsData(int index, int size, String extraContent, DyBaseData.PointData pointData, DyBaseData data) {
        // All values are stored before setData, so the last-item check and later clicks see this
        // position and point.
        mIndex = index;
        mSize = size;
        mPointData = pointData;
        mExtraContent = extraContent;
        setData(data);
    }
}
