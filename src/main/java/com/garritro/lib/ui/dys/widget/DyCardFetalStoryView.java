/*
 * Fills a closable card from close-tool data and shows the data's list in one list view below the
 * title; null hides the card, and any other data type leaves the card as it was. The base class
 * supplies the title, tip, close-button and content-area helpers used in setData.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.group.DyCardCloseToolData;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class DyCardFetalStoryView extends DyCardCloseToolView {
    private DyListView mDyListView;

    public DyCardFetalStoryView(Context context) {
        super(context);
    }

    public DyCardFetalStoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyCardFetalStoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initChildView(View view) {
        super.initChildView(view);
        // The list view is built once here, after the base class has set up its child views, and
        // setData reuses it for every bind.
        mDyListView = new DyListView(mContext);
    }

    @Override
    public void setData(DyBaseData data) {
        // Null hides the card; data of any other type matches neither branch and leaves visibility
        // and content unchanged.
        if (null == data) {
            setVisibility(GONE);
            VdsAgent.onSetViewVisibility(this, GONE);
        } else if (data instanceof DyCardCloseToolData) {
            setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(this, VISIBLE);
            final DyCardCloseToolData dyCardCloseToolData = (DyCardCloseToolData) data;
            setTitleView(dyCardCloseToolData.getTitle());
            setTipView(dyCardCloseToolData.getContent());
            setCloseType(dyCardCloseToolData.isCloseAble(),dyCardCloseToolData.getType());
            if (null != mDyListView) {
                // The whole card is one list, so position and block position are both 0; the
                // card's trace is passed as the point data for statistics.
                mDyListView.setStatisticsData(0, 0,getExtraContent(),dyCardCloseToolData.getTrace(),dyCardCloseToolData.getList());
                addContentView(mDyListView);
            }
        }
    }

}
