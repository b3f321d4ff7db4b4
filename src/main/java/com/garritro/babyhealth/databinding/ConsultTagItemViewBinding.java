/*
 * Declares the icon and text view fields for the consult tag item layout and the static ways to
 * create its data binding. The one- and three-argument forms fill in DataBindingUtil's default
 * component and defer to the deprecated forms. Those call the base class's bind or inflateInternal
 * with R.layout.consult_tag_item_view and cast the result; a binding of another class fails that
 * cast with ClassCastException.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public abstract class ConsultTagItemViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView tagIcon;

    @NonNull
    public final TextView tagText;

    /**
     * The concrete subclass locates both views and passes them in; the local field count goes to
     * the base class, which sizes its observed-field tracking by it.
     */
    protected ConsultTagItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView tagIcon, TextView tagText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagIcon = tagIcon;
        this.tagText = tagText;
    }

    public static ConsultTagItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConsultTagItemViewBinding bind(@NonNull View view,
                                                 @Nullable Object component) {
        return (ConsultTagItemViewBinding)bind(component, view, R.layout.consult_tag_item_view);
    }

    @NonNull
    public static ConsultTagItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConsultTagItemViewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConsultTagItemViewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ConsultTagItemViewBinding)inflateInternal(inflater, R.layout.consult_tag_item_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ConsultTagItemViewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // No parent and no attaching, so the inflated root gets no layout parameters from a
        // parent.
        return (ConsultTagItemViewBinding)inflateInternal(inflater, R.layout.consult_tag_item_view, null, false, component);
    }
}
