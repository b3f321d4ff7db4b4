/*
 * Declares the data-binding base type for the home_left_ad_view layout, exposing its root
 * RelativeLayout and three ImageViews as final fields. Every inflate and bind overload hands off
 * to ViewDataBinding with the layout id, and the library returns an instance of the concrete
 * subclass that fills these fields. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public abstract class HomeLeftAdViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dyCloseView;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView smallImageView;

  @NonNull
  public final ImageView textImageView;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and the views are
   * passed in already found by the subclass.
   */
  protected HomeLeftAdViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dyCloseView, RelativeLayout rootView, ImageView smallImageView,
      ImageView textImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dyCloseView = dyCloseView;
    this.rootView = rootView;
    this.smallImageView = smallImageView;
    this.textImageView = textImageView;
  }

  @NonNull
  public static HomeLeftAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeLeftAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLeftAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding in one step, honouring
    // attachToParent itself rather than calling addView by hand.
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_left_ad_view, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static HomeLeftAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_left_ad_view, null, false, component);
  }

  public static HomeLeftAdViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLeftAdViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding for this layout id and returns it as
    // ViewDataBinding, so the cast narrows it to this type.
    return (HomeLeftAdViewBinding)bind(component, view, R.layout.home_left_ad_view);
  }
}
