/*
 * Declares the binding type for R.layout.activity_permission, which exposes the layout's single
 * ListView, along with static entry points that either wrap an existing view tree or inflate the
 * layout. Every overload ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with a
 * component object, and the overloads without one pass DataBindingUtil.getDefaultComponent().
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public abstract class ActivityPermissionBinding extends ViewDataBinding {
    @NonNull
    public final ListView listView;

    /**
     * The int is handed unchanged to ViewDataBinding; ActivityPermissionBindingImpl passes 0.
     */
    protected ActivityPermissionBinding(Object object, View view, int i, ListView listView) {
        super(object, view, i);
        this.listView = listView;
    }

    public static ActivityPermissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPermissionBinding bind(@NonNull View view, @Nullable Object obj) {
        // The layout id selects which binding the library builds for the view, and the result is
        // cast to this type.
        return (ActivityPermissionBinding) ViewDataBinding.bind(obj, view, R.layout.activity_permission);
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Unlike the view-binding classes in this package, attachToParent goes straight to the
        // inflater rather than being handled by a separate addView call.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (ActivityPermissionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_permission, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent is given, so the root is inflated detached and without parent layout params.
        return (ActivityPermissionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_permission, null, false, obj);
    }
}
