/*
 * Binds the permission_item layout to a PermissionInfo: it holds the title, subtitle and detail
 * text views and the permission layout, and keeps the bound PermissionInfo for a concrete subclass
 * to render. Callers get an instance through inflate or bind. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads that take one, and those
 * hand the permission_item layout id to ViewDataBinding.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.setting.PermissionInfo;

public abstract class PermissionItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout permissionLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    /**
     * Written only through the abstract setPermissionInfo and returned unchanged by
     * getPermissionInfo, so it stays null until a value is set.
     */
    @Bindable
    protected PermissionInfo permissionInfo;

    /**
     * Subclasses pass the four views in this order, and _localFieldCount is the number of
     * observable fields the subclass tracks.
     */
    protected PermissionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, LinearLayout permissionLayout, TextView subtitleText, TextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.permissionLayout = permissionLayout;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    /**
     * PermissionItemBindingImpl stores the value, marks it dirty and schedules a rebind.
     */
    public abstract void setPermissionInfo(@Nullable PermissionInfo permissionInfo);

    @Nullable
    public PermissionInfo getPermissionInfo() {
        return permissionInfo;
    }

    @NonNull
    public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PermissionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PermissionItemBinding>inflateInternal(inflater, R.layout.permission_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the inflated root gets no layout params from a
        // parent.
        return ViewDataBinding.<PermissionItemBinding>inflateInternal(inflater, R.layout.permission_item, null, false, component);
    }

    @Deprecated
    public static PermissionItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from permission_item and casts the result to this
        // type.
        return (PermissionItemBinding)ViewDataBinding.bind(component, view, R.layout.permission_item);
    }
}
