/*
 * Declares the lecture-in-category item binding through three bindable variables: an item click
 * listener, a play click listener and a CategoryLectureInfo. It has no view handles of its own.
 * The getters return the stored fields, and the setters are abstract. The static methods inflate
 * item_vip_lecture_in_category or bind an existing view, with each shorter overload filling in the
 * default DataBindingComponent before delegating.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.vip.CategoryLectureInfo;

public abstract class ItemVipLectureInCategoryBinding extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * A second listener stored separately from mClickListener, so setting one leaves the other
     * unchanged.
     */
    @Bindable
    protected View.OnClickListener mPlayClickListener;

    @Bindable
    protected CategoryLectureInfo mLectureInfo;

    /**
     * Takes no view arguments, so this type exposes no view fields.
     */
    protected ItemVipLectureInCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getPlayClickListener() {
        return mPlayClickListener;
    }
    public abstract void setPlayClickListener(@Nullable View.OnClickListener playClickListener);
    @Nullable
    public CategoryLectureInfo getLectureInfo() {
        return mLectureInfo;
    }
    /**
     * The getter reads mLectureInfo directly, so it reflects only what the subclass's setter has
     * stored.
     */
    public abstract void setLectureInfo(@Nullable CategoryLectureInfo lectureInfo);

    @NonNull
    public static ItemVipLectureInCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemVipLectureInCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params and, when attachToRoot is true, becomes the parent of the
        // inflated item.
        return ViewDataBinding.<ItemVipLectureInCategoryBinding>inflateInternal(inflater, R.layout.item_vip_lecture_in_category, root, attachToRoot, component);
    }
    @NonNull
    public static ItemVipLectureInCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemVipLectureInCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemVipLectureInCategoryBinding>inflateInternal(inflater, R.layout.item_vip_lecture_in_category, null, false, component);
    }
    public static ItemVipLectureInCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemVipLectureInCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id chooses the binding built for view, so the cast holds only for a view
        // inflated from this item layout.
        return (ItemVipLectureInCategoryBinding)ViewDataBinding.bind(component, view, R.layout.item_vip_lecture_in_category);
    }
}
