/*
 * Declares the binding type for the gift_give_viewpager_item layout, which exposes a single
 * CompleteGridView. Inflating goes through ViewDataBinding.inflateInternal and binding an existing
 * view goes through ViewDataBinding.bind, both keyed by R.layout.gift_give_viewpager_item.
 * Overloads without a component fall back to DataBindingUtil.getDefaultComponent(), and each
 * result is cast to this type.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CompleteGridView;

public abstract class GiftGiveViewpagerItemBinding extends ViewDataBinding {

    @NonNull
    public final CompleteGridView giftGiveViewpagerItemGrid;

    /**
     * The grid comes from the subclass, which finds it while mapping the inflated views.
     * _localFieldCount is passed up unchanged.
     */
    protected GiftGiveViewpagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CompleteGridView giftGiveViewpagerItemGrid) {
        super(_bindingComponent, _root, _localFieldCount);
        this.giftGiveViewpagerItemGrid = giftGiveViewpagerItemGrid;
    }

    @NonNull
    public static GiftGiveViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, so the view is inflated without a parent and is
        // not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GiftGiveViewpagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards root and attachToRoot unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GiftGiveViewpagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast fails with ClassCastException if the binding returned for this layout is not a
        // subclass of this type.
        return (GiftGiveViewpagerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gift_give_viewpager_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static GiftGiveViewpagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument form with a null root and attachToRoot false.
        return (GiftGiveViewpagerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gift_give_viewpager_item, null, false, component);
    }

    public static GiftGiveViewpagerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GiftGiveViewpagerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view of this layout that already exists, rather
        // than inflating one.
        return (GiftGiveViewpagerItemBinding) ViewDataBinding.bind(component, view, R.layout.gift_give_viewpager_item);
    }
}
