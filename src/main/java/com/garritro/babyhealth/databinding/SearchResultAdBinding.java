/*
 * Declares the data-binding contract for the search_result_ad layout: one ImageView and a bindable
 * SearchResultItemAd variable. The static inflate and bind methods go through ViewDataBinding with
 * the layout id. The overloads that take no component use DataBindingUtil's default component.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.search.model.SearchResultItemAd;

public abstract class SearchResultAdBinding extends ViewDataBinding {
    @NonNull
    public final ImageView adImage;

    /**
     * Written by the subclass's setAd and read back by getAd; it may be null.
     */
    @Bindable
    protected SearchResultItemAd ad;

    protected SearchResultAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView adImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adImage = adImage;
    }

    /**
     * Abstract so that the concrete binding can record the change and schedule a rebind when the
     * ad is stored.
     */
    public abstract void setAd(@Nullable SearchResultItemAd ad);

    @Nullable
    public SearchResultItemAd getAd() {
        return ad;
    }

    @NonNull
    public static SearchResultAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchResultAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchResultAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends in inflateInternal with the search_result_ad layout id, and
        // the component is passed through as given.
        return ViewDataBinding.inflateInternal(inflater, R.layout.search_result_ad, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static SearchResultAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.search_result_ad, null, false, component);
    }

    public static SearchResultAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchResultAdBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind resolves the binding for this view and layout id, and the result is
        // cast to this type.
        return (SearchResultAdBinding) ViewDataBinding.bind(component, view, R.layout.search_result_ad);
    }
}
