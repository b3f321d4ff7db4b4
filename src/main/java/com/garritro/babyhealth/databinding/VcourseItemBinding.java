/*
 * Declares the data-binding base type for the vcourse_item layout, which holds eleven view
 * references set once in the constructor. Its static factories all funnel into ViewDataBinding's
 * inflateInternal or bind with R.layout.vcourse_item. The shorter overloads supply
 * DataBindingUtil's default component.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseImageView;
import com.garritro.lib.ui.view.BaseTextView;

public abstract class VcourseItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cover;

    @NonNull
    public final LinearLayout coverLockInfo;

    @NonNull
    public final BaseTextView dayInfo;

    @NonNull
    public final LinearLayout dayInfoView;

    @NonNull
    public final BaseTextView desc;

    @NonNull
    public final BaseTextView duration;

    @NonNull
    public final View firstItemPadding;

    @NonNull
    public final BaseImageView lockIcon;

    @NonNull
    public final BaseTextView lockInfo;

    @NonNull
    public final BaseTextView title;

    @NonNull
    public final BaseImageView unlockIcon;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The views arrive already looked up and
     * cast, in the parameter order the subclass supplies.
     */
    protected VcourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cover, LinearLayout coverLockInfo, BaseTextView dayInfo, LinearLayout dayInfoView, BaseTextView desc, BaseTextView duration, View firstItemPadding, BaseImageView lockIcon, BaseTextView lockInfo, BaseTextView title, BaseImageView unlockIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.coverLockInfo = coverLockInfo;
        this.dayInfo = dayInfo;
        this.dayInfoView = dayInfoView;
        this.desc = desc;
        this.duration = duration;
        this.firstItemPadding = firstItemPadding;
        this.lockIcon = lockIcon;
        this.lockInfo = lockInfo;
        this.title = title;
        this.unlockIcon = unlockIcon;
    }

    @NonNull
    public static VcourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls through to the deprecated overload with the default component, so both paths
        // inflate the same layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VcourseItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the result is inflated detached. The caller must add the root to a
        // hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static VcourseItemBinding bind(@NonNull View view) {
        // The view must be the root of an inflated vcourse_item. The cast in the component
        // overload fails for a binding of another type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VcourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal both inflates R.layout.vcourse_item and creates the binding, so callers
        // never construct one directly.
        return ViewDataBinding.inflateInternal(inflater, R.layout.vcourse_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static VcourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attach is false, so the root stays detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.vcourse_item, null, false, component);
    }

    @Deprecated
    public static VcourseItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes ViewDataBinding.bind resolved this layout's binding class.
        return (VcourseItemBinding) ViewDataBinding.bind(component, view, R.layout.vcourse_item);
    }
}
