/*
 * Binding class for layout_vip_choice_coupon whose only exposed view is a RelativeLayout named
 * couponLayout. Both bind overloads and all inflate overloads end in ViewDataBinding calls that
 * carry that layout id, with the default component from DataBindingUtil used when the caller gives
 * none.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public abstract class LayoutVipChoiceCouponBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout couponLayout;

  protected LayoutVipChoiceCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout couponLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once from the view the subclass passes in; as a final field it is never reassigned.
    this.couponLayout = couponLayout;
  }

  public static LayoutVipChoiceCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVipChoiceCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the returned object is cast because ViewDataBinding.bind is
    // typed to the general base.
    return (LayoutVipChoiceCouponBinding)bind(component, view, R.layout.layout_vip_choice_coupon);
  }

  @NonNull
  public static LayoutVipChoiceCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutVipChoiceCouponBinding inflateInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVipChoiceCouponBinding inflateInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards the parent so its layout params can apply to the root, and attaches only when
    // attachToRoot is true.
    return (LayoutVipChoiceCouponBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_vip_choice_coupon, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutVipChoiceCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned unattached.
    return (LayoutVipChoiceCouponBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_vip_choice_coupon, null, false, component);
  }
}
