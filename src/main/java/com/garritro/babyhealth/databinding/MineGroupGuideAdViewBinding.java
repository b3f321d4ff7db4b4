/*
 * Declares the ViewDataBinding for the mine_group_guide_ad_view layout: four view fields plus one
 * bindable GetAdList.AdInfo variable. Every inflate and bind overload goes through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id, and those calls
 * return the concrete subclass that implements setAdInfo. The component-free overloads pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.commercial.GetAdList;

public abstract class MineGroupGuideAdViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView extContentView;

  @NonNull
  public final View close;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleView;

  /**
   * Holds the last value given to setAdInfo; getAdInfo returns it as is, and it is null until
   * something is set.
   */
  @Bindable
  protected GetAdList.AdInfo mAdInfo;

  protected MineGroupGuideAdViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView extContentView, View close, LinearLayout rootLayout, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extContentView = extContentView;
    this.close = close;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
  }

  /**
   * Implementations store the value and schedule a rebind, so the views update on the next binding
   * pass and not inside this call.
   */
  public abstract void setAdInfo(@Nullable GetAdList.AdInfo adInfo);

  @Nullable
  public GetAdList.AdInfo getAdInfo() {
    return mAdInfo;
  }

  @NonNull
  public static MineGroupGuideAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineGroupGuideAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineGroupGuideAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, with
    // attachToRoot passed through unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.mine_group_guide_ad_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MineGroupGuideAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.mine_group_guide_ad_view, null, false, component);
  }

  public static MineGroupGuideAdViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineGroupGuideAdViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of mine_group_guide_ad_view.
    return (MineGroupGuideAdViewBinding) ViewDataBinding.bind(component, view, R.layout.mine_group_guide_ad_view);
  }
}
