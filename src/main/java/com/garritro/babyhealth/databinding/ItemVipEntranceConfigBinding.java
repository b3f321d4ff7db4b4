/*
 * Gives typed access to the entrance-config item's image and its enclosing layout as fields of a
 * ViewDataBinding. No bindable variables are declared, so callers set the image and handle the
 * layout themselves. Every inflate overload reaches ViewDataBinding.inflateInternal with this
 * layout's id, the non-deprecated ones filling in DataBindingUtil's default component, while bind
 * wraps a view that is already inflated.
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

public abstract class ItemVipEntranceConfigBinding extends ViewDataBinding {
  @NonNull
  public final ImageView entranceImg;

  @NonNull
  public final RelativeLayout entranceLayout;

  protected ItemVipEntranceConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView entranceImg, RelativeLayout entranceLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.entranceImg = entranceImg;
    this.entranceLayout = entranceLayout;
  }

  @NonNull
  public static ItemVipEntranceConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipEntranceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params for the inflated view even when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipEntranceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_entrance_config, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemVipEntranceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_entrance_config, null, false, component);
  }

  public static ItemVipEntranceConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipEntranceConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects which binding the base class builds, so the cast holds
    // only for views inflated from this layout.
    return (ItemVipEntranceConfigBinding) ViewDataBinding.bind(component, view, R.layout.item_vip_entrance_config);
  }
}
