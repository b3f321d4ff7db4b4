/*
 * Typed holder for the fifteen views of the consult_hospital_detail_header layout, made up of
 * image, text, banner, logo, coupon and spacer views. The constructor stores each reference in a
 * final public field. The static inflate and bind overloads all resolve to ViewDataBinding's
 * inflateInternal or bind with that layout id, supplying DataBindingUtil's default component when
 * none is given. Callers read the fields after inflating, and nothing here sets their content.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.CustomSpecialView;

public abstract class ConsultHospitalDetailHeaderBinding extends ViewDataBinding {
    @NonNull
    public final BaseTextView addressView;
    @NonNull
    public final ImageView backIconView;
    @NonNull
    public final CustomSpecialView bannerView;
    @NonNull
    public final BaseTextView couponExpandView;
    /**
     * A plain LinearLayout container; nothing in this class adds children to it or changes them.
     */
    @NonNull
    public final LinearLayout couponView;
    @NonNull
    public final ImageView defaultBgView;
    @NonNull
    public final BaseTextView introView;
    @NonNull
    public final BaseTextView introExpandView;
    @NonNull
    public final CircleImageView logoView;
    @NonNull
    public final BaseTextView nameView;
    @NonNull
    public final BaseTextView numberView;
    /**
     * Declared only as View, so callers can rely on View methods alone for it.
     */
    @NonNull
    public final View paddingView;
    @NonNull
    public final BaseTextView serviceTimeView;
    @NonNull
    public final BaseTextView telView;
    @NonNull
    public final BaseTextView telTextView;

    /**
     * Parameters follow alphabetical field order, not the order the views appear in the layout.
     * Each subclass call must pass views in exactly this sequence, and the casts there decide
     * which layout view lands in which field.
     */
    protected ConsultHospitalDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseTextView addressView, ImageView backIconView, CustomSpecialView bannerView, BaseTextView couponExpandView, LinearLayout couponView, ImageView defaultBgView, BaseTextView introView, BaseTextView introExpandView, CircleImageView logoView, BaseTextView nameView, BaseTextView numberView, View paddingView, BaseTextView serviceTimeView, BaseTextView telView, BaseTextView telTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressView = addressView;
        this.backIconView = backIconView;
        this.bannerView = bannerView;
        this.couponExpandView = couponExpandView;
        this.couponView = couponView;
        this.defaultBgView = defaultBgView;
        this.introView = introView;
        this.introExpandView = introExpandView;
        this.logoView = logoView;
        this.nameView = nameView;
        this.numberView = numberView;
        this.paddingView = paddingView;
        this.serviceTimeView = serviceTimeView;
        this.telView = telView;
        this.telTextView = telTextView;
    }

    @NonNull
    public static ConsultHospitalDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must add the root view to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConsultHospitalDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConsultHospitalDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated root to root and still returns this binding, not the
        // parent.
        return (ConsultHospitalDetailHeaderBinding) inflateInternal(inflater, R.layout.consult_hospital_detail_header, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ConsultHospitalDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ConsultHospitalDetailHeaderBinding) inflateInternal(inflater, R.layout.consult_hospital_detail_header, null, false, component);
    }

    public static ConsultHospitalDetailHeaderBinding bind(@NonNull View view) {
        // The layout id passed by the two-argument overload decides which binding is created for
        // view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConsultHospitalDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ConsultHospitalDetailHeaderBinding) bind(component, view, R.layout.consult_hospital_detail_header);
    }
}
