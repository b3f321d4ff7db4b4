/*
 * Declares the data-binding type for the dynamic layout, with two public view fields: an
 * EditButtonAnimatorView and the RelativeLayout root. Both are set once by the protected
 * constructor. The static bind and inflate methods all route into ViewDataBinding, which binds or
 * inflates R.layout.activity_dynamic and returns the subclass registered for that layout, cast
 * here to this type. Overloads without a component pass DataBindingUtil's default component.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.EditButtonAnimatorView;

public abstract class ActivityDynamicBinding extends ViewDataBinding {
    @NonNull
    public final EditButtonAnimatorView addCoup;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * _localFieldCount is passed straight to ViewDataBinding, which sizes its tracking of observed
     * fields from it.
     */
    protected ActivityDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount, EditButtonAnimatorView addCoup, RelativeLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCoup = addCoup;
        this.rootLayout = root;
    }

    public static ActivityDynamicBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDynamicBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding created for the view is of this type, so the view must have
        // been inflated from activity_dynamic.
        return (ActivityDynamicBinding) ViewDataBinding.bind(component, view, R.layout.activity_dynamic);
    }

    @NonNull
    public static ActivityDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDynamicBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDynamicBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityDynamicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_dynamic, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityDynamicBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as inflateWithGroupAndComponent with no parent and no attaching, so the root gets
        // no parent layout params.
        return (ActivityDynamicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_dynamic, null, false, component);
    }
}
