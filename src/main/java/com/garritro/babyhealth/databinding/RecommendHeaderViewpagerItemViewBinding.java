/*
 * Abstract data-binding holder for recommend_header_viewpager_item_view that exposes its
 * CompleteGridView as a final field, which a subclass constructor fills. Each inflate overload
 * resolves to ViewDataBinding.inflateInternal with this layout, and each bind overload resolves to
 * ViewDataBinding.bind. The forms without a component use DataBindingUtil.getDefaultComponent().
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
import com.garritro.lib.ui.view.CompleteGridView;

public abstract class RecommendHeaderViewpagerItemViewBinding extends ViewDataBinding {
  @NonNull
  public final CompleteGridView gridview;

  /**
   * Protected because the grid view and field count come from a subclass that has already mapped
   * the view tree.
   */
  protected RecommendHeaderViewpagerItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CompleteGridView gridview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridview = gridview;
  }

  @NonNull
  public static RecommendHeaderViewpagerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecommendHeaderViewpagerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendHeaderViewpagerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is fixed, so only recommend_header_viewpager_item_view is inflated, whatever
    // root and attachToRoot are.
    return ViewDataBinding.inflateInternal(inflater, R.layout.recommend_header_viewpager_item_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecommendHeaderViewpagerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.recommend_header_viewpager_item_view, null, false, component);
  }

  public static RecommendHeaderViewpagerItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendHeaderViewpagerItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Argument order here is component first, then view; the layout ID selects which binding the
    // library builds for the view.
    return (RecommendHeaderViewpagerItemViewBinding)ViewDataBinding.bind(component, view, R.layout.recommend_header_viewpager_item_view);
  }
}
