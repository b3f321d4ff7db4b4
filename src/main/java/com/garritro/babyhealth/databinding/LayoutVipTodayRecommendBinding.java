/*
 * Declares typed handles for a data-binding layout that holds a horizontal scroll view and an
 * inner linear layout, plus static factories that build instances through the data-binding
 * runtime. The inflate and bind overloads without a component argument fill in DataBindingUtil's
 * default component. They forward to the deprecated overloads, which call the ViewDataBinding
 * helpers with layout_vip_today_recommend. The object returned is a subclass that supplies the
 * view references to the constructor.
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
import com.garritro.lib.ui.view.BaseHorizontalScrollView;

public abstract class LayoutVipTodayRecommendBinding extends ViewDataBinding {
  @NonNull
  public final BaseHorizontalScrollView scrollView;

  @NonNull
  public final LinearLayout todayLayout;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable field slots the
   * subclass may track. The subclass in this package passes 0.
   */
  protected LayoutVipTodayRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHorizontalScrollView scrollView, LinearLayout todayLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.todayLayout = todayLayout;
  }

  @NonNull
  public static LayoutVipTodayRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutVipTodayRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVipTodayRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_vip_today_recommend, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutVipTodayRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach false, the inflated view gets no layout params from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_vip_today_recommend, null, false, component);
  }

  public static LayoutVipTodayRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVipTodayRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The untyped result of ViewDataBinding.bind is cast to this type, so the view should come
    // from layout_vip_today_recommend.
    return (LayoutVipTodayRecommendBinding)ViewDataBinding.bind(component, view, R.layout.layout_vip_today_recommend);
  }
}
