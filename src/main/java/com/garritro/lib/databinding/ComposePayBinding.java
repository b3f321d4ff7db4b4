/*
 * Exposes the compose_pay layout as a data binding that holds the one view the layout maps to a
 * field. The inflate overloads fill in the default binding component and hand off to
 * ViewDataBinding.inflateInternal with R.layout.compose_pay. bind attaches to a view tree that is
 * already inflated. Each of them returns the binding the data binding library builds for that
 * layout.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.biz.vip.ComposePayPrepareView;
import com.garritro.lib.R;

public abstract class ComposePayBinding extends ViewDataBinding {
  @NonNull
  public final ComposePayPrepareView composePayView;

  /**
   * _localFieldCount is how many observable fields the subclass watches; composePayView arrives
   * already found and cast by the subclass.
   */
  protected ComposePayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposePayPrepareView composePayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composePayView = composePayView;
  }

  @NonNull
  public static ComposePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComposePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComposePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // view itself.
    return ViewDataBinding.<ComposePayBinding>inflateInternal(inflater, R.layout.compose_pay, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ComposePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ComposePayBinding>inflateInternal(inflater, R.layout.compose_pay, null, false, component);
  }

  public static ComposePayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComposePayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ComposePayBinding)ViewDataBinding.bind(component, view, R.layout.compose_pay);
  }
}
