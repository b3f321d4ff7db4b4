/*
 * Data-binding base type for the fragment_home_empty layout. Its static factories either inflate
 * that layout or wrap a view that is already inflated. Every inflate path ends in
 * ViewDataBinding.inflateInternal and every bind path ends in ViewDataBinding.bind, each keyed by
 * the layout id. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads, so both routes share one code path. It declares no view
 * fields and no variables.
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

public abstract class FragmentHomeEmptyBinding extends ViewDataBinding {
  /**
   * Protected, so only subclasses construct it; _localFieldCount is the number of observable
   * fields the subclass tracks, handed straight to ViewDataBinding.
   */
  protected FragmentHomeEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentHomeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so a non-null root with true adds the inflated
    // layout to root as well as returning the binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_empty, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This matches the four-argument form with no parent and no attaching, so no parent supplies
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_empty, null, false, component);
  }

  public static FragmentHomeEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type.
    return (FragmentHomeEmptyBinding)ViewDataBinding.bind(component, view, R.layout.fragment_home_empty);
  }
}
