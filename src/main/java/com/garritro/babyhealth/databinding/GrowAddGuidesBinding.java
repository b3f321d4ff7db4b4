/*
 * Declares the binding type for the grow_add_guides layout. It exposes a hint text, a ViewPager, a
 * PagerIndicatorView and a divider. A concrete subclass constructor supplies those four views. The
 * static inflate overloads reach ViewDataBinding.inflateInternal with R.layout.grow_add_guides,
 * and the bind overloads reach ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and each result is cast to this type, so the binding
 * created for the layout must be a subclass of it.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.PagerIndicatorView;

public abstract class GrowAddGuidesBinding extends ViewDataBinding {

    @NonNull
    public final TextView growAddGuideHintText;

    @NonNull
    public final ViewPager growAddGuidePager;

    @NonNull
    public final PagerIndicatorView indicator;

    @NonNull
    public final View divider;

    /**
     * Stores the views that the subclass has already found and passes _localFieldCount through to
     * ViewDataBinding unchanged.
     */
    protected GrowAddGuidesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView growAddGuideHintText, ViewPager growAddGuidePager, PagerIndicatorView indicator, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.growAddGuideHintText = growAddGuideHintText;
        this.growAddGuidePager = growAddGuidePager;
        this.indicator = indicator;
        this.divider = divider;
    }

    @NonNull
    public static GrowAddGuidesBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and then the two-argument overload, so the view is inflated
        // with no parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GrowAddGuidesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and passes root and attachToRoot through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GrowAddGuidesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if the binding returned for grow_add_guides is not a subclass
        // of this type.
        return (GrowAddGuidesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.grow_add_guides, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static GrowAddGuidesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return (GrowAddGuidesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.grow_add_guides, null, false, component);
    }

    public static GrowAddGuidesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GrowAddGuidesBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view of this layout that is already inflated, so no new view is created.
        return (GrowAddGuidesBinding) ViewDataBinding.bind(component, view, R.layout.grow_add_guides);
    }
}
