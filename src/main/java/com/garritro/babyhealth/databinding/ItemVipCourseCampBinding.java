/*
 * Holds typed references to the course-camp item's views, including myCourseBinding, the binding
 * of an included layout, which takes the place of that layout's root view. The layout declares no
 * bindable variables, so callers fill the views by hand through these fields. All inflate
 * overloads end in ViewDataBinding.inflateInternal with this layout's id, and the non-deprecated
 * ones use DataBindingUtil's default component. bind wraps an already inflated view the same way.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public abstract class ItemVipCourseCampBinding extends ViewDataBinding {
  @NonNull
  public final TextView campApply;

  @NonNull
  public final TextView campContent;

  @NonNull
  public final TextView campContentDesc;

  @NonNull
  public final TextView campDesc;

  @NonNull
  public final ImageView campImg;

  @NonNull
  public final TextView campTitle;

  @NonNull
  public final RelativeLayout vipCourseApplyLayout;

  /**
   * A child binding, not a view: its own fields reach the included layout's views, and the
   * subclass keeps its pending work in step with this binding's.
   */
  @NonNull
  public final FragmentItemHomeMyCourseBinding myCourseBinding;

  @NonNull
  public final View vipCourseCover;

  @NonNull
  public final LinearLayout campLinearLayout;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass passes
   * 1 and handles field 0 as myCourseBinding.
   */
  protected ItemVipCourseCampBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView campApply, TextView campContent, TextView campContentDesc, TextView campDesc,
      ImageView campImg, TextView campTitle, RelativeLayout vipCourseApplyLayout,
      FragmentItemHomeMyCourseBinding myCourseBinding, View vipCourseCover,
      LinearLayout campLinearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.campApply = campApply;
    this.campContent = campContent;
    this.campContentDesc = campContentDesc;
    this.campDesc = campDesc;
    this.campImg = campImg;
    this.campTitle = campTitle;
    this.vipCourseApplyLayout = vipCourseApplyLayout;
    this.myCourseBinding = myCourseBinding;
    this.vipCourseCover = vipCourseCover;
    this.campLinearLayout = campLinearLayout;
  }

  @NonNull
  public static ItemVipCourseCampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout params for the inflated view even when attachToRoot is false.
   */
  @NonNull
  public static ItemVipCourseCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipCourseCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_course_camp, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemVipCourseCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_course_camp, null, false, component);
  }

  public static ItemVipCourseCampBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipCourseCampBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects which binding the base class creates, so the cast holds
    // only for views inflated from this layout.
    return (ItemVipCourseCampBinding) ViewDataBinding.bind(component, view, R.layout.item_vip_course_camp);
  }
}
