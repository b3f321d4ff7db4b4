/*
 * Abstract binding for the coup_add_guides layout. It exposes the close button, content container,
 * top background image, guide pager and page indicator as public final fields. The overloads with
 * no binding component pass DataBindingUtil.getDefaultComponent() through to the ones that take
 * one. Those end in ViewDataBinding.inflateInternal or bind with R.layout.coup_add_guides. The
 * concrete subclass looks up the views and hands them to the protected constructor.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.PagerIndicatorView;

public abstract class CoupAddGuidesBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Subclasses pass views they have already looked up. The parameter order must match the casts
     * the subclass makes from its bindings array.
     */
    protected CoupAddGuidesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeButton
        , LinearLayout contentView
        , ImageView topBgImage
        , ViewPager guidePager
        , PagerIndicatorView indicatorView
    ) {
        // _localFieldCount sizes the base class's table of observed fields. This layout's subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.contentView = contentView;
        this.topBgImage = topBgImage;
        this.guidePager = guidePager;
        this.indicatorView = indicatorView;
    }

    // views
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final ImageView topBgImage;
    @NonNull
    public final ViewPager guidePager;
    @NonNull
    public final PagerIndicatorView indicatorView;
    @NonNull
    public static CoupAddGuidesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, filling in the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CoupAddGuidesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CoupAddGuidesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null parent and false leaves the inflated view detached, so its root layout
        // params are not resolved against any parent.
        return (CoupAddGuidesBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.coup_add_guides, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static CoupAddGuidesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal returns a general ViewDataBinding. The cast holds because the layout id
        // resolves to this type.
        return (CoupAddGuidesBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.coup_add_guides, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CoupAddGuidesBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CoupAddGuidesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Builds a binding for a view that was already inflated from coup_add_guides instead of
        // inflating a new one.
        return (CoupAddGuidesBinding)bind(bindingComponent, view, R.layout.coup_add_guides);
    }
}
