/*
 * Abstract data-binding type for the dy_icon_item_view layout, exposing an icon, a name label and
 * the item container. The static bind and inflate overloads hand the layout id to ViewDataBinding,
 * which produces the concrete subclass. That subclass's constructor supplies the three views
 * stored here. The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseTextView;

public abstract class DyIconItemViewBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final ImageView recIcon;

    @NonNull
    public final BaseTextView recName;

    /**
     * Views arrive in the order icon, name, container. DyIconItemViewBindingImpl passes the root
     * view as itemLayout.
     */
    protected DyIconItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView recIcon, BaseTextView recName, RelativeLayout itemLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recIcon = recIcon;
        this.recName = recName;
        this.itemLayout = itemLayout;
    }

    @Deprecated
    public static DyIconItemViewBinding bind(@NonNull View root, @Nullable Object component) {
        // Returns the binding the library maps to dy_icon_item_view for this root, cast to this
        // type.
        return (DyIconItemViewBinding) ViewDataBinding.bind(component, root, R.layout.dy_icon_item_view);
    }

    public static DyIconItemViewBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DyIconItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed through, so with true the new view is added to root during
        // inflation.
        return (DyIconItemViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dy_icon_item_view, root, attachToRoot, component);
    }

    @NonNull
    public static DyIconItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DyIconItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates with no parent and without attaching, so the caller adds getRoot() to a
        // hierarchy itself.
        return (DyIconItemViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dy_icon_item_view, null, false, component);
    }

    @NonNull
    public static DyIconItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the component overload, with the default component filled in.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
