/*
 * Shows one article entry with a background, a title that can carry the dy_hot_bg drawable, and
 * read and coup counts. setStatisticsData stores the position and the trace data, sets a margin
 * that depends on the position, and then binds the model through setData. A click opens the
 * model's skip target and sends position statistics using the stored index and trace. setData
 * prefixes the model's title with blank placeholder text, changing the shared model itself.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.R;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.group.DyCoupData;
import com.garritro.lib.ui.dys.model.group.DyTopicItemData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 知识电视台 文章大列表
 */
public class DyTopicItemView extends BaseLazyLinearlayout implements DyItemViewBase {

    private TextView mLookCount;
    private TextView mCoupCount;
    private DyTextEndEndTagView mTitleView;
    private RelativeLayout mItemTopicLayout;
    private DyTopicItemData mDyTopicItemData;
    /**
     * 占位文案
     */
    private String mPlaceholder = "     ";


    /**
     * 当前位置，首次存在间距问题
     */
    private int mIndex;
    /**
     * Trace data stored by setStatisticsData and sent along with the click statistics.
     */
    private DyBaseData.PointData mDyStatisticsData;


    public DyTopicItemView(Context context) {
        super(context);
    }

    public DyTopicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyTopicItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_topic_item_view;
    }

    @Override
    public void initChildView(View rootView) {
        // setData uses these views without null checks, so these lookups must run before any bind.
        mItemTopicLayout = (RelativeLayout) rootView.findViewById(R.id.item_topic_layout);
        mTitleView = (DyTextEndEndTagView) rootView.findViewById(R.id.dy_link_title_view);
        mLookCount = (TextView) rootView.findViewById(R.id.look_count);
        mCoupCount = (TextView) rootView.findViewById(R.id.coup_count);

        // A click before any model is bound, or on a model with no skip model, does nothing and
        // sends no statistics.
        setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            if (mDyTopicItemData != null) {
                if (mDyTopicItemData.getSkipModel() != null) {
                    ComponentModelUtil.openSkip(getContext(), mDyTopicItemData.getSkipModel());
                    DyHelper.sendPositionStatistics(mContext, mIndex, mDyStatisticsData, mDyTopicItemData);
                }
            }
        }));
    }


    @Override
    public void setData(DyBaseData baseData) {
        if (baseData == null) {
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
        } else if (baseData instanceof DyTopicItemData) {
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this, View.VISIBLE);
            mDyTopicItemData = (DyTopicItemData) baseData;
            int drawable = mDyTopicItemData.getExtraBgDrawable();
            // An extra background id that is not positive falls back to dy_topic_item_1.
            mItemTopicLayout.setBackgroundResource(drawable > 0 ? mDyTopicItemData.getExtraBgDrawable() : R.drawable.dy_topic_item_1);
            // Adds five leading spaces to the model's own title. The contains check stops a second
            // bind of the same model from adding five more each time.
            if (mDyTopicItemData.getTitle() != null && mDyTopicItemData.getTitle().getText() != null
                    && !mDyTopicItemData.getTitle().getText().contains(mPlaceholder)) {
                String text = mPlaceholder + mDyTopicItemData.getTitle().getText();
                mDyTopicItemData.getTitle().setText(text);
            }
            // The hot flag is passed as isShowEndTag, with isLocalSource true and null image data,
            // so dy_hot_bg is added only when getHot() is true. The values 4 and 126 dp are the
            // size and width passed on to TextImageSpanUtil.
            mTitleView.setData(mDyTopicItemData.getHot(), true, 4, Util.dpToPixel(mContext, 126), R.drawable.dy_hot_bg, mDyTopicItemData.getTitle(), null);
            DyCoupData.CountData readBean = mDyTopicItemData.getRead();
            DyCoupData.CountData coupBean = mDyTopicItemData.getCoup();
            // Missing count data clears the text, so a view that is bound again does not keep the
            // previous item's count.
            if (readBean != null) {
                mLookCount.setText(readBean.getName() + " " + readBean.getCount());
            } else {
                mLookCount.setText("");
            }
            if (coupBean != null) {
                mCoupCount.setText(coupBean.getName() + " " + coupBean.getCount());
            } else {
                mCoupCount.setText("");
            }
        }
    }


    @Override
    public void setStatisticsData(int index, int count, DyBaseData.PointData trace, DyBaseData itemData) {
        this.mIndex = index;
        this.mDyStatisticsData = trace;
        // The first margin argument is 15 dp for index 0 and 10 dp otherwise. It is applied before
        // setData, so it takes effect even when the model is null.
        UIUtil.setLinearLayoutParams(mItemTopicLayout, Util.dpToPixel(mContext, index == 0 ? 15 : 10), 0, 0, 0);
        setData(itemData);
    }
}
