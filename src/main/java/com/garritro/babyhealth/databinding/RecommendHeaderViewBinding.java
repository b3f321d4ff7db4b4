/*
 * Abstract data-binding holder for recommend_header_view that exposes its PagerIndicatorView and
 * ViewPager as final fields, which a subclass constructor fills. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's ID. Both bind overloads end in
 * ViewDataBinding.bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.PagerIndicatorView;

public abstract class RecommendHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final PagerIndicatorView indicator;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Protected because the views and local field count must come from a subclass that has already
   * mapped the layout's view tree.
   */
  protected RecommendHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagerIndicatorView indicator, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.viewpager = viewpager;
  }

  @NonNull
  public static RecommendHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecommendHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is fixed here, so whatever the caller passes, only recommend_header_view is
    // inflated; root and attachToRoot are forwarded unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.recommend_header_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecommendHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and no attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.recommend_header_view, null, false, component);
  }

  public static RecommendHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The component comes first in this call, unlike the order of this method's own parameters,
    // and the layout ID tells the library which binding to create for the view.
    return (RecommendHeaderViewBinding)ViewDataBinding.bind(component, view, R.layout.recommend_header_view);
  }
}
