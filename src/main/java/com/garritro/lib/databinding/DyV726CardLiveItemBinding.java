/*
 * Holds seven views of the dy_v726_card_live_item layout: three TextViews, an ImageView, a
 * CircleImageView, and the RelativeLayout and LinearLayout around the image. Static factories
 * inflate that layout or bind to an existing root view. All factories route through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dy_v726_card_live_item and
 * cast the result to this type. The concrete subclass passes the found views to the protected
 * constructor.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.CircleImageView;

public abstract class DyV726CardLiveItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final CircleImageView avatarView;
    @NonNull
    public final RelativeLayout imageInnerLayout;
    @NonNull
    public final LinearLayout imageLayout;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView titleView;

    /**
     * Fields are filled by parameter position. A subclass must pass views in exactly this order,
     * because swapping two views of the same type, such as any of the three TextViews, still
     * compiles but wires the wrong view to the field.
     */
    protected DyV726CardLiveItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentView, ImageView imageView, CircleImageView avatarView, RelativeLayout imageInnerLayout, LinearLayout imageLayout, TextView statusView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.imageView = imageView;
        this.avatarView = avatarView;
        this.imageInnerLayout = imageInnerLayout;
        this.imageLayout = imageLayout;
        this.statusView = statusView;
        this.titleView = titleView;
    }

    @NonNull
    public static DyV726CardLiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DyV726CardLiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The caller picks the parent and whether to attach. With attachToRoot true the new view
        // is added to root; with false, root only supplies layout params.
        return (DyV726CardLiveItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dy_v726_card_live_item, root, attachToRoot, component);
    }

    @NonNull
    public static DyV726CardLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DyV726CardLiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is returned detached.
        return (DyV726CardLiveItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dy_v726_card_live_item, null, false, component);
    }

    public static DyV726CardLiveItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DyV726CardLiveItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a dy_v726_card_live_item layout, since the result is cast
        // to this type.
        return (DyV726CardLiveItemBinding)ViewDataBinding.bind(component, view, R.layout.dy_v726_card_live_item);
    }
}
