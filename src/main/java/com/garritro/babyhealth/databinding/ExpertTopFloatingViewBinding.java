/*
 * Holds the nickname text view and user icon of the expert top floating layout and offers static
 * factories that inflate that layout or bind an existing view tree to it. Each factory variant
 * without a binding component fills in DataBindingUtil's default component and delegates to the
 * deprecated variant that takes one. ViewDataBinding produces the concrete subclass from
 * R.layout.expert_top_floating_view, and the result is cast to this type.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;

public abstract class ExpertTopFloatingViewBinding extends ViewDataBinding {
    @NonNull
    public final BaseTextView nickname;

    @NonNull
    public final ImageView userIcon;

    protected ExpertTopFloatingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BaseTextView nickname, ImageView userIcon) {
        // The view references are assigned after the superclass has recorded the root and local
        // field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.nickname = nickname;
        this.userIcon = userIcon;
    }

    @NonNull
    public static ExpertTopFloatingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ExpertTopFloatingViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With a null parent and no attach, the inflated root gets no layout params from a parent.
        return (ExpertTopFloatingViewBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.expert_top_floating_view, null, false, bindingComponent);
    }

    @NonNull
    public static ExpertTopFloatingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ExpertTopFloatingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ExpertTopFloatingViewBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.expert_top_floating_view, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must be the root of this layout, since the result of ViewDataBinding.bind is cast
     * to this type.
     */
    public static ExpertTopFloatingViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExpertTopFloatingViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ExpertTopFloatingViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.expert_top_floating_view);
    }
}
