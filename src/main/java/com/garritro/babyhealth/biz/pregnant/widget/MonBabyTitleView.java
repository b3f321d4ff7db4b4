/*
 * Title row view that inflates a fixed layout and implements MonBabyBaseView, but reads no child
 * views and ignores setData. It hands adapter binding entirely to MonBabyViewUtil.bindAdapterData.
 */
package com.garritro.babyhealth.biz.pregnant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.motherchange.MomBabyData;
import com.garritro.babyhealth.biz.pregnant.adapter.MotherChangeCheckAdapter;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;

public class MonBabyTitleView extends BaseLazyLinearlayout implements MonBabyBaseView {
    public MonBabyTitleView(Context context) {
        super(context);
    }

    public MonBabyTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonBabyTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.pregnant_mother_change_title_change_item;
    }

    /**
     * The layout's children are not looked up, so nothing is cached here.
     */
    @Override
    public void initChildView(View rootView) {

    }

    /**
     * The data is ignored, so the row shows only what its layout defines.
     */
    @Override
    public void setData(MomBabyData data) {

    }

    @Override
    public void bindAdapterData(MotherChangeCheckAdapter adapter, boolean hasNewChanges, MomBabyData momBabyData) {
        MonBabyViewUtil.bindAdapterData(this, adapter, hasNewChanges, momBabyData);
    }
}
