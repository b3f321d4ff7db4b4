/*
 * Typed holder for the eight views of the consult_hospital_item layout. These are text views for
 * name, address, distance, service time and intro, an icon, a plain View and a nested
 * RecyclerView. The constructor only stores the references. All inflate and bind overloads resolve
 * to ViewDataBinding's inflateInternal or bind with this layout id, falling back to
 * DataBindingUtil's default component when none is passed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;

public abstract class ConsultHospitalItemBinding extends ViewDataBinding {
    @NonNull
    public final BaseTextView addressView;
    @NonNull
    public final BaseTextView distanceView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final BaseTextView introView;
    @NonNull
    public final View lineView;
    @NonNull
    public final BaseTextView nameView;
    @NonNull
    public final BaseTextView serviceTimeView;
    /**
     * A nested RecyclerView; it shows nothing until the caller gives it a layout manager and an
     * adapter, which this class never does.
     */
    @NonNull
    public final RecyclerView tagsView;

    /**
     * Parameters run in alphabetical field order, and the subclass casts must supply views in this
     * same sequence.
     */
    protected ConsultHospitalItemBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseTextView addressView, BaseTextView distanceView, ImageView iconView, BaseTextView introView, View lineView, BaseTextView nameView, BaseTextView serviceTimeView, RecyclerView tagsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressView = addressView;
        this.distanceView = distanceView;
        this.iconView = iconView;
        this.introView = introView;
        this.lineView = lineView;
        this.nameView = nameView;
        this.serviceTimeView = serviceTimeView;
        this.tagsView = tagsView;
    }

    @NonNull
    public static ConsultHospitalItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConsultHospitalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When used as a RecyclerView row, pass the parent with attachToRoot false, since
        // RecyclerView attaches item views itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConsultHospitalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ConsultHospitalItemBinding) inflateInternal(inflater, R.layout.consult_hospital_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ConsultHospitalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ConsultHospitalItemBinding) inflateInternal(inflater, R.layout.consult_hospital_item, null, false, component);
    }

    public static ConsultHospitalItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConsultHospitalItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id here must be consult_hospital_item for the cast to this type to hold.
        return (ConsultHospitalItemBinding) bind(component, view, R.layout.consult_hospital_item);
    }
}
