/*
 * Holds the seven views of the vip_bigsale_good_item_view layout, one image and six text views,
 * and offers static entry points that inflate or bind that layout through the data-binding
 * runtime. Every inflate or bind overload ends in one of two inherited calls, inflateInternal or
 * bind, which receive the layout id and a binding component, and the result is cast back to this
 * type. The overloads without a component pass DataBindingUtil's default component. The view
 * fields are set once by the constructor and are final.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public abstract class VipBigsaleGoodItemViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView normalPrice;

    @NonNull
    public final TextView tag1;

    @NonNull
    public final TextView tag2;

    @NonNull
    public final TextView vipPrice;

    @NonNull
    public final TextView saveMoney;

    /**
     * Only subclasses call this, passing views already found in the inflated tree.
     * _localFieldCount is the number of observable slots the subclass tracks.
     */
    protected VipBigsaleGoodItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView name, TextView normalPrice, TextView tag1, TextView tag2, TextView vipPrice, TextView saveMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.name = name;
        this.normalPrice = normalPrice;
        this.tag1 = tag1;
        this.tag2 = tag2;
        this.vipPrice = vipPrice;
        this.saveMoney = saveMoney;
    }

    @Deprecated
    public static VipBigsaleGoodItemViewBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // The cast works only if the runtime maps this layout id to a subclass of this type. A
        // root from a different layout fails here.
        return (VipBigsaleGoodItemViewBinding)bind(bindingComponent, root, R.layout.vip_bigsale_good_item_view);
    }

    @NonNull
    public static VipBigsaleGoodItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipBigsaleGoodItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VipBigsaleGoodItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the new tree is added to root. When it is false, root only
        // supplies layout parameters.
        return (VipBigsaleGoodItemViewBinding)inflateInternal(inflater, R.layout.vip_bigsale_good_item_view, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static VipBigsaleGoodItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the inflated root gets no layout parameters from a parent until it is
        // added to one.
        return (VipBigsaleGoodItemViewBinding)inflateInternal(inflater, R.layout.vip_bigsale_good_item_view, null, false, bindingComponent);
    }

    public static VipBigsaleGoodItemViewBinding bind(@NonNull View root) {
        // Same as the two-argument bind, using the default component.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
}
