/*
 * Gives typed access to the views of the vip_choiceness_item_entrance layout, here a single
 * CompleteGridView. Every static inflate and bind overload ends in one of two library calls,
 * inflateInternal or ViewDataBinding.bind, with the same layout resource. The overloads that take
 * no component argument pass DataBindingUtil.getDefaultComponent(). The library creates the
 * concrete subclass, which finds the views in the inflated tree and passes them to the protected
 * constructor.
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

public abstract class VipChoicenessItemEntranceBinding extends ViewDataBinding {

    @NonNull
    public final CompleteGridView entranceGrid;

    /**
     * Called by the subclass with views already located in the inflated tree; _localFieldCount is
     * the number of observable fields the subclass watches.
     */
    protected VipChoicenessItemEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount, CompleteGridView entranceGrid) {
        super(_bindingComponent, _root, _localFieldCount);
        this.entranceGrid = entranceGrid;
    }

    @NonNull
    public static VipChoicenessItemEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VipChoicenessItemEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; in either case a
        // non-null root supplies the layout parameters for the new view.
        return (VipChoicenessItemEntranceBinding) inflateInternal(inflater, R.layout.vip_choiceness_item_entrance, root, attachToRoot, component);
    }

    @NonNull
    public static VipChoicenessItemEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VipChoicenessItemEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the new root view gets no layout parameters from a container
        // until one adds it.
        return (VipChoicenessItemEntranceBinding) inflateInternal(inflater, R.layout.vip_choiceness_item_entrance, null, false, component);
    }

    public static VipChoicenessItemEntranceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VipChoicenessItemEntranceBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view already inflated from this layout; the cast assumes the view came from
        // vip_choiceness_item_entrance.
        return (VipChoicenessItemEntranceBinding) ViewDataBinding.bind(component, view, R.layout.vip_choiceness_item_entrance);
    }
}
