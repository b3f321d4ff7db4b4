/*
 * Feed item with a large image and a title above a divider line. Data is bound through
 * setData(boolean, DyBaseData), which also reports an exposure on each bind. setStatisticsData
 * supplies the position and point data that a click sends, along with a click report and the
 * opening of the item's skip model.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.R;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.group.DyIntroLargeData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class DyIntroLargeView extends BaseLazyLinearlayout implements DyItemViewBase {
    private DyTextView mLargeTitleView;
    private DyImageView mLargeImgView;
    private DyIntroLargeData mDyIntroLargeData;
    private View mLargeBottomLine;
    /**
     * Holds the position argument of setStatisticsData, not its index argument. It stays 0 if that
     * method is never called.
     */
    private int mIndex;
    private DyBaseData.PointData mDyStatisticsData;

    @Override
    public int getRootViewIds() {
        return R.layout.dy_large_pic_item;
    }

    @Override
    public void initChildView(View view) {
        mLargeTitleView = (DyTextView)view.findViewById(R.id.large_title_view);
        mLargeImgView = (DyImageView)view.findViewById(R.id.large_img_view);
        mLargeBottomLine = view.findViewById(R.id.large_bottom_line);
        setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            // Nothing is reported or opened until setData has stored DyIntroLargeData with a skip
            // model.
            if (null != mDyIntroLargeData && null != mDyIntroLargeData.getSkipModel()) {
                DyItemClickUtil.reportClick(mContext, mDyIntroLargeData.getId(), mLargeTitleView, mLargeImgView);
                ComponentModelUtil.openSkip(getContext(), mDyIntroLargeData.getSkipModel());

                // Sent after the skip is opened, using the position and point data stored by
                // setStatisticsData.
                DyHelper.sendPositionStatistics(mContext, mIndex, mDyStatisticsData, mDyIntroLargeData);
            }

        }));
    }

    @Override
    public void setData(boolean hideBottomLine, DyBaseData data) {
        if (null == data) {
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
        } else if (data instanceof DyIntroLargeData) {
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this, View.VISIBLE);

            mDyIntroLargeData = (DyIntroLargeData) data;
            mLargeTitleView.setData(mDyIntroLargeData.getTitle());
            mLargeTitleView.setTag(R.style.text_color_c5);
            mLargeImgView.setData(mDyIntroLargeData.getImg());
            // Called on every bind of DyIntroLargeData, so binding the same item again reports it
            // again.
            DyItemClickUtil.reportExposure(mContext, mDyIntroLargeData.getId(), mLargeTitleView, mLargeImgView);
        }

        // Runs even for null or foreign data. INVISIBLE keeps the divider's space, so item height
        // does not change when it is hidden.
        if (hideBottomLine) {
            mLargeBottomLine.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(mLargeBottomLine, View.INVISIBLE);
        } else {
            mLargeBottomLine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLargeBottomLine, View.VISIBLE);
        }
    }

    // data is bound through setData(boolean, DyBaseData)
    @Override
    public void setData(DyBaseData data) {}

    @Override
    public void setStatisticsData(int position, int index, DyBaseData.PointData pointData, DyBaseData data) {
        // Only position and point data are kept; index and data are ignored.
        this.mIndex = position;
        this.mDyStatisticsData = pointData;
    }

    public DyIntroLargeView(Context context) {
        super(context);
    }

    public DyIntroLargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyIntroLargeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
