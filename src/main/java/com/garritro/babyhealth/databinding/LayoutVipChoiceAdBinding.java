/*
 * Wraps the layout_vip_choice_ad layout in a data-binding object whose one public field is its ad
 * view. The static bind and inflate methods all pass that layout id to ViewDataBinding, either
 * with the caller's component or with DataBindingUtil's default one, and the concrete subclass
 * supplies the view.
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
import com.garritro.lib.ui.view.CustomSpecialView;

public abstract class LayoutVipChoiceAdBinding extends ViewDataBinding {

  @NonNull
  public final CustomSpecialView adView;

  protected LayoutVipChoiceAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSpecialView adView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
  }

  public static LayoutVipChoiceAdBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component currently held by
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVipChoiceAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutVipChoiceAdBinding)bind(component, view, R.layout.layout_vip_choice_ad);
  }

  @NonNull
  public static LayoutVipChoiceAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutVipChoiceAdBinding inflateInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload but with the default component; the parent and attach
    // flag are passed through unchanged.
    return inflateInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVipChoiceAdBinding inflateInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutVipChoiceAdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_vip_choice_ad, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutVipChoiceAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the root comes back detached and without layout
    // params derived from a parent.
    return (LayoutVipChoiceAdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_vip_choice_ad, null, false, component);
  }
}
