/*
 * Declares the four text views of the dialog_mine_group_guide layout (button, close, content and
 * title) as final fields on a data binding base class, plus static ways to create a binding for
 * that layout. Each inflate or bind method without a component argument fetches the default
 * component from DataBindingUtil and forwards it. The component-taking methods ask ViewDataBinding
 * to build the binding for R.layout.dialog_mine_group_guide and cast the result to this type.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public abstract class DialogMineGroupGuideBinding extends ViewDataBinding {

    @NonNull
    public final TextView buttonView;

    @NonNull
    public final TextView closeView;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextView titleView;

    /**
     * All four views are TextView, so the compiler cannot catch a subclass passing them in the
     * wrong order. The order is button, close, content, title.
     */
    protected DialogMineGroupGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          TextView buttonView, TextView closeView, TextView contentView,
                                          TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonView = buttonView;
        this.closeView = closeView;
        this.contentView = contentView;
        this.titleView = titleView;
    }

    /**
     * Wraps a view tree that already exists instead of inflating a new one.
     */
    public static DialogMineGroupGuideBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMineGroupGuideBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (DialogMineGroupGuideBinding) ViewDataBinding.bind(component, view, R.layout.dialog_mine_group_guide);
    }

    @NonNull
    public static DialogMineGroupGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root gives the inflated layout its layout parameters and, when attachToRoot is true, becomes
     * its parent.
     */
    @NonNull
    public static DialogMineGroupGuideBinding inflateWithGroup(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogMineGroupGuideBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater,
                                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogMineGroupGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_mine_group_guide, root, attachToRoot, component);
    }

    /**
     * Works like the group variant, but with no parent and no attachment.
     */
    @Deprecated
    @NonNull
    public static DialogMineGroupGuideBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        return (DialogMineGroupGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_mine_group_guide, null, false, component);
    }
}
