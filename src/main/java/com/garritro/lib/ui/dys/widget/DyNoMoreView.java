/*
 * Shows the end-of-list row: a DyNoMoreData title goes into a single text view, and a null item
 * hides the row.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.group.DyNoMoreData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;

public class DyNoMoreView extends BaseLazyLinearlayout implements DyItemViewBase {
    private DyTextView mNoDataContentView;

    public DyNoMoreView(Context context) {
        super(context);
    }

    public DyNoMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyNoMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_no_more_item;
    }

    @Override
    public void initChildView(View view) {
        mNoDataContentView = view.findViewById(R.id.no_data_content_view);
    }

    @Override
    public void setData(DyBaseData data) {
        // Data of any other type matches neither branch and leaves visibility and text unchanged.
        if (data == null) {
            setVisibility(GONE);
        } else if (data instanceof DyNoMoreData) {
            setVisibility(VISIBLE);
            DyNoMoreData dyNoMoreData = (DyNoMoreData) data;
            mNoDataContentView.setData(dyNoMoreData.getTitle());
        }
    }
}
