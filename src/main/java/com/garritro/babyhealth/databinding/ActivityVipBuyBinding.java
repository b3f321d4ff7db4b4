/*
 * Declares the view fields of the VIP purchase layout for data binding: a bottom bar, a
 * pull-to-refresh list, the root, a toast text and its container. Instances are not built
 * directly. The static inflate and bind methods hand the layout id to ViewDataBinding, which
 * creates the binding and returns it as this type. The overloads without a component argument use
 * DataBindingUtil's default component, and the others pass a component through.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRefreshListView;

public abstract class ActivityVipBuyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final BaseRefreshListView pullRefreshView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView toastTips;

  @NonNull
  public final LinearLayout vipBuyCenterToastLayout;

  /**
   * Each field is assigned once here and never changes. _localFieldCount tells the base class how
   * many observable fields to track.
   */
  protected ActivityVipBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, BaseRefreshListView pullRefreshView, RelativeLayout rootLayout,
      TextView toastTips, LinearLayout vipBuyCenterToastLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.pullRefreshView = pullRefreshView;
    this.rootLayout = rootLayout;
    this.toastTips = toastTips;
    this.vipBuyCenterToastLayout = vipBuyCenterToastLayout;
  }

  @NonNull
  public static ActivityVipBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with no parent, so the returned root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVipBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_vip_buy, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVipBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_vip_buy, null, false, component);
  }

  public static ActivityVipBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipBuyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the view, and the result is cast
    // to this type.
    return (ActivityVipBuyBinding) ViewDataBinding.bind(component, view, R.layout.activity_vip_buy);
  }
}
