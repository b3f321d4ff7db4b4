/*
 * Declares the typed handle for the consult_doctor_tag_view layout, which holds a LinearLayout
 * root and one TextView, plus static factories that inflate that layout or wrap a view already
 * inflated from it. Each overload without a component argument fills in DataBindingUtil's default
 * component and delegates to a deprecated variant. That variant gives the layout id to
 * ViewDataBinding, which returns the concrete subclass for the layout, so the casts here hold.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ConsultDoctorTagViewBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tagName;

    /**
     * Called by the concrete subclass with views it has already located; the superclass records
     * the component, the root view and how many observable fields to track.
     */
    protected ConsultDoctorTagViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout root, TextView tagName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.tagName = tagName;
    }

    public static ConsultDoctorTagViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConsultDoctorTagViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning the binding registered for
        // consult_doctor_tag_view, so the view passed in must come from that layout.
        return (ConsultDoctorTagViewBinding) ViewDataBinding.bind(component, view, com.garritro.babyhealth.R.layout.consult_doctor_tag_view);
    }

    @NonNull
    public static ConsultDoctorTagViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConsultDoctorTagViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConsultDoctorTagViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ConsultDoctorTagViewBinding) ViewDataBinding.inflateInternal(inflater, com.garritro.babyhealth.R.layout.consult_doctor_tag_view, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ConsultDoctorTagViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ConsultDoctorTagViewBinding) ViewDataBinding.inflateInternal(inflater, com.garritro.babyhealth.R.layout.consult_doctor_tag_view, null, false, component);
    }
}
