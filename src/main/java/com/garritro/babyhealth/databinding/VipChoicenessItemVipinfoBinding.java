/*
 * Exposes the views of the vip_choiceness_item_vipinfo layout as final fields. These are a root
 * LinearLayout, left and right RelativeLayouts, and title, price, description, date, label, count
 * and status texts. Every static inflate and bind overload ends in inflateInternal or
 * ViewDataBinding.bind with that layout resource. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass finds the views in the inflated tree and
 * passes them once to the protected constructor.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public abstract class VipChoicenessItemVipinfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView vipTitleText;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView vipPriceText;

    @NonNull
    public final TextView vipDescText;

    @NonNull
    public final TextView vipDateText;

    @NonNull
    public final TextView vipLabelText;

    @NonNull
    public final TextView vipCountText;

    @NonNull
    public final TextView vipStatusText;

    @NonNull
    public final RelativeLayout vipLeftLayout;

    @NonNull
    public final RelativeLayout vipRightLayout;

    /**
     * Arguments are positional, and vipTitleText comes before rootLayout, unlike the field order.
     * A subclass must pass the views in exactly this sequence, or the fields will hold the wrong
     * views.
     */
    protected VipChoicenessItemVipinfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView vipTitleText, LinearLayout rootLayout, TextView vipPriceText, TextView vipDescText, TextView vipDateText, TextView vipLabelText, TextView vipCountText, TextView vipStatusText, RelativeLayout vipLeftLayout, RelativeLayout vipRightLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vipTitleText = vipTitleText;
        this.rootLayout = rootLayout;
        this.vipPriceText = vipPriceText;
        this.vipDescText = vipDescText;
        this.vipDateText = vipDateText;
        this.vipLabelText = vipLabelText;
        this.vipCountText = vipCountText;
        this.vipStatusText = vipStatusText;
        this.vipLeftLayout = vipLeftLayout;
        this.vipRightLayout = vipRightLayout;
    }

    @NonNull
    public static VipChoicenessItemVipinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VipChoicenessItemVipinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; a non-null root also
        // provides its layout parameters.
        return (VipChoicenessItemVipinfoBinding) inflateInternal(inflater, R.layout.vip_choiceness_item_vipinfo, root, attachToRoot, component);
    }

    @NonNull
    public static VipChoicenessItemVipinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VipChoicenessItemVipinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the returned root carries no layout parameters until a container
        // adds it.
        return (VipChoicenessItemVipinfoBinding) inflateInternal(inflater, R.layout.vip_choiceness_item_vipinfo, null, false, component);
    }

    public static VipChoicenessItemVipinfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VipChoicenessItemVipinfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view inflated from this layout; the cast assumes that
        // layout.
        return (VipChoicenessItemVipinfoBinding) ViewDataBinding.bind(component, view, R.layout.vip_choiceness_item_vipinfo);
    }
}
