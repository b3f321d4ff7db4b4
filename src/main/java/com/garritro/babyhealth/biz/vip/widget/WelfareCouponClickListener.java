/*
 * Click handler for a welfare coupon item. It keeps the row position, title, context, item data
 * and binding given at creation, and hands them, with the clicked view, to onCouponClick on
 * VipBenefitFeePreferentialView's companion.
 */
package com.garritro.babyhealth.biz.vip.widget;

import android.content.Context;
import android.view.View;

import com.garritro.babyhealth.biz.vip.model.ChoiceFeePreferentialItemData;
import com.garritro.babyhealth.databinding.VipWelfareCouponItemBinding;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

public final class WelfareCouponClickListener implements WithoutDoubleClickCheckListener.OnClickListener {

    public final int position;

    public final String title;

    public final Context context;

    public final ChoiceFeePreferentialItemData itemData;

    public final VipWelfareCouponItemBinding binding;

    public WelfareCouponClickListener(int position, String title, Context context, ChoiceFeePreferentialItemData itemData, VipWelfareCouponItemBinding binding) {
        this.position = position;
        this.title = title;
        this.context = context;
        this.itemData = itemData;
        this.binding = binding;
    }

    @Override
    public final void onClickWithoutDoubleCheck(View view) {
        VipBenefitFeePreferentialView.Companion.onCouponClick(this.position, this.title, this.context, this.itemData, this.binding, view);
    }
}
