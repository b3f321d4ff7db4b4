/*
 * Exposes three views of the dy_v726_card_list_item layout as final fields and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and
 * casts the result to this abstract type. The concrete subclass locates the views and hands them
 * to the protected constructor.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;

public abstract class DyV726CardListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;

    /**
     * Called by the concrete subclass after it has found the views. _localFieldCount is the number
     * of observed fields the subclass tracks and goes straight to ViewDataBinding.
     */
    protected DyV726CardListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, ImageView imageView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    @NonNull
    public static DyV726CardListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the app-wide default DataBindingComponent so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DyV726CardListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DyV726CardListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dy_v726_card_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static DyV726CardListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DyV726CardListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the inflated view comes back detached
        // and takes no layout params from any parent.
        return (DyV726CardListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dy_v726_card_list_item, null, false, component);
    }

    public static DyV726CardListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DyV726CardListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated dy_v726_card_list_item layout, because the
        // returned binding is cast to this type.
        return (DyV726CardListItemBinding)ViewDataBinding.bind(component, view, R.layout.dy_v726_card_list_item);
    }
}
