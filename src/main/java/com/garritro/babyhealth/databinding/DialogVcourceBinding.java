/*
 * Abstract data-binding holder for the dialog_vcource layout. It exposes seventeen non-null view
 * references as public final fields, plus static factories that inflate or bind that layout. Every
 * inflate and bind overload ends in a ViewDataBinding call made with R.layout.dialog_vcource, and
 * the result is cast to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one. A
 * subclass supplies the views through the protected constructor after it has located them in the
 * inflated tree.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseImageView;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.BaseView;

public abstract class DialogVcourceBinding extends ViewDataBinding {
    @NonNull
    public final BaseTextView btn;

    @NonNull
    public final BaseView btnBg;

    @NonNull
    public final RelativeLayout btnView;

    @NonNull
    public final Button close;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView msgTip;

    @NonNull
    public final CheckBox specialCheckbox;

    @NonNull
    public final ImageView specialImage;

    @NonNull
    public final TextView specialText;

    @NonNull
    public final LinearLayout specialView;

    @NonNull
    public final BaseTextView sub;

    @NonNull
    public final BaseImageView subIndicator;

    @NonNull
    public final LinearLayout subView;

    @NonNull
    public final BaseTextView subtitle;

    @NonNull
    public final LinearLayout textImageLayout;

    @NonNull
    public final BaseTextView title;

    @NonNull
    public final ImageView topBg;

    /**
     * Each view argument is stored in the field of the same name, so argument order must match the
     * parameter list exactly. A swapped pair of views with the same declared type, such as two
     * TextViews, would compile and silently bind the wrong view. _localFieldCount goes straight to
     * the superclass; DialogVcourceBindingImpl passes 0 here, which fits its onFieldChange never
     * reporting a change.
     */
    protected DialogVcourceBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseTextView btn,
            BaseView btnBg, RelativeLayout btnView, Button close, TextView desc, TextView msgTip,
            CheckBox specialCheckbox, ImageView specialImage, TextView specialText, LinearLayout specialView,
            BaseTextView sub, BaseImageView subIndicator, LinearLayout subView, BaseTextView subtitle,
            LinearLayout textImageLayout, BaseTextView title, ImageView topBg) {
        // The superclass keeps the binding component and root view before any field here is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
        this.btnBg = btnBg;
        this.btnView = btnView;
        this.close = close;
        this.desc = desc;
        this.msgTip = msgTip;
        this.specialCheckbox = specialCheckbox;
        this.specialImage = specialImage;
        this.specialText = specialText;
        this.specialView = specialView;
        this.sub = sub;
        this.subIndicator = subIndicator;
        this.subView = subView;
        this.subtitle = subtitle;
        this.textImageLayout = textImageLayout;
        this.title = title;
        this.topBg = topBg;
    }

    /**
     * Uses no parent, so nothing is attached and the root's layout parameters are not resolved
     * against a container.
     */
    @NonNull
    public static DialogVcourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the inflated layout is added to root. Passing root with false
     * still lets its layout parameters apply to the returned view.
     */
    @NonNull
    public static DialogVcourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogVcourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The cast relies on R.layout.dialog_vcource producing a binding of this type. Any other
        // binding class for that layout would throw ClassCastException here.
        return (DialogVcourceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_vcource, root, attachToRoot,
                component);
    }

    @NonNull
    @Deprecated
    public static DialogVcourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null parent and no attachment.
        return (DialogVcourceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_vcource, null, false,
                component);
    }

    /**
     * The view is expected to be the root of an already inflated dialog_vcource layout.
     */
    public static DialogVcourceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogVcourceBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed so ViewDataBinding can produce the binding that matches that
        // layout for the given view.
        return (DialogVcourceBinding) ViewDataBinding.bind(component, view, R.layout.dialog_vcource);
    }
}
