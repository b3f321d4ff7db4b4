/*
 * Exposes the single TextView of the dy_v726_card_social_item layout and offers static factories
 * that inflate that layout or bind to a view already inflated from it. Every factory passes
 * R.layout.dy_v726_card_social_item to ViewDataBinding.inflateInternal or ViewDataBinding.bind and
 * casts the result. A concrete subclass supplies titleView through the protected constructor.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;

public abstract class DyV726CardSocialItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding; titleView is the only view this type
     * exposes.
     */
    protected DyV726CardSocialItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    @NonNull
    public static DyV726CardSocialItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DyV726CardSocialItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Whether the view joins root depends on attachToRoot; root may be null.
        return (DyV726CardSocialItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dy_v726_card_social_item, root, attachToRoot, component);
    }

    @NonNull
    public static DyV726CardSocialItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DyV726CardSocialItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false leave the new view unattached.
        return (DyV726CardSocialItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dy_v726_card_social_item, null, false, component);
    }

    public static DyV726CardSocialItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DyV726CardSocialItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a dy_v726_card_social_item layout for the cast to this type
        // to hold.
        return (DyV726CardSocialItemBinding)ViewDataBinding.bind(component, view, R.layout.dy_v726_card_social_item);
    }
}
