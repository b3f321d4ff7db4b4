/*
 * Abstract data binding for the fast entry item layout, holding its icon, container and label
 * views and a bindable CreatorEntranceConfData entry. The static inflate and bind methods obtain
 * the concrete binding through ViewDataBinding from R.layout.fast_entry_item; overloads without a
 * binding component pass DataBindingUtil's default. Subclasses must supply setEntry, and getEntry
 * returns whatever mEntry holds.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.socialgraph.CreatorEntranceConfData;

public abstract class FastEntryItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView label;

    /**
     * Protected and Bindable, so a subclass can assign it and observers of its property ID can be
     * notified.
     */
    @Bindable
    protected CreatorEntranceConfData mEntry;

    protected FastEntryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon,
        RelativeLayout container, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.label = label;
    }

    @Nullable
    public CreatorEntranceConfData getEntry() {
        // Null until an entry has been set.
        return mEntry;
    }

    @NonNull
    public static FastEntryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FastEntryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated with a null parent and no attach, so the root gets no layout params from a
        // parent.
        return (FastEntryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fast_entry_item, null, false,
            bindingComponent);
    }

    @NonNull
    public static FastEntryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FastEntryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // root may be null only when attachToRoot is false; otherwise the item is added to it.
        return (FastEntryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fast_entry_item, root,
            attachToRoot, bindingComponent);
    }

    public static FastEntryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FastEntryItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of this layout, since the result is cast to
        // FastEntryItemBinding.
        return (FastEntryItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fast_entry_item);
    }

    /**
     * Null is allowed by the annotation; what a null entry shows depends on the subclass.
     */
    public abstract void setEntry(@Nullable CreatorEntranceConfData entry);
}
