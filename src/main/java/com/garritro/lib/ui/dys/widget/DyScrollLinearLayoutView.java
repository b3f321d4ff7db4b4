/*
 * Fills an inner LinearLayout with one child per non-null entry of a DyListData, creating each
 * child through DyHelper from the entry's type name. The setStatisticsData overloads store point
 * data, and optionally a background list, before setData clears and rebuilds the children. Each
 * child that implements DyItemViewBase receives its list index, position 0, the shared point data
 * and its entry.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyListData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

/**
 * 滚动列表的 ViewGroup
 */
public class DyScrollLinearLayoutView extends BaseLazyLinearlayout implements DyItemViewBase {
    /**
     * Rebuilt from scratch on every setData with list data.
     */
    private LinearLayout mContentLayout;
    private DyBaseData.PointData mPointData;
    /**
     * Background resources per item, used only when their count equals the list size. The
     * four-argument overload keeps any list stored earlier.
     */
    private List<Integer> mShowTopicBgList;

    public DyScrollLinearLayoutView(Context context) {
        super(context);
    }

    public DyScrollLinearLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyScrollLinearLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_scroll_linear_view;
    }

    @Override
    public void initChildView(View root) {
        mContentLayout = root.findViewById(R.id.content_layout);
    }

    @Override
    public void setData(DyBaseData data) {
        if (data == null) {
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
        } else if (data instanceof DyListData) {
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this, View.VISIBLE);
            // Children are cleared before the list is checked, so an empty list leaves the view
            // visible but with no children.
            mContentLayout.removeAllViews();
            DyListData dyListData = (DyListData) data;

            if (Util.getCount(dyListData.getData()) > 0) {

                // Backgrounds apply all-or-nothing. For example, 3 backgrounds with 3 items gives
                // item i background i, while 2 backgrounds with 3 items gives none.
                final boolean showBg = Util.getCount(mShowTopicBgList) == dyListData.getData().size();

                DyBaseData tempData;
                // The index i also counts null entries that are skipped, so it stays aligned with
                // the background list and with positions in the data.
                for (int i = 0; i < dyListData.getData().size(); i++) {
                    tempData = dyListData.getData().get(i);
                    if (tempData != null) {
                        final int type = DyHelper.getViewTypeByName(tempData.getType());
                        View view = DyHelper.createViewByType(mContext, type);
                        // Views that do not implement DyItemViewBase are still added, but receive
                        // no data.
                        if (view instanceof DyItemViewBase) {
                            if (showBg) {
                                // The background is written onto the data object itself, so it
                                // stays on the model after this call.
                                tempData.setExtraBgDrawable(mShowTopicBgList.get(i));
                            }
                            ((DyItemViewBase) view).setStatisticsData(i, 0, mPointData, tempData);
                        }
                        mContentLayout.addView(view);
                    }
                }
            }

        }
    }

    /**
     * index and position are unused here; only the point data and background list are kept.
     */
    public void setStatisticsData(int index, int position, DyBaseData.PointData statisticsData, List<Integer> useBackground, DyBaseData data) {
        mPointData = statisticsData;
        mShowTopicBgList = useBackground;
        setData(data);
    }

    @Override
    public void setStatisticsData(int index, int position, DyBaseData.PointData statisticsData, DyBaseData data) {
        // Keeps whatever background list an earlier call stored.
        mPointData = statisticsData;
        setData(data);
    }

}
