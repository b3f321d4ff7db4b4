/*
 * Gives typed access to the single CompleteListView of the vip_choiceness_item_vip_course layout.
 * Every inflate and bind overload ends in inflateInternal or ViewDataBinding.bind with that layout
 * resource. The overloads that take no component pass DataBindingUtil.getDefaultComponent(). The
 * subclass finds the list in the inflated tree and passes it to the protected constructor.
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
import com.garritro.lib.ui.view.CompleteListView;

public abstract class VipChoicenessItemVipCourseBinding extends ViewDataBinding {

    @NonNull
    public final CompleteListView campList;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; campList is the
     * view already found in the inflated tree.
     */
    protected VipChoicenessItemVipCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, CompleteListView campList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.campList = campList;
    }

    @NonNull
    public static VipChoicenessItemVipCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VipChoicenessItemVipCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the result is added to root; a non-null root also supplies its
        // layout parameters.
        return (VipChoicenessItemVipCourseBinding) inflateInternal(inflater, R.layout.vip_choiceness_item_vip_course, root, attachToRoot, component);
    }

    @NonNull
    public static VipChoicenessItemVipCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VipChoicenessItemVipCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent leaves the new root without layout parameters from a container.
        return (VipChoicenessItemVipCourseBinding) inflateInternal(inflater, R.layout.vip_choiceness_item_vip_course, null, false, component);
    }

    public static VipChoicenessItemVipCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VipChoicenessItemVipCourseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from this layout.
        return (VipChoicenessItemVipCourseBinding) ViewDataBinding.bind(component, view, R.layout.vip_choiceness_item_vip_course);
    }
}
