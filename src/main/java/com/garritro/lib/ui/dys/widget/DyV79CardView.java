/*
 * Binds a card made of a title, a more link, an item list and a footer button through data
 * binding. setData resets the truncation state, binds the title and the more link, shows the
 * footer only while the card is folded, and sets the top margin from the type given earlier to
 * setAboveDyData. When the footer allows expanding and the card is folded, only the first
 * expendLimit items go to the list. A footer click then rebinds the full list, marks the shared
 * card model as unfolded and hides the footer. A footer without expand opens its skip model
 * instead.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.R;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.databinding.DyV79CardViewBinding;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyListData;
import com.garritro.lib.ui.dys.model.base.DyTextData;
import com.garritro.lib.ui.dys.model.group.DyV79CardData;
import com.garritro.lib.ui.dys.model.group.DyV79FootData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

/**
 * 关于卡片统一的视图
 */
public class DyV79CardView extends BaseLazyLinearlayout<DyV79CardViewBinding> implements DyItemViewBase {
    /**
     * 最外层间距
     */
    private LinearLayout.LayoutParams mLayoutParams;

    /**
     * 标题
     */
    private DyTextView mDyTitleView;
    /**
     * 更多按钮
     */
    private DyArrowsTextView mDyMoreView;

    /**
     * 右侧更多跳转
     */
    private DyTextData mRightMoreData;

    /**
     * 内容列表
     */
    private DyListView mDyContentLayoutView;

    /**
     * The full item list from the card. It is shown when no truncation applies, and it is bound
     * again after expanding.
     */
    private DyListData mAllListData;

    /**
     * 底部按钮
     */
    private DyV79FootView mDyFootView;

    /**
     * 底部数据实体
     */
    private DyV79FootData mDyBottomButtonData;

    /**
     * Holds the first mInterceptingSize items. It is reset to null on each setData, so a card that
     * needs no truncation shows the full list.
     */
    private DyListData mSubListData;


    /**
     * Copied from the footer's isExtend on each bind. It decides whether a footer click expands
     * the list in place or opens the skip model.
     */
    private boolean isExtendAction;

    /**
     * 显示大小
     */
    private int mInterceptingSize = 3;

    /**
     * 上一级数据的类型
     */
    private String mAboveType;


    /**
     * Trace from the card model, used again when the list is rebound on expand.
     */
    private DyBaseData.PointData mPointData;

    /**
     * 卡片大数据实体
     */
    private DyV79CardData mCardData;

    public DyV79CardView(Context context) {
        super(context);
    }

