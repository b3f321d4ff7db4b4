/*
 * Declares the binding type for chat_consult_guide_view: a button container with its label, a
 * content text and a left icon. Subclasses supply these views through the constructor. Each static
 * bind and inflate overload resolves to ViewDataBinding.bind or inflateInternal with this layout's
 * id. The overloads without a component argument substitute DataBindingUtil.getDefaultComponent().
 */
package com.garritro.biz.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.biz.chat.R;

public abstract class ChatConsultGuideViewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout btnLayout;

    @NonNull
    public final TextView btnTextView;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final ImageView leftIconView;

    /**
     * Parameter order is button layout, button text, content, icon. Implementations must pass the
     * views in exactly this order, because all four share view types that the compiler will not
     * tell apart.
     */
    protected ChatConsultGuideViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout btnLayout, TextView btnTextView, TextView contentView, ImageView leftIconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLayout = btnLayout;
        this.btnTextView = btnTextView;
        this.contentView = contentView;
        this.leftIconView = leftIconView;
    }

    @Deprecated
    public static ChatConsultGuideViewBinding bind(@NonNull View v,
                                                   @Nullable Object component) {
        // The cast assumes v roots a chat_consult_guide_view layout.
        return (ChatConsultGuideViewBinding)bind(component, v, R.layout.chat_consult_guide_view);
    }

    @NonNull
    @Deprecated
    public static ChatConsultGuideViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned views are not attached anywhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.chat_consult_guide_view, null, false, component);
    }

    public static ChatConsultGuideViewBinding bind(@NonNull View v) {
        return bind(v, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatConsultGuideViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.chat_consult_guide_view, root, attachToRoot, component);
    }

    @NonNull
    public static ChatConsultGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Fills in the default component and defers to the overload above.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatConsultGuideViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
