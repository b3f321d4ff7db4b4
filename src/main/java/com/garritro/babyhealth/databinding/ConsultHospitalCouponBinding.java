/*
 * Declares the typed handle for the consult_hospital_coupon layout and exposes an image, three
 * BaseTextViews and a plain View named line. The constructor fixes these five final fields from
 * views the concrete subclass has already located. Static overloads without a component argument
 * use DataBindingUtil's default component and forward to deprecated variants, which give
 * ViewDataBinding the layout id and cast the binding it returns.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.ui.view.BaseTextView;

public abstract class ConsultHospitalCouponBinding extends ViewDataBinding {

    @NonNull
    public final BaseTextView couponDes;

    @NonNull
    public final ImageView couponImage;

    @NonNull
    public final BaseTextView couponName;

    @NonNull
    public final BaseTextView couponView;

    @NonNull
    public final View line;

    /**
     * Parameters follow alphabetical order. couponDes, couponName and couponView share one type,
     * so swapping two of them still compiles but fills the wrong fields.
     */
    protected ConsultHospitalCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseTextView couponDes, ImageView couponImage, BaseTextView couponName, BaseTextView couponView, View line) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponDes = couponDes;
        this.couponImage = couponImage;
        this.couponName = couponName;
        this.couponView = couponView;
        this.line = line;
    }

    public static ConsultHospitalCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConsultHospitalCouponBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning the binding registered for
        // consult_hospital_coupon, so the view must come from that layout.
        return (ConsultHospitalCouponBinding) ViewDataBinding.bind(component, view, com.garritro.babyhealth.R.layout.consult_hospital_coupon);
    }

    @NonNull
    public static ConsultHospitalCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConsultHospitalCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConsultHospitalCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ConsultHospitalCouponBinding) ViewDataBinding.inflateInternal(inflater, com.garritro.babyhealth.R.layout.consult_hospital_coupon, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ConsultHospitalCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the parent-aware overload with a null root and no attaching, so the view
        // gets no layout params from a parent.
        return (ConsultHospitalCouponBinding) ViewDataBinding.inflateInternal(inflater, com.garritro.babyhealth.R.layout.consult_hospital_coupon, null, false, component);
    }
}
