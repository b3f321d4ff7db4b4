/*
 * Exposes the views of the vip_choiceness_item_vip_bigsale layout as final fields. These are the
 * root LinearLayout, an AdvertisementView banner, a goods LinearLayout, a bottom TextView and an
 * object typed as ScrollLinearLayoutManager. All inflate and bind overloads end in inflateInternal
 * or ViewDataBinding.bind with that layout resource. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). The subclass finds the views and hands them to the
 * protected constructor.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView;
import com.garritro.babyhealth.biz.home.widget.ScrollLinearLayoutManager;

public abstract class VipChoicenessItemVipBigsaleBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AdvertisementView bannerView;

    @NonNull
    public final TextView bottomText;

    @NonNull
    public final LinearLayout goodsLayout;

    @NonNull
    public final ScrollLinearLayoutManager horizontalLayoutManager;

    /**
     * Parameters are positional, in the order rootLayout, bannerView, bottomText, goodsLayout,
     * horizontalLayoutManager. This is not the order of the ids in the subclass's view map, so a
     * subclass must pass the views in this sequence.
     */
    protected VipChoicenessItemVipBigsaleBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, AdvertisementView bannerView, TextView bottomText, LinearLayout goodsLayout, ScrollLinearLayoutManager horizontalLayoutManager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.bannerView = bannerView;
        this.bottomText = bottomText;
        this.goodsLayout = goodsLayout;
        this.horizontalLayoutManager = horizontalLayoutManager;
    }

    @NonNull
    public static VipChoicenessItemVipBigsaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VipChoicenessItemVipBigsaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the layout is added to root; a non-null root also provides its
        // layout parameters.
        return (VipChoicenessItemVipBigsaleBinding) inflateInternal(inflater, R.layout.vip_choiceness_item_vip_bigsale, root, attachToRoot, component);
    }

    @NonNull
    public static VipChoicenessItemVipBigsaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VipChoicenessItemVipBigsaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the new root gets no layout parameters from a container.
        return (VipChoicenessItemVipBigsaleBinding) inflateInternal(inflater, R.layout.vip_choiceness_item_vip_bigsale, null, false, component);
    }

    public static VipChoicenessItemVipBigsaleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VipChoicenessItemVipBigsaleBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from this layout for the cast to succeed.
        return (VipChoicenessItemVipBigsaleBinding) ViewDataBinding.bind(component, view, R.layout.vip_choiceness_item_vip_bigsale);
    }
}
