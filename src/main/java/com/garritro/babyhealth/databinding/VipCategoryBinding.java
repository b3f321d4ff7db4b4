/*
 * Abstract holder for the vip_category layout, exposing a ListView and a BaseRefreshListView. The
 * static inflate and bind overloads pass this layout id and a binding component to inherited
 * runtime calls and cast the result back. Those without a component supply DataBindingUtil's
 * default. It declares no bindable variables, so once created it only exposes the two views.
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
import com.garritro.lib.ui.view.BaseRefreshListView;

public abstract class VipCategoryBinding extends ViewDataBinding {

    @NonNull
    public final ListView categoryFirst;

    @NonNull
    public final BaseRefreshListView pullRefreshList;

    /**
     * Both views are supplied by the subclass after mapping. _localFieldCount gives the number of
     * observable slots.
     */
    protected VipCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView categoryFirst, BaseRefreshListView pullRefreshList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryFirst = categoryFirst;
        this.pullRefreshList = pullRefreshList;
    }

    @Deprecated
    public static VipCategoryBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // The cast expects the runtime to map vip_category to a subclass of this type.
        return (VipCategoryBinding)bind(bindingComponent, root, R.layout.vip_category);
    }

    @NonNull
    public static VipCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. attachToRoot decides whether the tree joins root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VipCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (VipCategoryBinding)inflateInternal(inflater, R.layout.vip_category, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static VipCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is used and nothing is attached.
        return (VipCategoryBinding)inflateInternal(inflater, R.layout.vip_category, null, false, bindingComponent);
    }

    public static VipCategoryBinding bind(@NonNull View root) {
        // Binds an existing vip_category root using the default component.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
}
