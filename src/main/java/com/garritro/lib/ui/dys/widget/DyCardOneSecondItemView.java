/*
 * Shows one image that spans the screen width minus a gap dimension, keeps a 345:140 ratio, and
 * opens the image's skip target when clicked. setStatisticsData stores the point data and extra
 * text, then calls setData, so the click handler reads values from the latest bind. A click also
 * copies the extra text into the data and sends a position statistic.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.R;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.group.DyIntroLargeData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class DyCardOneSecondItemView extends BaseLazyLinearlayout implements DyItemViewBase {
    private DyImageView mOneSecondImageView;
    private int mIndex;
    private DyBaseData.PointData mPointData;
    private String mExtraContent;
    private DyIntroLargeData mDyIntroLargeData;
    private int mImageViewW, mImageViewH;
    // Design size of the image, used to keep its aspect ratio
    private static final int IMAGE_WIDTH = 345;
    private static final int IMAGE_HEIGHT = 140;

    public DyCardOneSecondItemView(Context context) {
        super(context);
    }

    public DyCardOneSecondItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyCardOneSecondItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_one_second_item_view;
    }

    @Override
    public void initChildView(View view) {
        // Worked sizing: with a 1080px screen and a 30px gap, the width is 1050 and the height is
        // 140 * 1050 / 345 ≈ 426.09, truncated to 426.
        mImageViewW = getResources().getDisplayMetrics().widthPixels - (int) (getResources().getDimension(R.dimen.dy_one_second_image_gap));
        // Multiplying by 1.0f makes the ratio math use floats; the cast then drops the fraction.
        mImageViewH = (int) (IMAGE_HEIGHT * 1.0f * mImageViewW / IMAGE_WIDTH);
        mOneSecondImageView = (DyImageView) view.findViewById(R.id.one_second_image_view);
        UIUtil.setLinearLayoutParams(mOneSecondImageView,mImageViewW,mImageViewH);
        mOneSecondImageView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            // A click before any intro data is bound, or on data without a skip model, does
            // nothing.
            if (null != mDyIntroLargeData && null != mDyIntroLargeData.getSkipModel()) {
                // The fixed label passed here is the "from" value that goes with the skip.
                ComponentModelUtil.openSkipWithFrom(getContext(), mDyIntroLargeData.getSkipModel(), "\u9996\u9875feed");
                // The extra text is written into the data before the statistic is sent, so the
                // statistic carries it; empty or null text leaves the data's own extra untouched.
                if (!TextUtils.isEmpty(mExtraContent)) {
                    mDyIntroLargeData.setExtra(mExtraContent);
                }
                // Index 0 is sent as the position, not the stored mIndex.
                DyHelper.sendPositionStatistics(mContext,0,mPointData,mDyIntroLargeData);
            }
        }));
    }

    @Override
    public void setData(DyBaseData data) {
        // Null hides the item; data of any type other than intro data is ignored and leaves the
        // view unchanged.
        if (null == data) {
            setVisibility(GONE);
            VdsAgent.onSetViewVisibility(this, GONE);
        } else if (data instanceof DyIntroLargeData) {
            setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(this, VISIBLE);
            mDyIntroLargeData = (DyIntroLargeData)data;
            mOneSecondImageView.setData(mDyIntroLargeData.getImg());
        }
    }

    @Override
    public void setStatisticsData(int position, int blockPosition, String extraContent, DyBaseData.PointData pointData, DyBaseData dyData) {
        // All three fields are set before setData runs.
        mIndex = position;
        mPointData = pointData;
        mExtraContent = extraContent;
        setData(dyData);
    }

}
