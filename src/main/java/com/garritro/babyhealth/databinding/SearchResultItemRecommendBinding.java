/*
 * Abstract binding for the recommendation search item layout, exposing its single bound view as
 * recommendFlex. Every inflate and bind overload goes through ViewDataBinding with
 * R.layout.search_result_item_recommend. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.google.android.flexbox.FlexboxLayout;

public abstract class SearchResultItemRecommendBinding extends ViewDataBinding {
    @NonNull
    public final FlexboxLayout recommendFlex;

    /**
     * Zero or more local fields are passed straight to ViewDataBinding. The subclass supplies the
     * FlexboxLayout it found in the inflated view.
     */
    protected SearchResultItemRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, FlexboxLayout recommendFlex) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recommendFlex = recommendFlex;
    }
    @NonNull
    public static SearchResultItemRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchResultItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SearchResultItemRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This overload has no parent, so it inflates with a null root and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.search_result_item_recommend, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static SearchResultItemRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.search_result_item_recommend, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static SearchResultItemRecommendBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from the recommend layout, and a view from
        // another layout fails here.
        return (SearchResultItemRecommendBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.search_result_item_recommend);
    }
    public static SearchResultItemRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
