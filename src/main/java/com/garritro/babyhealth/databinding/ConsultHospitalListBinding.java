/*
 * Typed holder for the consult_hospital_list layout: a city name text, an image, a
 * ConstraintLayout Group and a BaseRefreshListView. The constructor stores the four references.
 * Each static inflate or bind overload resolves to ViewDataBinding's inflateInternal or bind with
 * this layout id, using DataBindingUtil's default component when none is passed.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.BaseTextView;

public abstract class ConsultHospitalListBinding extends ViewDataBinding {
    @NonNull
    public final BaseTextView cityNameView;
    @NonNull
    public final ImageView downIndView;
    /**
     * A ConstraintLayout Group draws nothing of its own; setting its visibility applies to every
     * view it references in the layout.
     */
    @NonNull
    public final Group filterGroup;
    @NonNull
    public final BaseRefreshListView listView;

    /**
     * Views arrive in alphabetical field order, which the subclass casts must follow.
     */
    protected ConsultHospitalListBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseTextView cityNameView, ImageView downIndView, Group filterGroup, BaseRefreshListView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cityNameView = cityNameView;
        this.downIndView = downIndView;
        this.filterGroup = filterGroup;
        this.listView = listView;
    }

    @NonNull
    public static ConsultHospitalListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConsultHospitalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root, which then must not be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConsultHospitalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ConsultHospitalListBinding) inflateInternal(inflater, R.layout.consult_hospital_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ConsultHospitalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the root's layout_ attributes are not applied, so prefer the parent
        // overload when they matter.
        return (ConsultHospitalListBinding) inflateInternal(inflater, R.layout.consult_hospital_list, null, false, component);
    }

    public static ConsultHospitalListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConsultHospitalListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ConsultHospitalListBinding) bind(component, view, R.layout.consult_hospital_list);
    }
}
