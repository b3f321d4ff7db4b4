/*
 * Inflates uc_item_bottom_view as a static footer for an item. initChildView binds nothing, so no
 * data or listeners are attached. The constructors only delegate to BaseLazyLinearlayout, which
 * picks the layout through getRootViewIds.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;

public class UcTimerItemBottomView extends BaseLazyLinearlayout {

    public UcTimerItemBottomView(Context context) {
        super(context);
    }

    public UcTimerItemBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UcTimerItemBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.uc_item_bottom_view;
    }

    @Override
    public void initChildView(View childView) {

    }
}
