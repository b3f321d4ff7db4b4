/*
 * Declares the typed view fields of the buy layout, such as the price views, tip, shadow and
 * two-line button, and the static entry points that inflate or bind it through the data-binding
 * runtime. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads that take one explicitly. Inflating goes through
 * ViewDataBinding.inflateInternal with the compose_buy layout, and binding an existing view goes
 * through ViewDataBinding.bind with the same layout id. The class is abstract, and its constructor
 * only stores the nine views a subclass has already resolved.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.ui.view.TwoLineTextButton;

public abstract class ComposeBuyBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomInfo;

  @NonNull
  public final TwoLineTextButton btnView;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final TextView normalPrice;

  @NonNull
  public final RelativeLayout priceView;

  @NonNull
  public final TextView sellPrice;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final TextView tip;

  @NonNull
  public final LinearLayout topPriceView;

  protected ComposeBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomInfo, TwoLineTextButton btnView, RelativeLayout contentView,
      TextView normalPrice, RelativeLayout priceView, TextView sellPrice, ImageView shadow,
      TextView tip, LinearLayout topPriceView) {
    // The base class receives the binding component, the root view and the number of observable
    // local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomInfo = bottomInfo;
    this.btnView = btnView;
    this.contentView = contentView;
    this.normalPrice = normalPrice;
    this.priceView = priceView;
    this.sellPrice = sellPrice;
    this.shadow = shadow;
    this.tip = tip;
    this.topPriceView = topPriceView;
  }

  @NonNull
  public static ComposeBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComposeBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is used by inflateInternal, and attachToRoot decides whether the new view is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComposeBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates compose_buy and returns the binding for it, typed by the declared
    // return type.
    return ViewDataBinding.inflateInternal(inflater, com.garritro.lib.R.layout.compose_buy, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ComposeBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and no attaching.
    return ViewDataBinding.inflateInternal(inflater, com.garritro.lib.R.layout.compose_buy, null, false, component);
  }

  public static ComposeBuyBinding bind(@NonNull View view) {
    // Uses the default component, so callers that never configure one can call this overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComposeBuyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result from the runtime for compose_buy to this type, so the view should come from
    // that layout.
    return (ComposeBuyBinding)ViewDataBinding.bind(component, view, com.garritro.lib.R.layout.compose_buy);
  }
}
