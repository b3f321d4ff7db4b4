/*
 * Declares typed, non-null handles to the eight views of the dialog_consult layout, along with
 * static entry points that create or attach a binding for that layout through the data binding
 * library. The inflate and bind methods that take no component argument fetch the default
 * component and pass it on to the component-taking variants. Those variants give
 * R.layout.dialog_consult to ViewDataBinding, which builds the binding for that layout, and cast
 * the result to this type. The view fields are final and are set once by the protected
 * constructor, so a subclass must resolve every view before calling it.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.DisableClickableButton;
import com.garritro.lib.ui.view.RoundCornerImageView;

public abstract class DialogConsultBinding extends ViewDataBinding {

    @NonNull
    public final Button closeButton;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final DisableClickableButton directBuyButton;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RoundCornerImageView coverImageView;

    @NonNull
    public final DisableClickableButton joinVipButton;

    @NonNull
    public final LinearLayout textImageLayout;

    @NonNull
    public final TextView titleView;

    /**
     * Hands the component, root and count of observed local fields to ViewDataBinding, then stores
     * each view it is given. The argument order must match the order a subclass passes them in.
     * Several arguments share a type, so a swap would still compile.
     */
    protected DialogConsultBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   Button closeButton, TextView contentView, DisableClickableButton directBuyButton,
                                   ImageView imageView, RoundCornerImageView coverImageView, DisableClickableButton joinVipButton,
                                   LinearLayout textImageLayout, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.contentView = contentView;
        this.directBuyButton = directBuyButton;
        this.imageView = imageView;
        this.coverImageView = coverImageView;
        this.joinVipButton = joinVipButton;
        this.textImageLayout = textImageLayout;
        this.titleView = titleView;
    }

    /**
     * Binds a view tree of this layout that has already been inflated, rather than inflating a new
     * one, and uses the default component.
     */
    public static DialogConsultBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogConsultBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (DialogConsultBinding) ViewDataBinding.bind(component, view, R.layout.dialog_consult);
    }

    @NonNull
    public static DialogConsultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Unlike inflate(inflater), this lets the caller supply a parent for layout parameters and
     * choose whether the new root is attached to it.
     */
    @NonNull
    public static DialogConsultBinding inflateWithGroup(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogConsultBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogConsultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_consult, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogConsultBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                    @Nullable Object component) {
        return (DialogConsultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_consult, null, false, component);
    }
}
