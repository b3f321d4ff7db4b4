/*
 * A container that clears its content layout and rebuilds one child per non-null entry of a
 * DyListData, each created by DyHelper from the entry's type name. Every child that implements
 * DyItemViewBase receives both setData forms and both setStatisticsData forms, with its index, the
 * list size and the point data and extra stored here. Both setStatisticsData overrides store their
 * values and then call setData, which is how those values reach the children.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyListData;
import com.garritro.lib.ui.dys.model.group.DyBannerData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class DyListView extends BaseLazyLinearlayout implements DyItemViewBase {

    private LinearLayout mListContentView;
    private DyBaseData.PointData mDyStatisticsData;
    /**
     * Passed to each child's five-argument setStatisticsData; null until that override runs here.
     */
    private String mExtra;

    public DyListView(Context context) {
        super(context);
    }

    public DyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_list_view;
    }

    @Override
    public void initChildView(View view) {
        mListContentView = view.findViewById(R.id.list_content_view);
    }

    @Override
    public void setData(DyBaseData data) {
        // Null hides the view; other non-DyListData values leave the existing children in place.
        if (null == data) {
            setVisibility(GONE);
            VdsAgent.onSetViewVisibility(this, GONE);
        } else {
            if (data instanceof DyListData) {
                setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(this, VISIBLE);

                // Clearing first keeps repeated binds, including the ones setStatisticsData
                // triggers, from stacking duplicate children.
                mListContentView.removeAllViews();
                DyListData dyListData = (DyListData) data;
                int count = Util.getCount(dyListData.getData());
                if (count > 0) {
                    for (int i = 0; i < count; i++) {
                        DyBaseData baseData = dyListData.getData().get(i);
                        if (null != baseData) {
                            // The entry's type name is mapped to a view type, and DyHelper creates
                            // a view for it.
                            View view = DyHelper.createViewByType(mContext, DyHelper.getViewTypeByName(baseData.getType()));
                            // Views that do not implement the interface are still added below,
                            // just without any data.
                            if (view instanceof DyItemViewBase) {
                                DyItemViewBase itemViewBase = (DyItemViewBase) view;
                                itemViewBase.setData(baseData);
                                // isLast is true only for the final index. With 3 entries, index 2
                                // gets true and the others false.
                                itemViewBase.setData(i == (dyListData.getData().size() - 1), baseData);
                                // The child gets its position and the total count for its own
                                // statistics.
                                itemViewBase.setStatisticsData(i, dyListData.getData().size(), mDyStatisticsData, baseData);
                                itemViewBase.setStatisticsData(i, dyListData.getData().size(), mExtra, mDyStatisticsData, baseData);
                            }
                            if (null != view) {
                                mListContentView.addView(view);
                                //最后加一个分割线
                                if (i == (count - 1) && baseData instanceof DyBannerData) {
                                    View splitLine = new View(getContext());
                                    splitLine.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Util.dpToPixel(getContext(), 10)));
                                    mListContentView.addView(splitLine);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setStatisticsData(int index, int count, DyBaseData.PointData dyStatisticsData, DyBaseData data) {
        mDyStatisticsData = dyStatisticsData;
        // Storing the values and then rebuilding lets every child receive the new point data.
        setData(data);
    }

    @Override
    public void setStatisticsData(int index, int count, String extra, DyBaseData.PointData dyStatisticsData, DyBaseData data) {
        mDyStatisticsData = dyStatisticsData;
        mExtra = extra;
        // The extra is stored before the rebuild, so the children built here receive it.
        setData(data);
    }
}
