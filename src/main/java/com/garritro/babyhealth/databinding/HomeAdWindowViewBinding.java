/*
 * Exposes the four views of the home_ad_window_view layout as public final fields and creates the
 * binding through the data binding library. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and the bind overloads end in
 * ViewDataBinding.bind. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * The root view is not exposed here; the implementing subclass keeps it.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.home.widget.HomeLeftAdView;

public abstract class HomeAdWindowViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView oldAdImage;

    @NonNull
    public final HomeLeftAdView homeLeftAdView;

    @NonNull
    public final RelativeLayout oldAdLayout;

    /**
     * The subclass passes each view already cast to its field type; fields are assigned once and
     * never change.
     */
    protected HomeAdWindowViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView closeImage, ImageView oldAdImage, HomeLeftAdView homeLeftAdView,
            RelativeLayout oldAdLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.oldAdImage = oldAdImage;
        this.homeLeftAdView = homeLeftAdView;
        this.oldAdLayout = oldAdLayout;
    }

    @NonNull
    public static HomeAdWindowViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeAdWindowViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters and, when attachToRoot is true, receives the inflated
        // tree.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeAdWindowViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeAdWindowViewBinding>inflateInternal(inflater, R.layout.home_ad_window_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HomeAdWindowViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent: the root's XML layout parameters are not applied and nothing is attached.
        return ViewDataBinding.<HomeAdWindowViewBinding>inflateInternal(inflater, R.layout.home_ad_window_view, null, false, component);
    }

    public static HomeAdWindowViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeAdWindowViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails with ClassCastException if the binding found for this view and layout is
        // of another type.
        return (HomeAdWindowViewBinding)bind(component, view, R.layout.home_ad_window_view);
    }
}
