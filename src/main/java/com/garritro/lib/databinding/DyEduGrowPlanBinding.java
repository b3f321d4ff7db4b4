/*
 * Wraps the dy_edu_grow_plan layout, whose only identified view is a ViewPager, behind a binding
 * with one typed field. It provides static inflate and bind helpers. Inflation goes through
 * ViewDataBinding.inflateInternal, and binding goes through ViewDataBinding.bind, both with
 * R.layout.dy_edu_grow_plan. Calls without a component use DataBindingUtil.getDefaultComponent.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garritro.lib.R;

public abstract class DyEduGrowPlanBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager eduPager;

  /**
   * Called by the concrete binding with the pager it found in the inflated tree.
   */
  protected DyEduGrowPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager eduPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eduPager = eduPager;
  }

  @NonNull
  public static DyEduGrowPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by way of the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DyEduGrowPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the tree to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dy_edu_grow_plan, root, attachToRoot, component);
  }

  @NonNull
  public static DyEduGrowPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DyEduGrowPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the caller attaches getRoot() itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dy_edu_grow_plan, null, false, component);
  }

  public static DyEduGrowPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DyEduGrowPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a dy_edu_grow_plan tree. The cast relies on the mapper's type for
    // that layout.
    return (DyEduGrowPlanBinding)ViewDataBinding.bind(component, view, R.layout.dy_edu_grow_plan);
  }
}
