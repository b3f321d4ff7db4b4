package com.garritro.babyhealth.biz.consult.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;

/**
 * Static header that only inflates consult_select_expert_header. It binds no data and sets no
 * click listener, so all of its content comes from the layout.
 */
public class ConsultSelectExpertHeaderView extends BaseLazyLinearlayout {

    public ConsultSelectExpertHeaderView(Context context) {
        super(context);
    }

    public ConsultSelectExpertHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ConsultSelectExpertHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.consult_select_expert_header;
    }

    // The header has no views to look up; its content comes from the layout.
    @Override
    public void initChildView(View rootView) {
    }

}
