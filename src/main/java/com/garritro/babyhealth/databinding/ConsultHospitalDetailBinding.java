/*
 * Gives typed access to the consult_hospital_detail layout, whose single exposed view is a
 * BaseRefreshListView. The abstract class only keeps that reference. Every static inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with this layout id, and the
 * overloads without a component argument supply DataBindingUtil's default component. The data
 * binding library picks the concrete instance, so each result is cast back to this type.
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
import com.garritro.lib.ui.view.BaseRefreshListView;

public abstract class ConsultHospitalDetailBinding extends ViewDataBinding {
    @NonNull
    public final BaseRefreshListView listView;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and listView must
     * already be resolved from the inflated tree when this runs.
     */
    protected ConsultHospitalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseRefreshListView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }

    @NonNull
    public static ConsultHospitalDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the two-argument overload, so the view is inflated with no parent and
        // left unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConsultHospitalDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConsultHospitalDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root, so root must then be
        // non-null.
        return (ConsultHospitalDetailBinding) inflateInternal(inflater, R.layout.consult_hospital_detail, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ConsultHospitalDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ConsultHospitalDetailBinding) inflateInternal(inflater, R.layout.consult_hospital_detail, null, false, component);
    }

    public static ConsultHospitalDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConsultHospitalDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ConsultHospitalDetailBinding) bind(component, view, R.layout.consult_hospital_detail);
    }
}