    public DyV79CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyV79CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_v79_card_view;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public void initChildView(View rootView) {
        // A single LayoutParams instance is reused. setData changes only its margins and applies
        // it again to cardLayoutView.
        mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        mDyTitleView = dataBinding.cardTitleView;
        mDyMoreView = dataBinding.cardMoreView;
        mDyContentLayoutView = dataBinding.cardContentLayout;
        mDyFootView = dataBinding.cardBottomView;

        // 更多按钮
        mDyMoreView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            // mRightMoreData is assigned only in setData, right after mCardData, so a non-null
            // value means mCardData is set as well.
            if (mRightMoreData != null) {
                if (mRightMoreData.getSkipModel() != null) {
                    ComponentModelUtil.openSkip(getContext(), mRightMoreData.getSkipModel());
                    DyHelper.sendPositionStatistics(mContext, 0, mCardData.getTrace(), mRightMoreData);
                }
            }
        }));

        // 扩展按钮
        mDyFootView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            if (mDyBottomButtonData != null) {
                // 是否拓展显示
                if (isExtendAction) {
                    // Setting unfold on the shared card model makes later binds of the same model
                    // skip truncation and keep the footer hidden.
                    isExtendView();
                    // 扩展完毕之后，修改UI状态
                    mCardData.setUnfold(true);
                    mDyFootView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mDyFootView, View.GONE);
                } else {
                    if (mDyBottomButtonData.getSkipModel() != null) {
                        ComponentModelUtil.openSkip(getContext(), mDyBottomButtonData.getSkipModel());
                        // 底部按钮跳转
                        DyHelper.sendPositionStatistics(mContext, 0, mCardData.getTrace(), mDyBottomButtonData);
                    }
                }
            }
        }));
    }

    /**
     * 拓展显示视图
     */
    private void isExtendView() {
        if (mDyContentLayoutView != null) {
            // Logs the expand event, then replaces the truncated list with mAllListData using the
            // same index, count and trace as setData.
            StatisticsUtil.onEvent(mContext, EventContants.getDyCardEventId(), "每日知识展开");
            mDyContentLayoutView.setStatisticsData(0, 0, mPointData, mAllListData);
        }
    }


    @Override
    public void setAboveDyData(DyBaseData aboveDyData) {
        // Reset on every call, so a null or typeless neighbour clears the type stored before.
        mAboveType = "";
        if (aboveDyData != null) {
            if (Util.isNotEmpty(aboveDyData.getType())) {
                mAboveType = aboveDyData.getType();
            }
        }
    }


    @Override
    public void setData(DyBaseData data) {
        // Defaults for a card with no footer: no expanding, a limit of 3, and the full list.
        mSubListData = null;
        isExtendAction = false;
        mInterceptingSize = 3;
        if (data == null) {
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
        } else if (data instanceof DyV79CardData) {
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this, View.VISIBLE);
            mCardData = (DyV79CardData) data;
            // 设置标题
            mDyTitleView.setData(mCardData.getTitle());
            // The callback shows or hides the whole cardMoreLayout from the isShow flag it
            // receives, not just the more text.
            mDyMoreView.setData(mRightMoreData = mCardData.getMore(), isShow -> {
                int visibility = isShow ? VISIBLE : GONE;
                dataBinding.cardMoreLayout.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(dataBinding.cardMoreLayout, visibility);
            });

            mDyBottomButtonData = mCardData.getFoot();

            // 设置底部的显示与隐藏
            // 当展开动作的时候，底部一直处于显示状态,并且展开动作触发后，则一直处于隐藏状态
            if (mCardData.getFoot() != null && !mCardData.isUnfold()) {
                mDyFootView.setStatisticsData(0, 0, data.getTrace(), mDyBottomButtonData);
                mDyFootView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mDyFootView, View.VISIBLE);
            } else {
                mDyFootView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mDyFootView, View.GONE);
            }

            // 底部按钮决定是否展开以及默认展示条数
            if (mDyBottomButtonData != null) {
                // The footer replaces the defaults. For example, a limit of 2 with five items
                // makes only items 0 and 1 visible.
                isExtendAction = mDyBottomButtonData.isExtend();
                // 默认展示条数
                mInterceptingSize = mDyBottomButtonData.getExpendLimit();
            }
            mPointData = data.getTrace();
            // 全部列表数据
            mAllListData = mCardData.getList();

            // Every branch gives a 10 dp top margin except when the card sits below
            // EduAggragationCardView, where it gets none.
            if (mLayoutParams != null) {
                if (Util.isNotEmpty(mAboveType)) {
                    if (TextUtils.equals(mAboveType, "BabyView")) {
                        mLayoutParams.setMargins(0, Util.dpToPixel(mContext, 10), 0, 0);
                    } else if (TextUtils.equals(mAboveType, "EduAggragationCardView")) {
                        mLayoutParams.setMargins(0, 0, 0, 0);
                    } else if (TextUtils.equals(mAboveType, "LiveView")) {
                        mLayoutParams.setMargins(0, Util.dpToPixel(mContext, 10), 0, 0);
                    } else {
                        mLayoutParams.setMargins(0, Util.dpToPixel(mContext, 10), 0, 0);
                    }
                } else {
                    mLayoutParams.setMargins(0, Util.dpToPixel(mContext, 10), 0, 0);
                }
                dataBinding.cardLayoutView.setLayoutParams(mLayoutParams);
            }

            // Truncates only when expanding is enabled, the card is still folded and the list is
            // longer than the limit. With three items and a limit of 3, mSubListData stays null
            // and all items show.
            if (isExtendAction && !mCardData.isUnfold()) {
                List<DyBaseData> listData = mAllListData.getData();
                if (Util.getCount(listData) > mInterceptingSize) {
                    // subList is a view backed by the model's list, not a copy. A limit of 0 gives
                    // an empty view, so the full list is shown.
                    List<DyBaseData> showList = listData.subList(0, mInterceptingSize);
                    if (Util.getCount(showList) > 0) {
                        mSubListData = new DyListData();
                        mSubListData.setData(showList);
                    }
                }
            }

            // 设置列表数据
            mDyContentLayoutView.setStatisticsData(0, 0, mPointData, mSubListData == null ? mAllListData : mSubListData);
        }
    }


}
