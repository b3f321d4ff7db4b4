/*
 * Displays a topic entry card with a title, a "more" link and a scrolling row of topic items, each
 * given one of six background drawables in repeating order. setData stores the card data and its
 * more link, then builds a background list as long as the item list. It passes that list, the
 * items and the card trace to the scrolling layout. The more link's click listener, set up in
 * initChildView, uses the link and trace that setData stored.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.R;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyTextData;
import com.garritro.lib.ui.dys.model.group.DyCardPageData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题入口
 */
public class DyCardTopicView extends BaseLazyLinearlayout implements DyItemViewBase {

    private DyTextView mCardTitleView;
    private DyArrowsTextView mCardMoreView;
    private DyScrollLinearLayoutView mCardContentLayout;
    private DyCardPageData mDyCardPageData;
    /**
     * Backgrounds matched one to one with the items, rebuilt by setData.
     */
    private List<Integer> mShowTopicBgList;
    private DyTextData mRightMoreData;
    /**
     * The six drawables, cycled over the items in this order.
     */
    private List<Integer> mTopicBgList = new ArrayList<Integer>() {
        {
            add(R.drawable.dy_topic_item_1);
            add(R.drawable.dy_topic_item_2);
            add(R.drawable.dy_topic_item_3);
            add(R.drawable.dy_topic_item_4);
            add(R.drawable.dy_topic_item_5);
            add(R.drawable.dy_topic_item_6);
        }
    };

    public DyCardTopicView(Context context) {
        super(context);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_card_topic_view;
    }

    @Override
    public void initChildView(View view) {
        mCardTitleView = (DyTextView) view.findViewById(R.id.card_title_view);
        mCardMoreView = (DyArrowsTextView) view.findViewById(R.id.card_more_view);
        mCardContentLayout = (DyScrollLinearLayoutView) view.findViewById(R.id.sc_card_content_layout);
        mCardMoreView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            // Both fields read here are assigned together in setData, so a non-null link means the
            // card data supplying the trace is also present.
            if (mRightMoreData != null && mRightMoreData.getSkipModel() != null) {
                ComponentModelUtil.openSkip(getContext(), mRightMoreData.getSkipModel());
                DyHelper.sendPositionStatistics(mContext, 0, mDyCardPageData.getTrace(), mRightMoreData);
            }
        }));
    }

    @Override
    public void setData(DyBaseData dyBaseData) {
        if (dyBaseData == null) {
            setVisibility(GONE);
            VdsAgent.onSetViewVisibility(this, GONE);
        } else if (dyBaseData instanceof DyCardPageData) {
            setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(this, VISIBLE);
            mDyCardPageData = (DyCardPageData) dyBaseData;
            mCardTitleView.setData(mDyCardPageData.getTitle());
            mRightMoreData = mDyCardPageData.getMore();
            mCardMoreView.setData(mRightMoreData);
            // Clearing first makes the count 0, so the size check below rebuilds the list whenever
            // there is at least one item.
            if (Util.getCount(mShowTopicBgList) > 0) {
                mShowTopicBgList.clear();
            }
            // A missing list or empty data counts as zero items.
            int itemCount = (mDyCardPageData.getList() != null && Util.getCount(mDyCardPageData.getList().getData()) > 0) ? mDyCardPageData.getList().getData().size() : 0;
            if (Util.getCount(mShowTopicBgList) != itemCount) {
                // The list gets full cycles of six, then the first remainder drawables; for
                // example, 14 items give 2 cycles and 2 extra, so item i gets drawable number i %
                // 6 + 1 and the list holds 14 entries.
                int circleCount = itemCount / 6;
                int remainder = itemCount % 6;
                mShowTopicBgList = new ArrayList<>();
                for (int index = 0; index < circleCount; index++) {
                    mShowTopicBgList.addAll(mTopicBgList);
                }
                for (int index = 0; index < remainder; index++) {
                    mShowTopicBgList.add(mTopicBgList.get(index));
                }
            }
            // When items exist, the background list and the item list have equal length.
            mCardContentLayout.setStatisticsData(0, 0, mDyCardPageData.getTrace(), mShowTopicBgList, mDyCardPageData.getList());
        }
    }

    public DyCardTopicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyCardTopicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
