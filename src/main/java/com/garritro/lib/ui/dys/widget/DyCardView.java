/*
 * Renders a general feed card with a title, an optional "more" link, a list of content items, and
 * optionally a footer item and a marquee below the list. setData fills each part from the card
 * data and hides the footer and marquee when their data is missing. The more link view's callback
 * decides whether the link area is shown. The lifecycle key reaches the marquee only during
 * setData, so it must be set before setData to take effect. The more link's click listener uses
 * the link and trace that setData stored.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.R;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyTextData;
import com.garritro.lib.ui.dys.model.group.DyCardData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class DyCardView extends BaseLazyLinearlayout implements DyItemViewBase {

    protected RelativeLayout mCardLayout;
    private DyTextView mCardTitleView;
    private RelativeLayout mCardMoreLayout;
    private DyArrowsTextView mCardMoreView;
    private DyListView mCardContentLayout;
    protected DyBottomItemView mCardBottomView;
    protected DyMarqueeView mCardMarqueeBottomView;
    protected DyCardData mCardData;
    private DyTextData mRightMoreData;
    private Fragment mFragment;
    private String mDyLifeCycleKey;
    private ViewGroup mViewGroupView;

    public DyCardView(Context context) {
        super(context);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_card_view;
    }

    @Override
    public void initChildView(View view) {
        mCardLayout = (RelativeLayout) view.findViewById(R.id.card_layout_view);
        mCardTitleView = (DyTextView) view.findViewById(R.id.card_title_view);
        mCardMoreLayout = (RelativeLayout) view.findViewById(R.id.card_more_layout);
        mCardMoreView = (DyArrowsTextView) view.findViewById(R.id.card_more_view);
        mCardContentLayout = (DyListView) view.findViewById(R.id.card_content_layout);
        mCardBottomView = (DyBottomItemView) view.findViewById(R.id.card_bottom_view);
        mCardMarqueeBottomView = (DyMarqueeView) view.findViewById(R.id.card_marquee_bottom_view);
        // A tap anywhere on the more layout, not just the arrow text, opens the link; nothing
        // happens when the link or its jump target is missing.
        mCardMoreLayout.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            if (mRightMoreData != null && mRightMoreData.getSkipModel() != null) {
                ComponentModelUtil.openSkip(getContext(), mRightMoreData.getSkipModel());
                // setData assigns mCardData together with mRightMoreData, so its trace is
                // available whenever this runs.
                DyHelper.sendPositionStatistics(mContext, 0, mCardData.getTrace(), mRightMoreData);
            }
        }));
    }

    @Override
    public void setAttachedFragment(Fragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void setData(DyBaseData dyBaseData) {
        if (dyBaseData == null) {
            setVisibility(GONE);
            VdsAgent.onSetViewVisibility(this, GONE);
        } else if (dyBaseData instanceof DyCardData) {
            setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(this, VISIBLE);
            mCardData = (DyCardData) dyBaseData;
            mCardTitleView.setData(mCardData.getTitle());
            mRightMoreData = mCardData.getMore();
            // The more view reports through this callback whether it has anything to show, and the
            // surrounding layout is shown or hidden to match.
            mCardMoreView.setData(mRightMoreData, isShow -> {
                int visibility = isShow ? VISIBLE : GONE;
                mCardMoreLayout.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(mCardMoreLayout, visibility);
            });
            // The content list gets 0 as its first statistics argument, while the footer and
            // marquee below get the item count; for example, 3 list items give them 3.
            mCardContentLayout.setStatisticsData(0, 0, dyBaseData.getTrace(), mCardData.getList());
            // A missing list or empty data counts as zero items.
            int itemCount = (mCardData.getList() != null && Util.getCount(mCardData.getList().getData()) > 0) ? mCardData.getList().getData().size() : 0;
            // The footer and marquee are each set visible or gone on every call, so a reused view
            // does not keep showing a part whose data is now missing.
            if (mCardData.getFoot() != null) {
                mCardBottomView.setStatisticsData(itemCount, 0, dyBaseData.getTrace(), mCardData.getFoot());
                mCardBottomView.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mCardBottomView, VISIBLE);
            } else {
                mCardBottomView.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(mCardBottomView, GONE);
            }
            if (mCardData.getMarquee() != null) {
                // The key is forwarded only here, so setDyLifeCycleKey must be called before
                // setData for the marquee to receive it.
                mCardMarqueeBottomView.setDyLifeCycleKey(mDyLifeCycleKey);
                mCardMarqueeBottomView.setStatisticsData(itemCount, 0, dyBaseData.getTrace(), mCardData.getMarquee());
                mCardMarqueeBottomView.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mCardMarqueeBottomView, VISIBLE);
            } else {
                mCardMarqueeBottomView.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(mCardMarqueeBottomView, GONE);
            }
        }
    }

    @Override
    public void setDyLifeCycleKey(String lifeCycleKey) {
        // Held for the marquee, which receives it on the next setData call that carries marquee
        // data.
        mDyLifeCycleKey = lifeCycleKey;
    }

    @Override
    public void setListView(ViewGroup viewGroup) {
        mViewGroupView = viewGroup;
    }

    public DyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
