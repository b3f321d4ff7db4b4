/*
 * Splits a tool list into rows of `columns` entries and stacks one ToolItemGroupView per row in
 * content_view. initChildView must have stored mContentView before setData runs, since setData
 * clears and fills that container.
 */
package com.garritro.babyhealth.biz.tool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeIndexData;
import com.garritro.lib.ui.dys.widget.DyHelper;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.Util;

import java.util.List;

public class ToolGroupView extends BaseLazyLinearlayout {

    private LinearLayout mContentView;

    public ToolGroupView(Context context) {
        super(context);
    }

    public ToolGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.tool_group_view;
    }

    @Override
    public void initChildView(View rootView) {
        mContentView = rootView.findViewById(R.id.content_view);
    }

    public void setData(boolean tool, int columns, List<HomeIndexData.HomeToolListData> tools) {
        // Clearing first means each call rebuilds every row instead of adding to the old ones.
        mContentView.removeAllViews();

        // Ceiling division: 7 tools in 4 columns gives 1 full page plus a remainder of 3, so 2
        // rows. A columns value of zero throws ArithmeticException.
        int size = Util.getCount(tools);
        int remainder = size % columns;
        int pageCount = size / columns;
        if (remainder != 0) {
            pageCount += 1;
        }

        for (int j = 0; j < pageCount; j++) {
            List<HomeIndexData.HomeToolListData> homeToolListDatas = DyHelper.sublistByPage(columns, j, tools);
            // A page that comes back empty adds no row. Each row's list goes to ToolItemGroupView,
            // which pads short rows with placeholders.
            if (Util.getCount(homeToolListDatas) > 0) {
                ToolItemGroupView toolItemGroupView = new ToolItemGroupView(mContext);
                toolItemGroupView.setData(tool, columns, homeToolListDatas);
                mContentView.addView(toolItemGroupView);
            }
        }
    }
}
