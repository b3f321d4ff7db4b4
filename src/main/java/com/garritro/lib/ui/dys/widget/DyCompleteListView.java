/*
 * A list that binds a DyListData to a DyAdapter and, like the grid, measures itself at the full
 * height of all rows instead of scrolling.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.lib.ui.dys.adapter.DyAdapter;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyListData;
import com.garritro.lib.ui.view.BaseListView;
import com.garritro.lib.util.Util;

/**
 * 完整ListView
 */
public class DyCompleteListView extends BaseListView implements DyItemViewBase {


    public DyCompleteListView(Context context) {
        super(context);
    }

    public DyCompleteListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyCompleteListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            int heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, heightSpec);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setData(DyBaseData dyData) {
        // Null hides the list and other non-list data is ignored. An empty item list shows the
        // list but keeps the previous adapter.
        if (dyData == null) {
            setVisibility(GONE);
        } else if (dyData instanceof DyListData) {
            setVisibility(View.VISIBLE);
            DyListData dyListData = (DyListData) dyData;
            if (Util.getCount(dyListData.getData()) > 0) {
                setAdapter(new DyAdapter(getContext(), dyListData.getData()));
            }
        }
    }
}
