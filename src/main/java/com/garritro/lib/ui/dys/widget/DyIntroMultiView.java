/*
 * Binds a DyIntroMultiData item to a title and an image grid, with a bottom divider, all from a
 * layout whose children are looked up in initChildView. The two-argument setData hides the view on
 * null, fills the title and grid for the matching type, and then sets the divider from isLast. A
 * tap on the whole view or on any grid cell opens the item's skip model when there is one. Grid
 * taps also send position statistics using the index and point data stored earlier by
 * setStatisticsData, so that call must come before a tap for the right values to go out.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.R;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.group.DyIntroMultiData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class DyIntroMultiView extends BaseLazyLinearlayout implements DyItemViewBase {
    /**
     * Last bound item, read by both click listeners; stays null until setData receives a
     * DyIntroMultiData.
     */
    private DyIntroMultiData mDyIntroMultiData;

    private DyTextView mMultiTitleView;
    private DyCompleteGridView mMultiGridImage;
    private View mMultiBottomLine;
    /**
     * Stored by setStatisticsData and read only when a grid cell is tapped; mIndex stays 0 until
     * then.
     */
    private DyBaseData.PointData mDyStatisticsData;
    private int mIndex;

    public DyIntroMultiView(Context context) {
        super(context);

    }

    public DyIntroMultiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyIntroMultiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(DyBaseData data) {

    }

    @Override
    public void setData(boolean isLast, DyBaseData data) {
        // A non-null value of another type skips both branches, so visibility and child content
        // stay as the previous bind left them.
        if (null == data) {
            setVisibility(GONE);
            // Each visibility change is also reported to the GrowingIO agent.
            VdsAgent.onSetViewVisibility(this, GONE);
        } else {
            if (data instanceof DyIntroMultiData) {
                setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(this, VISIBLE);
                mDyIntroMultiData = (DyIntroMultiData) data;
                mMultiTitleView.setData(mDyIntroMultiData.getTitle());
                mMultiTitleView.setTag(R.style.text_color_c5);
                mMultiGridImage.setData(mDyIntroMultiData.getImgList());
                DyItemClickUtil.reportExposure(mContext, mDyIntroMultiData.getId(), mMultiTitleView);
            }
        }
        // On the last item the line keeps its space but is not drawn. On every other item it is
        // shown.
        if (isLast) {
            mMultiBottomLine.setVisibility(INVISIBLE);
            VdsAgent.onSetViewVisibility(mMultiBottomLine, INVISIBLE);
        } else {
            mMultiBottomLine.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mMultiBottomLine, VISIBLE);
        }
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_multi_pic_item;
    }

    @Override
    public void initChildView(View view) {
        mMultiTitleView = view.findViewById(R.id.multi_title_view);
        mMultiGridImage = view.findViewById(R.id.multi_grid_image);
        mMultiBottomLine = view.findViewById(R.id.multi_bottom_line);
        // The wrapper filters repeat taps; without data or a skip model the tap does nothing.
        setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            if (null != mDyIntroMultiData && null != mDyIntroMultiData.getSkipModel()) {
                DyItemClickUtil.reportClick(mContext, mDyIntroMultiData.getId(), mMultiTitleView);
                ComponentModelUtil.openSkip(getContext(), mDyIntroMultiData.getSkipModel());
            }
        }));
        // Grid cells do not go through the wrapper above, so this listener runs its own fast
        // double-click check.
        mMultiGridImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The analytics hooks run before the double-click check, so even ignored repeat
                // taps are recorded.
                VdsAgent.onItemClick(this, parent, view, position, id);
                StatisticsUtil.onItemClick(parent, view, position, id);
                if (ButtonClickUtil.isFastDoubleClick(view)) {
                    return;
                }
                // The tapped position is not used, so every cell opens the same skip model as a
                // tap on the whole view.
                if (null != mDyIntroMultiData && null != mDyIntroMultiData.getSkipModel()) {
                    DyItemClickUtil.reportClick(mContext, mDyIntroMultiData.getId(), mMultiTitleView);
                    ComponentModelUtil.openSkip(getContext(), mDyIntroMultiData.getSkipModel());
                    DyHelper.sendPositionStatistics(mContext, mIndex, mDyStatisticsData, mDyIntroMultiData);
                }
            }
        });
    }

    @Override
    public void setStatisticsData(int index, int count, DyBaseData.PointData dyStatisticsData, DyBaseData data) {
        // Only index and point data are kept; count and data are ignored here.
        mIndex = index;
        mDyStatisticsData = dyStatisticsData;
    }
}
