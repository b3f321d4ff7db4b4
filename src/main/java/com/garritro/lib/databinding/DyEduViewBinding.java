/*
 * Exposes five views of the dy_edu_view layout: a category view, a pager, a recommendation
 * container, a "more" container and its text. The static helpers inflate that layout or bind an
 * existing view of it. Each inflate path reaches ViewDataBinding.inflateInternal with
 * R.layout.dy_edu_view. Each bind path reaches ViewDataBinding.bind with the same id. A missing
 * component argument is replaced by DataBindingUtil.getDefaultComponent.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyCategoryView;
import com.garritro.lib.ui.view.BaseTextView;

public abstract class DyEduViewBinding extends ViewDataBinding {
  @NonNull
  public final DyCategoryView categoryView;

  @NonNull
  public final BaseTextView eduMoreCourseView;

  @NonNull
  public final LinearLayout eduMoreView;

  @NonNull
  public final ViewPager eduPager;

  @NonNull
  public final LinearLayout eduRecommendView;

  /**
   * Each view is stored once in a final field and never reassigned, so these fields always point
   * at the views of the tree this binding was built from.
   */
  protected DyEduViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DyCategoryView categoryView, BaseTextView eduMoreCourseView, LinearLayout eduMoreView,
      ViewPager eduPager, LinearLayout eduRecommendView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryView = categoryView;
    this.eduMoreCourseView = eduMoreCourseView;
    this.eduMoreView = eduMoreView;
    this.eduPager = eduPager;
    this.eduRecommendView = eduRecommendView;
  }

  @NonNull
  public static DyEduViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DyEduViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root still supplies layout parameters for the inflated
    // root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dy_edu_view, root, attachToRoot, component);
  }

  @NonNull
  public static DyEduViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DyEduViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, leaving the tree detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dy_edu_view, null, false, component);
  }

  public static DyEduViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DyEduViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the mapper maps dy_edu_view to this type. The view passed should be that
    // layout's root.
    return (DyEduViewBinding)ViewDataBinding.bind(component, view, R.layout.dy_edu_view);
  }
}
