/*
 * Fills a closable card from close-tool data and shows the data's list in one list view below the
 * title; null hides the card, and any other data type leaves it unchanged. Title, tip, close
 * settings and the content area all come from the base class helpers.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.group.DyCardCloseToolData;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class DyCardOneSecondView extends DyCardCloseToolView {
    private DyListView mDyListView;

    public DyCardOneSecondView(Context context) {
        super(context);
    }

    public DyCardOneSecondView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyCardOneSecondView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initChildView(View view) {
        super.initChildView(view);
        // Built once at init; setData reuses this instance and re-adds it as content on every
        // bind.
        mDyListView = new DyListView(mContext);
    }

    @Override
    public void setData(DyBaseData data) {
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
                // The card holds a single list, so both positions are 0; the trace becomes the
                // point data for statistics.
                mDyListView.setStatisticsData(0, 0,getExtraContent(),dyCardCloseToolData.getTrace(),dyCardCloseToolData.getList());
                addContentView(mDyListView);
            }
        }
    }

}
