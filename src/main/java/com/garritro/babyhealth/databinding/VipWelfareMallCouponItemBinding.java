/*
 * Declares the three typed view fields for the vip_welfare_mall_coupon_item data-binding layout,
 * along with static factories. Each factory supplies the default component when none is given,
 * passes this layout's ID to ViewDataBinding.inflateInternal or ViewDataBinding.bind, and casts
 * the result. The concrete subclass fills body, button and img from its bindings array through the
 * protected constructor.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.RoundCornerImageView;

/**
* Binding for vip_welfare_mall_coupon_item.xml.
*/
public abstract class VipWelfareMallCouponItemBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout body;
    @NonNull
    public final TextView button;
    @NonNull
    public final RoundCornerImageView img;

    /**
     * The field count goes straight to ViewDataBinding; the subclass passes 0 because it observes
     * nothing.
     */
    protected VipWelfareMallCouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout body,
            TextView button,
            RoundCornerImageView img) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.button = button;
        this.img = img;
    }
    

    @NonNull
    public static VipWelfareMallCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through inflateWithComponent with the default component, so the result is detached
        // from any parent.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipWelfareMallCouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's root and attachToRoot, so layout parameters are resolved against root
        // when one is given.
        return inflateIntoWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VipWelfareMallCouponItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no root and attachToRoot false; the caller attaches the root view.
        return (VipWelfareMallCouponItemBinding)inflateInternal(inflater, R.layout.vip_welfare_mall_coupon_item, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static VipWelfareMallCouponItemBinding inflateIntoWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast depends on this layout ID resolving to a binding of this class.
        return (VipWelfareMallCouponItemBinding)inflateInternal(inflater, R.layout.vip_welfare_mall_coupon_item, root, attachToRoot, bindingComponent);
    }

    public static VipWelfareMallCouponItemBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VipWelfareMallCouponItemBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view that must have been inflated from vip_welfare_mall_coupon_item;
        // the cast assumes the binding found for it is this type.
        return (VipWelfareMallCouponItemBinding)bind(bindingComponent, view, R.layout.vip_welfare_mall_coupon_item);
    }

}
