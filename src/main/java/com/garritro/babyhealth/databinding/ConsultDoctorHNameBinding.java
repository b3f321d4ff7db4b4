/*
 * Declares the data-binding contract for the consult_doctor_h_name layout: a single exposed name
 * TextView, with construction left to a concrete subclass. Every inflate and bind overload funnels
 * into ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed on the layout's resource ID.
 * Overloads that omit a component use DataBindingUtil's default component.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public abstract class ConsultDoctorHNameBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameView;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. Subclasses pass it
   * through to ViewDataBinding together with the looked-up view.
   */
  protected ConsultDoctorHNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
  }

  @NonNull
  public static ConsultDoctorHNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsultDoctorHNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static ConsultDoctorHNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsultDoctorHNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The data-binding runtime chooses the binding class for this layout resource, so the object
    // returned is a concrete subclass, not this abstract type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.consult_doctor_h_name, root, attachToRoot, bindingComponent);
  }

  public static ConsultDoctorHNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConsultDoctorHNameBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only if the view was inflated from consult_doctor_h_name, because the runtime
    // selects the binding by that layout ID.
    return (ConsultDoctorHNameBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.consult_doctor_h_name);
  }
}
