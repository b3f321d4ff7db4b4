/*
 * Holds the thirteen views of the compose_pay_prepare layout as public final fields of a data
 * binding: seven text views, three image views, one plain view and two relative layouts. Callers
 * get an instance through the inflate overloads, which fill in the default binding component and
 * inflate R.layout.compose_pay_prepare via ViewDataBinding.inflateInternal. They can also use bind
 * on a view tree that already exists. The fields are set once in the constructor and never change.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;

public abstract class ComposePayPrepareBinding extends ViewDataBinding {
  @NonNull
  public final TextView buyInfoView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView crownView;

  @NonNull
  public final View dashLineView;

  @NonNull
  public final ImageView desImageView;

  @NonNull
  public final TextView discountView;

  @NonNull
  public final TextView priceView;

  /**
   * rootLayout is the root of the inflated layout itself, not a child; the subclass fills it from
   * slot 0 of the mapped views.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView subTitleView;

  @NonNull
  public final TextView timeInfoView;

  @NonNull
  public final TextView timeInfo2View;

  @NonNull
  public final TextView vipInfoView;

  /**
   * Each view argument arrives already cast by the subclass from its mapped slot, so the order
   * here must match the order in which the subclass passes them.
   */
  protected ComposePayPrepareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buyInfoView, ImageView closeView, RelativeLayout contentLayout,
      ImageView crownView, View dashLineView, ImageView desImageView, TextView discountView,
      TextView priceView, RelativeLayout rootLayout, TextView subTitleView, TextView timeInfoView,
      TextView timeInfo2View, TextView vipInfoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyInfoView = buyInfoView;
    this.closeView = closeView;
    this.contentLayout = contentLayout;
    this.crownView = crownView;
    this.dashLineView = dashLineView;
    this.desImageView = desImageView;
    this.discountView = discountView;
    this.priceView = priceView;
    this.rootLayout = rootLayout;
    this.subTitleView = subTitleView;
    this.timeInfoView = timeInfoView;
    this.timeInfo2View = timeInfo2View;
    this.vipInfoView = vipInfoView;
  }

  @NonNull
  public static ComposePayPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComposePayPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComposePayPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is added to root.
    return ViewDataBinding.<ComposePayPrepareBinding>inflateInternal(inflater, R.layout.compose_pay_prepare, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ComposePayPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ComposePayPrepareBinding>inflateInternal(inflater, R.layout.compose_pay_prepare, null, false, component);
  }

  public static ComposePayPrepareBinding bind(@NonNull View view) {
    // Delegates with the default component, so most callers never pass one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComposePayPrepareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ComposePayPrepareBinding)ViewDataBinding.bind(component, view, R.layout.compose_pay_prepare);
  }
}
