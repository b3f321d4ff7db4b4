/*
 * Declares the data-binding type for the VIP buy expert course layout, exposing a background image
 * and a LinearLayout body. Its static inflate and bind overloads fill in DataBindingUtil's default
 * component when none is given, then hand the layout id to ViewDataBinding, which creates the
 * concrete instance. Because the class is abstract, callers obtain instances only through these
 * calls.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public abstract class LayoutVipBuyExpertCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final LinearLayout body;

  /**
   * Forwards the binding component, root and observable-field count to ViewDataBinding, then
   * stores the two views once.
   */
  protected LayoutVipBuyExpertCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView background, LinearLayout body) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.body = body;
  }

  @NonNull
  public static LayoutVipBuyExpertCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutVipBuyExpertCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component and delegates to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVipBuyExpertCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout, attaching it to parent only when attachToParent is true, and returns
    // the binding for its root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_vip_buy_expert_course, parent, attachToParent,
        component);
  }

  @Deprecated
  @NonNull
  public static LayoutVipBuyExpertCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_vip_buy_expert_course, null, false, component);
  }

  public static LayoutVipBuyExpertCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVipBuyExpertCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an inflated view; the cast requires that view to come
    // from layout_vip_buy_expert_course.
    return (LayoutVipBuyExpertCourseBinding)ViewDataBinding.bind(component, view, R.layout.layout_vip_buy_expert_course);
  }
}
