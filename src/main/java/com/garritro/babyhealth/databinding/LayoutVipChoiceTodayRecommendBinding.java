/*
 * Abstract data-binding base for the today-recommend layout. It keeps one reference,
 * recommendLayout, and offers static inflate and bind factories. Each factory either fills in the
 * default binding component or takes one explicitly, then calls inflateInternal or
 * ViewDataBinding.bind with this layout's id and casts the result to this type.
 * LayoutVipChoiceTodayRecommendBindingImpl below extends it and supplies the view.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public abstract class LayoutVipChoiceTodayRecommendBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout recommendLayout;

  /**
   * _localFieldCount sets how many observable slots the base class tracks. The subclass below
   * passes 0.
   */
  protected LayoutVipChoiceTodayRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout recommendLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendLayout = recommendLayout;
  }

  @NonNull
  public static LayoutVipChoiceTodayRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component is set as the default on DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutVipChoiceTodayRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form forwards attachToRoot unchanged, so true with a null root is not
    // guarded here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVipChoiceTodayRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes this layout id resolves to a binding of this type, otherwise it throws a
    // ClassCastException.
    return (LayoutVipChoiceTodayRecommendBinding)inflateInternal(inflater, R.layout.layout_vip_choice_today_recommend, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutVipChoiceTodayRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated view is returned unattached.
    return (LayoutVipChoiceTodayRecommendBinding)inflateInternal(inflater, R.layout.layout_vip_choice_today_recommend, null, false, component);
  }

  public static LayoutVipChoiceTodayRecommendBinding bind(@NonNull View view) {
    // For a view that is already inflated. It uses the same default component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVipChoiceTodayRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This asks the library for the binding of this layout id on the given view, and the result is
    // cast to this type.
    return (LayoutVipChoiceTodayRecommendBinding)ViewDataBinding.bind(component, view, R.layout.layout_vip_choice_today_recommend);
  }
}
