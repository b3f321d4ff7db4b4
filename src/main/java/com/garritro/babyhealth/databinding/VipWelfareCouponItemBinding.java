/*
 * Declares the typed view fields for the vip_welfare_coupon_item data-binding layout and the
 * static entry points that create or attach a binding for it. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's ID, passing the
 * default component when the caller gives none, and casts the result to this type. The concrete
 * subclass fills the six fields through the protected constructor from its bindings array.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

/**
* Binding for vip_welfare_coupon_item.xml.
*/
public abstract class VipWelfareCouponItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout body;
    @NonNull
    public final TextView button;
    @NonNull
    public final TextView desc;
    @NonNull
    public final ImageView img;
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageView received;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its observed-field tracking
     * from it; the subclass passes 0.
     */
    protected VipWelfareCouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout body,
            TextView button,
            TextView desc,
            ImageView img,
            TextView name,
            ImageView received) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.button = button;
        this.desc = desc;
        this.img = img;
        this.name = name;
        this.received = received;
    }
    

    @NonNull
    public static VipWelfareCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default DataBindingComponent, which stays null unless one was set
        // through DataBindingUtil.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipWelfareCouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateIntoWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VipWelfareCouponItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no root and attachToRoot false, so the caller must attach the binding's
        // root view itself.
        return (VipWelfareCouponItemBinding)inflateInternal(inflater, R.layout.vip_welfare_coupon_item, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static VipWelfareCouponItemBinding inflateIntoWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Unlike inflateWithComponent, this passes the caller's root and attachToRoot through, so
        // the layout's parameters are resolved against root.
        return (VipWelfareCouponItemBinding)inflateInternal(inflater, R.layout.vip_welfare_coupon_item, root, attachToRoot, bindingComponent);
    }

    public static VipWelfareCouponItemBinding bind(@NonNull View view) {
        // Uses the same default component as the inflate overloads.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VipWelfareCouponItemBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the binding that ViewDataBinding.bind finds for this layout ID being
        // of this type.
        return (VipWelfareCouponItemBinding)bind(bindingComponent, view, R.layout.vip_welfare_coupon_item);
    }

}
