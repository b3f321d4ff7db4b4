/*
 * Declares typed view fields for the sign_goods_child_view layout and static entry points that
 * inflate or bind it through the data-binding runtime. Each inflate or bind overload without a
 * component supplies DataBindingUtil.getDefaultComponent() and calls the deprecated overload that
 * takes one. That overload passes R.layout.sign_goods_child_view to ViewDataBinding and returns
 * the result typed as this class. The eight view fields are set once in the constructor and hold
 * no model data.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.RoundCornerImageView;

public abstract class SignGoodsChildViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentView;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final RoundCornerImageView imageView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView originalPriceView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView noStockView;

  @NonNull
  public final TextView ydView;

  /**
   * The parameter order differs from the field order: root, content, image layout, image, original
   * price, price, yd, then no stock. Each view is assigned by position, so a subclass must pass
   * the views in exactly this order.
   */
  protected SignGoodsChildViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView contentView, RelativeLayout imageLayout,
      RoundCornerImageView imageView, TextView originalPriceView, TextView priceView,
      TextView ydView, TextView noStockView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentView = contentView;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
    this.priceView = priceView;
    this.ydView = ydView;
    this.originalPriceView = originalPriceView;
    this.noStockView = noStockView;
  }

  @NonNull
  public static SignGoodsChildViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignGoodsChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attach false, so the inflated root is not attached and its layout_
    // attributes are not resolved against a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.sign_goods_child_view, null, false, component);
  }

  @NonNull
  public static SignGoodsChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignGoodsChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.sign_goods_child_view, parent, attachToParent, component);
  }

  public static SignGoodsChildViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignGoodsChildViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the view was bound from sign_goods_child_view; a binding of any other
    // class fails here with ClassCastException.
    return (SignGoodsChildViewBinding)ViewDataBinding.bind(component, view, R.layout.sign_goods_child_view);
  }
}
