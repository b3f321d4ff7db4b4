/*
 * Declares the data binding for the pregnant_fetalmovement_header layout: an abstract
 * ViewDataBinding with public fields for a header image, two RelativeLayouts, nine labels and a
 * divider. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. The result is cast to this type, so the object
 * returned is a concrete subclass. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent, so any default component set through DataBindingUtil
 * applies to them.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

/**
 * Abstract: instances come only from a subclass for this layout, obtained through the static
 * methods below.
 */
public abstract class PregnantFetalmovementHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView label4;

    @NonNull
    public final TextView label5;

    @NonNull
    public final TextView label6;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView label7;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView label8;

    @NonNull
    public final TextView label9;

    /**
     * Passes _bindingComponent, _root and _localFieldCount to ViewDataBinding before storing the
     * views.
     */
    protected PregnantFetalmovementHeaderBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView headerImage, RelativeLayout headerLayout,
            TextView label1, TextView label2, TextView label3, TextView label4, TextView label5,
            TextView label6, RelativeLayout contentLayout, TextView label7, View divider,
            TextView label8, TextView label9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerImage = headerImage;
        this.headerLayout = headerLayout;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.contentLayout = contentLayout;
        this.label7 = label7;
        this.divider = divider;
        this.label8 = label8;
        this.label9 = label9;
    }

    @NonNull
    public static PregnantFetalmovementHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component with no parent, so the root comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PregnantFetalmovementHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the deprecated four-argument form, but with the component taken from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PregnantFetalmovementHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot true, the inflated content is attached to root,
        // and the binding is still returned.
        return (PregnantFetalmovementHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pregnant_fetalmovement_header, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PregnantFetalmovementHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach, with an explicit component instead of the default one.
        return (PregnantFetalmovementHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pregnant_fetalmovement_header, null, false, component);
    }

    public static PregnantFetalmovementHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PregnantFetalmovementHeaderBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the library which binding to produce for view. The cast relies on
        // that id being this class's layout.
        return (PregnantFetalmovementHeaderBinding) ViewDataBinding.bind(component, view, R.layout.pregnant_fetalmovement_header);
    }
}
