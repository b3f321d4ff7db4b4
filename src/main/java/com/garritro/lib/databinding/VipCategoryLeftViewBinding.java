/*
 * Declares the data-binding holder for vip_category_left_view, exposing its tag view, its
 * BaseRelativeLayout and its DyTextView as final fields. Every static factory hands the layout ID
 * to ViewDataBinding.bind or inflateInternal and casts the result. The cast relies on the
 * data-binding library mapping that layout to a subclass of this type. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The deprecated overloads take the
 * component as a plain Object.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyTextView;
import com.garritro.lib.ui.view.BaseRelativeLayout;

public abstract class VipCategoryLeftViewBinding extends ViewDataBinding {

    @NonNull
    public final View tagView;

    @NonNull
    public final BaseRelativeLayout vipCategoryLayout;

    @NonNull
    public final DyTextView vipCategoryName;

    /**
     * localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
     * observed fields. The subclass in this document passes 0.
     */
    protected VipCategoryLeftViewBinding(Object obj, View view, int localFieldCount, View tagView, BaseRelativeLayout baseRelativeLayout, DyTextView dyTextView) {
        super(obj, view, localFieldCount);
        this.tagView = tagView;
        this.vipCategoryLayout = baseRelativeLayout;
        this.vipCategoryName = dyTextView;
    }

    public static VipCategoryLeftViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VipCategoryLeftViewBinding bind(@NonNull View view, @Nullable Object obj) {
        return (VipCategoryLeftViewBinding) ViewDataBinding.bind(obj, view, R.layout.vip_category_left_view);
    }

    @NonNull
    public static VipCategoryLeftViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VipCategoryLeftViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // The inflate overload without a parent passes null and false, so the root gets no layout
        // params from a parent.
        return (VipCategoryLeftViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.vip_category_left_view, null, false, obj);
    }

    @NonNull
    public static VipCategoryLeftViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VipCategoryLeftViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // Attaching is left to inflateInternal, which receives attachToParent as given. It does
        // not add the view by hand the way the ViewBinding classes here do.
        return (VipCategoryLeftViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.vip_category_left_view, viewGroup, attachToParent, obj);
    }
}
