/*
 * Exposes the course-in-category item's single custom view, courseItemView, as a typed field of a
 * ViewDataBinding. The layout defines no bindable variables, so callers set up that view directly.
 * Every inflate overload reaches ViewDataBinding.inflateInternal with this layout's id, the
 * non-deprecated ones supplying DataBindingUtil's default component, and bind wraps an already
 * inflated view.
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
import com.garritro.babyhealth.biz.vip.widget.VipCourseCampItemView;

public abstract class ItemVipCourseInCategoryBinding extends ViewDataBinding {
  /**
   * Filled from the view with id vip_course_view; the field name differs from that id.
   */
  @NonNull
  public final VipCourseCampItemView courseItemView;

  protected ItemVipCourseInCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VipCourseCampItemView courseItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseItemView = courseItemView;
  }

  @NonNull
  public static ItemVipCourseInCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipCourseInCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipCourseInCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_course_in_category, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemVipCourseInCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view gets no layout params from a container until it is
    // added somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_course_in_category, null, false, component);
  }

  public static ItemVipCourseInCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipCourseInCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects which binding the base class creates, so the cast holds
    // only for views inflated from this layout.
    return (ItemVipCourseInCategoryBinding) ViewDataBinding.bind(component, view, R.layout.item_vip_course_in_category);
  }
}
