/*
 * Stores one coupon item's position, code, context, data and bound views when it is built and, on
 * a click that passes the double-click filter, hands all five unchanged to
 * VipChoiceNewVipExpertConsultView.Companion.onCouponClick.
 */
package com.garritro.babyhealth.biz.vip.widget;

import android.content.Context;
import android.view.View;

import com.garritro.babyhealth.biz.vip.model.ChoiceCouponItemData;
import com.garritro.babyhealth.databinding.VipWelfareCouponItemBinding;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

public final class VipWelfareCouponClickListener implements WithoutDoubleClickCheckListener.OnClickListener {
    public final int position;
    public final String couponCode;
    public final Context context;
    public final ChoiceCouponItemData couponItem;
    public final VipWelfareCouponItemBinding binding;

    /**
     * Every field is final, so each listener stays tied to one item; a row bound to a different
     * coupon needs a new listener, or clicks act on the old item's data.
     */
    public VipWelfareCouponClickListener(int position, String couponCode, Context context, ChoiceCouponItemData couponItem, VipWelfareCouponItemBinding binding) {
        this.position = position;
        this.couponCode = couponCode;
        this.context = context;
        this.couponItem = couponItem;
        this.binding = binding;
    }

    @Override
    public final void onClickWithoutDoubleCheck(View view) {
        VipChoiceNewVipExpertConsultView.Companion.onCouponClick(position, couponCode, context, couponItem, binding);
    }
}
