/*
 * Inflates dy_text_item lazily and passes the title of a DyCoupTextData to the DyTextView found
 * inside it. Null data hides the view, and other data types are ignored.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.group.DyCoupTextData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;

public class DyCoupTitleView extends BaseLazyLinearlayout implements DyItemViewBase {

    /**
     * Assigned in initChildView from the inflated layout. setData calls it directly, so inflation
     * must happen before any data is set.
     */
    private DyTextView mCoupTitleView;

    public DyCoupTitleView(Context context) {
        super(context);
    }

    public DyCoupTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyCoupTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_text_item;
    }

    @Override
    public void initChildView(View view) {
        mCoupTitleView = view.findViewById(R.id.coup_title_view);
    }

    @Override
    public void setData(DyBaseData dyData) {
        if (dyData == null) {
            setVisibility(View.GONE);
        } else if (dyData instanceof DyCoupTextData) {
            setVisibility(View.VISIBLE);
            DyCoupTextData dyCoupTextData = (DyCoupTextData) dyData;
            mCoupTitleView.setData(dyCoupTextData.getTitle());
        }
    }

}
