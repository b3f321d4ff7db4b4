/*
 * Card with a title, a "more" link and a content list, filled from DyWelfareData. setData stores
 * the data and its "more" entry, then hands the list and trace to the content layout; the click
 * handler set in initChildView reads both stored fields to open the link and report it. The
 * remaining DyItemViewBase overrides forward to empty DyItemViewDispatch methods.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.R;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyTextData;
import com.garritro.lib.ui.dys.model.group.DyWelfareData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class DyWelfareCardView extends BaseLazyLinearlayout implements DyItemViewBase {

    private DyTextView mScCardTitleView;

    private DyArrowsTextView mScCardMoreView;

    private DyScrollLinearLayoutView mScCardContentLayout;

    /**
     * Assigned only in the same setData branch as mRightMoreData, so whenever mRightMoreData is
     * non-null this is non-null too, which the click handler relies on when it reads the trace.
     */
    private DyWelfareData mDyWelfareData;

    private DyTextData mRightMoreData;

    public DyWelfareCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DyWelfareCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyWelfareCardView(Context context) {
        super(context);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_welfare_view;
    }

    @Override
    public void initChildView(View view) {
        mScCardTitleView = view.findViewById(R.id.sc_card_title_view);
        mScCardMoreView = view.findViewById(R.id.sc_card_more_view);
        mScCardContentLayout = view.findViewById(R.id.sc_card_content_layout);
        // Wrapped in WithoutDoubleClickCheckListener; does nothing until a "more" entry with a
        // skip model has been bound. On click it opens the skip target, then sends position
        // statistics with position 0 and the card's trace.
        mScCardMoreView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            if (mRightMoreData != null && mRightMoreData.getSkipModel() != null) {
                ComponentModelUtil.openSkip(getContext(), mRightMoreData.getSkipModel());
                DyHelper.sendPositionStatistics(mContext, 0, mDyWelfareData.getTrace(), mRightMoreData);
            }
        }));
    }

    /**
     * Null hides the card but keeps the previously stored data; a DyWelfareData shows and fills
     * it; any other type leaves the view and stored fields untouched.
     */
    @Override
    public void setData(DyBaseData baseData) {
        if (baseData == null) {
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
        } else if (baseData instanceof DyWelfareData) {
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this, View.VISIBLE);
            mDyWelfareData = (DyWelfareData) baseData;
            mScCardTitleView.setData(mDyWelfareData.getTitle());
            mRightMoreData = mDyWelfareData.getMore();
            mScCardMoreView.setData(mRightMoreData);
            // Index and count are passed as 0 because the whole list is handed over at once.
            mScCardContentLayout.setStatisticsData(0, 0, mDyWelfareData.getTrace(), mDyWelfareData.getList());
        }
    }

    /**
     * Forwarded to DyItemViewDispatch with no effect, as is every override below.
     */
    @Override
    public void getViewTag(int progressIndex) {
        DyItemViewDispatch.dispatchViewTag(this, progressIndex);
    }

    @Override
    public void setAboveDyData(DyBaseData data) {
        DyItemViewDispatch.dispatchAboveData(this, data);
    }

    @Override
    public void setAttachedFragment(Fragment fragment) {
        DyItemViewDispatch.dispatchAttachedFragment(this, fragment);
    }

    @Override
    public void setData(int index, int count, DyBaseData data) {
        DyItemViewDispatch.dispatchIndexedData(this, index, count, data);
    }

    @Override
    public void setData(boolean isLast, DyBaseData data) {
        DyItemViewDispatch.dispatchFlaggedData(this, isLast, data);
    }

    @Override
    public void setDyLifeCycleKey(String key) {
        DyItemViewDispatch.dispatchLifeCycleKey(this, key);
    }

    @Override
    public void setListView(ViewGroup group) {
        DyItemViewDispatch.dispatchListView(this, group);
    }

    @Override
    public void setStatisticsData(int index, int count, DyBaseData.PointData data, DyBaseData data1) {
        DyItemViewDispatch.dispatchStatisticsData(this, index, count, data, data1);
    }

    @Override
    public void setStatisticsData(int index, int count, String extra, DyBaseData.PointData data, DyBaseData data1) {
        DyItemViewDispatch.dispatchStatisticsKeyData(this, index, count, extra, data, data1);
    }
}
