/*
 * Declares the two FrameLayout fields of the VIP exclusive service layout, floatHolder and
 * fragment, for data binding. The static inflate and bind methods pass the layout id and a binding
 * component to ViewDataBinding, which builds the binding and returns it cast to this type.
 * Overloads without a component use DataBindingUtil's default. The root view has no field here.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public abstract class ActivityVipExclusiveServiceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout floatHolder;

  @NonNull
  public final FrameLayout fragment;

  /**
   * _localFieldCount is forwarded to the base class, and both views are stored once and stay
   * fixed.
   */
  protected ActivityVipExclusiveServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout floatHolder, FrameLayout fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatHolder = floatHolder;
    this.fragment = fragment;
  }

  @NonNull
  public static ActivityVipExclusiveServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVipExclusiveServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipExclusiveServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step; attachToRoot decides whether
    // the new view joins root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_vip_exclusive_service, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVipExclusiveServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent and no attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_vip_exclusive_service, null, false, component);
  }

  public static ActivityVipExclusiveServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipExclusiveServiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityVipExclusiveServiceBinding) ViewDataBinding.bind(component, view, R.layout.activity_vip_exclusive_service);
  }
}
