/*
 * Declares the view handles and the bindable link for the coup_video_ugc_link layout: a cover, a
 * category label, an avatar, a price area and a title inside a content layout. Static factories
 * either inflate that layout or bind a view already inflated from it. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to a deprecated variant, which casts the
 * result of ViewDataBinding.inflateInternal or bind to this type. setLink is left to a subclass,
 * which is expected to keep the value in link.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.coup.model.UgcLinkInfo;

public abstract class CoupVideoUgcLinkBinding extends ViewDataBinding {

    @NonNull
    public final ImageView coverView;
    @NonNull
    public final TextView categoryView;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final RelativeLayout priceLayout;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RelativeLayout contentLayout;
    /**
     * Returned as is by getLink. It stays null until a subclass's setLink stores a value.
     */
    @Bindable
    protected UgcLinkInfo link;

    /**
     * The views arrive already resolved. _localFieldCount tells ViewDataBinding how many observed
     * objects a subclass will track.
     */
    protected CoupVideoUgcLinkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView coverView, TextView categoryView, ImageView avatarView
        , RelativeLayout priceLayout, TextView priceView, TextView titleView
        , RelativeLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverView = coverView;
        this.categoryView = categoryView;
        this.avatarView = avatarView;
        this.priceLayout = priceLayout;
        this.priceView = priceView;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
    }

    /**
     * Implementations must record the value in link, because getLink reads only that field.
     */
    public abstract void setLink(@Nullable UgcLinkInfo link);

    @Nullable
    public UgcLinkInfo getLink() {
        return link;
    }

    @NonNull
    public static CoupVideoUgcLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoupVideoUgcLinkBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters for the inflated view. attachToRoot decides whether that
        // view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CoupVideoUgcLinkBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return (CoupVideoUgcLinkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coup_video_ugc_link, root,
            attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CoupVideoUgcLinkBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and does not attach the view, so the caller must add getRoot()
        // to a hierarchy.
        return (CoupVideoUgcLinkBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.coup_video_ugc_link, null, false, component);
    }

    public static CoupVideoUgcLinkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoupVideoUgcLinkBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id lets ViewDataBinding.bind choose the binding class for a view that is
        // already inflated.
        return (CoupVideoUgcLinkBinding) ViewDataBinding.bind(component, view, R.layout.coup_video_ugc_link);
    }
}
