/*
 * Typed handles for the recommendation item layout: two text views, a rounded image, and the
 * linear layout at its root, with factories that build instances through the data-binding runtime.
 * Overloads without a component argument use DataBindingUtil's default component and forward to
 * the deprecated overloads. Those overloads inflate or bind layout_vip_today_recommend_item
 * through ViewDataBinding, and the returned object is a subclass that fills the fields.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.RoundCornerImageView;

public abstract class LayoutVipTodayRecommendItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView todayButton;

  @NonNull
  public final RoundCornerImageView todayImg;

  /**
   * Unlike the other three fields, this one is the top of the tree. The subclass fills it from
   * slot 0 of its mapped array.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView todayText;

  /**
   * The parameter order differs from the subclass's slot order. The button, image, root and text
   * come from slots 3, 1, 0 and 2.
   */
  protected LayoutVipTodayRecommendItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView todayButton, RoundCornerImageView todayImg,
      LinearLayout rootLayout, TextView todayText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.todayButton = todayButton;
    this.todayImg = todayImg;
    this.rootLayout = rootLayout;
    this.todayText = todayText;
  }

  @NonNull
  public static LayoutVipTodayRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutVipTodayRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVipTodayRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated item is added to root by the runtime, so root should
    // then be non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_vip_today_recommend_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutVipTodayRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_vip_today_recommend_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout without inflating it again, using the default
   * component.
   */
  public static LayoutVipTodayRecommendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVipTodayRecommendItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The untyped result is cast, so the view should come from layout_vip_today_recommend_item.
    return (LayoutVipTodayRecommendItemBinding)ViewDataBinding.bind(component, view, R.layout.layout_vip_today_recommend_item);
  }
}
