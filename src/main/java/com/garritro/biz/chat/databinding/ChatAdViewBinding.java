/*
 * Declares the binding type for the chat_ad_view layout as four public view references:
 * description, image, tag and title. Subclasses locate these views and hand them to the
 * constructor. Every static bind and inflate overload ends in ViewDataBinding.bind or
 * inflateInternal with the chat_ad_view layout id. The overloads without a component argument fill
 * it in with DataBindingUtil.getDefaultComponent().
 */
package com.garritro.biz.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.biz.chat.R;
import com.garritro.lib.ui.view.RoundCornerImageView;

public abstract class ChatAdViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView chatAdDesView;

    @NonNull
    public final RoundCornerImageView chatAdImageView;

    @NonNull
    public final TextView chatAdTagView;

    @NonNull
    public final TextView chatAdTitleView;

    /**
     * Views arrive in parameter order: description, image, tag, title. The local field count is
     * passed up unchanged so the base class can size its observers.
     */
    protected ChatAdViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView chatAdDesView, RoundCornerImageView chatAdImageView, TextView chatAdTagView, TextView chatAdTitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatAdDesView = chatAdDesView;
        this.chatAdImageView = chatAdImageView;
        this.chatAdTagView = chatAdTagView;
        this.chatAdTitleView = chatAdTitleView;
    }

    @Deprecated
    public static ChatAdViewBinding bind(@NonNull View v,
                                         @Nullable Object component) {
        // The result is cast to this type, so v is expected to be the root of a chat_ad_view
        // layout.
        return (ChatAdViewBinding)bind(component, v, R.layout.chat_ad_view);
    }

    @NonNull
    @Deprecated
    public static ChatAdViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the inflated layout comes back unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.chat_ad_view, null, false, component);
    }

    public static ChatAdViewBinding bind(@NonNull View v) {
        return bind(v, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatAdViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.chat_ad_view, root, attachToRoot, component);
    }

    @NonNull
    public static ChatAdViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload above with the process-wide default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatAdViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot) {
        // Same as the four-argument overload, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
