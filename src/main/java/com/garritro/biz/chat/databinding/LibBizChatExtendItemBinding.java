/*
 * Declares the binding type for lib_biz_chat_extend_item as an indicator view and a title text.
 * Subclasses provide both through the constructor. The static bind and inflate overloads all reach
 * ViewDataBinding.bind or inflateInternal with this layout id. The short forms supply
 * DataBindingUtil.getDefaultComponent() as the component.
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

public abstract class LibBizChatExtendItemBinding extends ViewDataBinding {
    @NonNull
    public final View itemIndicator;

    @NonNull
    public final TextView itemTitle;

    /**
     * The indicator is typed as a plain View, so any view class in the layout fits.
     */
    protected LibBizChatExtendItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View itemIndicator, TextView itemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemIndicator = itemIndicator;
        this.itemTitle = itemTitle;
    }

    @Deprecated
    public static LibBizChatExtendItemBinding bind(@NonNull View v,
                                                   @Nullable Object component) {
        // The cast expects v to be the root of a lib_biz_chat_extend_item layout.
        return (LibBizChatExtendItemBinding)bind(component, v, R.layout.lib_biz_chat_extend_item);
    }

    @NonNull
    @Deprecated
    public static LibBizChatExtendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the caller must attach the result.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lib_biz_chat_extend_item, null, false, component);
    }

    public static LibBizChatExtendItemBinding bind(@NonNull View v) {
        return bind(v, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LibBizChatExtendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.lib_biz_chat_extend_item, root, attachToRoot, component);
    }

    @NonNull
    public static LibBizChatExtendItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and defers to the overload above.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibBizChatExtendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        // Same as the four-argument form, with the default component added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
