/*
 * Abstract data-binding type for the baby_listen layout, exposing its ViewPager and
 * PagerSlidingTabStrip. Each static inflate and bind overload ends in the ViewDataBinding helpers
 * together with the R.layout.baby_listen ID. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). BabyListenBindingImpl, in this document, is the subclass
 * that fills the two view fields.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;

public abstract class BabyListenBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final PagerSlidingTabStrip tabStrip;

  /**
   * _localFieldCount is the number of observable fields the base class tracks. The subclass shown
   * passes 0.
   */
  protected BabyListenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager pager, PagerSlidingTabStrip tabStrip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabStrip = tabStrip;
  }

  @NonNull
  public static BabyListenBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns whatever default DataBindingComponent the app has installed, and
    // null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BabyListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BabyListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the plain view-binding classes, this passes attachToParent straight to the library
    // instead of adding the view by hand.
    return ViewDataBinding.<BabyListenBinding>inflateInternal(inflater, R.layout.baby_listen, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static BabyListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BabyListenBinding>inflateInternal(inflater, R.layout.baby_listen, null, false, component);
  }

  public static BabyListenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BabyListenBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the protected ViewDataBinding.bind helper with this layout's ID and casts the result
    // to this type.
    return (BabyListenBinding)bind(component, view, R.layout.baby_listen);
  }
}
