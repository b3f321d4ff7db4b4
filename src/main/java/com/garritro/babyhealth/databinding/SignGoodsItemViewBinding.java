/*
 * Declares the single root LinearLayout field of sign_goods_item_view and static inflate and bind
 * entry points that go through the data-binding runtime. Each overload without a component
 * supplies DataBindingUtil.getDefaultComponent() and calls the deprecated overload. That overload
 * names R.layout.sign_goods_item_view and returns the result typed as this class.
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

public abstract class SignGoodsItemViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * The local field count is forwarded unchanged to ViewDataBinding. The only view held here is
   * the root LinearLayout.
   */
  protected SignGoodsItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  @NonNull
  public static SignGoodsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignGoodsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.sign_goods_item_view, null, false, component);
  }

  @NonNull
  public static SignGoodsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignGoodsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the two-argument form, this one lets parent supply layout params and, when
    // attachToParent is true, adds the root to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.sign_goods_item_view, parent, attachToParent, component);
  }

  public static SignGoodsItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignGoodsItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (SignGoodsItemViewBinding)ViewDataBinding.bind(component, view, R.layout.sign_goods_item_view);
  }
}
