/*
 * Typed handle on the five views with ids in R.layout.vip_next_loading. The static inflate and
 * bind factories create it through ViewDataBinding, which picks the generated subclass by layout
 * id and fills the final fields once. The overloads without a component use DataBindingUtil's
 * default component.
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

/**
 * Binding for R.layout.vip_next_loading: one field per view with an id; the layout has no bindable
 * variable.
 */
public abstract class VipNextLoadingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView loadingBg;

  @NonNull
  public final android.widget.ImageView loadingImage;

  @NonNull
  public final android.view.View loadingProgress;

  @NonNull
  public final android.widget.TextView loadingTip;

  @NonNull
  public final android.view.View reloadView;

  /**
   * Parameters come in slot order 1 to 5, loadingBg to reloadView.
   */
  protected VipNextLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView loadingBg, android.widget.ImageView loadingImage, android.view.View loadingProgress, android.widget.TextView loadingTip, android.view.View reloadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingBg = loadingBg;
    this.loadingImage = loadingImage;
    this.loadingProgress = loadingProgress;
    this.loadingTip = loadingTip;
    this.reloadView = reloadView;
  }

  @NonNull
  public static VipNextLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no layout parameters from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipNextLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is used for layout parameters, and also as parent when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipNextLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding generated for R.layout.vip_next_loading, cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.vip_next_loading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VipNextLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.vip_next_loading, null, false, component);
  }

  public static VipNextLoadingBinding bind(@NonNull View view) {
    // view must be the root of a vip_next_loading layout, as the binding is looked up by that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipNextLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (VipNextLoadingBinding)ViewDataBinding.bind(component, view, R.layout.vip_next_loading);
  }
}
