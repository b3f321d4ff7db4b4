/*
 * A single item in a scroll list that binds a DyWelfareItemData into an image, a text and a button
 * inflated from dy_scroll_item_view. The parent calls setStatisticsData, which stores the index
 * and point data before setData fills the children. A button click opens the bound item's skip
 * model and then reports position statistics with those stored values.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.R;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.group.DyWelfareItemData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 滚动列表中的单项 View
 */
public class DyScrollItemView extends BaseLazyLinearlayout implements DyItemViewBase {
    /**
     * Set by setStatisticsData and read only by the button click handler.
     */
    private int mIndex;
    private DyBaseData.PointData mPointData;
    private DyRoundCornerImageView mScImageView;
    private DyTextView mScContentView;
    private DyButton mScBtnView;
    /**
     * The last item bound by setData. The click handler reads it at click time, so it always
     * reflects the latest binding.
     */
    private DyWelfareItemData mDyWelfareItemData;

    public DyScrollItemView(Context context) {
        super(context);
    }

    public DyScrollItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyScrollItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_scroll_item_view;
    }

    @Override
    public void initChildView(View root) {
        mScImageView = root.findViewById(R.id.sc_image_view);
        mScContentView = root.findViewById(R.id.sc_content_view);
        mScBtnView = root.findViewById(R.id.sc_btn_view);
        // If no item is bound or it has no skip model, the click returns early and no statistics
        // are sent.
        mScBtnView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            if (mDyWelfareItemData == null || mDyWelfareItemData.getSkipModel() == null)
                return;
            ComponentModelUtil.openSkip(mContext, mDyWelfareItemData.getSkipModel());
            // Statistics are sent after navigation has been opened, using the index and point data
            // stored at bind time.
            DyHelper.sendPositionStatistics(mContext, mIndex, mPointData, mDyWelfareItemData);
        }));
    }

    @Override
    public void setData(DyBaseData data) {
        // Each visibility change is also reported to VdsAgent. Data of other types leaves the
        // visibility and the bound item unchanged.
        if (data == null) {
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
        } else if (data instanceof DyWelfareItemData) {
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this, View.VISIBLE);
            mDyWelfareItemData = (DyWelfareItemData) data;
            mScImageView.setData(mDyWelfareItemData.getImg());
            mScContentView.setData(mDyWelfareItemData.getTitle());
            // The false flag is passed through to the button's own setData.
            mScBtnView.setData(mDyWelfareItemData.getFootButton(),false);
        }
    }

    @Override
    public void setStatisticsData(int index, int pos, DyBaseData.PointData statisticsData, DyBaseData data){
        // Stored before setData so that clicks after binding use them. The pos argument is
        // ignored.
        mIndex = index;
        mPointData = statisticsData;
        setData(data);
    }
}
