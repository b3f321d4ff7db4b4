/*
 * One row of tool tiles. setData pads a short list with placeholder entries up to `columns`, then
 * adds one tile per entry: a ToolHomeItemView when `tool` is true, and a ToolItemView otherwise.
 * Placeholders are shown invisible by ToolHomeItemView, so a short last row keeps as many slots as
 * a full row.
 */
package com.garritro.babyhealth.biz.tool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeIndexData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;

import java.util.List;

public class ToolItemGroupView extends BaseLazyLinearlayout {

    private LinearLayout mContentView;

    public ToolItemGroupView(Context context) {
        super(context);
    }

    public ToolItemGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolItemGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.tool_item_group_view;
    }

    @Override
    public void initChildView(View rootView) {
        mContentView = rootView.findViewById(R.id.content_view);
    }

    public void setData(boolean tool, int columns, List<HomeIndexData.HomeToolListData> tools) {
        // Clearing first lets the same row be rebound without leaving old tiles behind.
        mContentView.removeAllViews();

        // Home tool rows get 16dp of spacing here, and other rows 24dp.
        UIUtil.setLinearLayoutParams(mContentView, 0, Util.dpToPixel(mContext, tool ? 16 : 24), 0, 0);

        // A null or empty list leaves the row empty after the clear above.
        if(Util.getCount(tools) > 0) {
            int size = tools.size();
            if (size < columns) {
                // For example, 2 tools in 4 columns gives 2 placeholders. They are appended to the
                // caller's list in place, so that list grows.
                int needQuantity = columns - size;
                for (int i = 0; i < needQuantity; i++) {
                    HomeIndexData.HomeToolListData data = new HomeIndexData.HomeToolListData();
                    data.setPlaceholder(true);
                    tools.add(data);
                }
            }

            // A list longer than `columns` is not cut; every entry gets a tile.
            for (HomeIndexData.HomeToolListData data : tools) {
                if (tool) {
                    ToolHomeItemView toolHomeItemView = new ToolHomeItemView(mContext);
                    toolHomeItemView.setData(data);
                    mContentView.addView(toolHomeItemView);
                } else {
                    ToolItemView toolItemView = new ToolItemView(mContext);
                    toolItemView.setData(data);
                    mContentView.addView(toolItemView);
                }
            }
        }
    }
}
