/*
 * Declares the data-binding face of the consult hot layout, with final fields for the tab strip
 * and the view pager. Each inflate overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated twin, which calls
 * ViewDataBinding.inflateInternal with this layout id. bind likewise resolves the concrete binding
 * for the view through ViewDataBinding.bind.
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

public abstract class ActivityConsultHotBinding extends ViewDataBinding {
  @NonNull
  public final PagerSlidingTabStrip tabStrip;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable fields the binding
   * tracks.
   */
  protected ActivityConsultHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagerSlidingTabStrip tabStrip, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabStrip = tabStrip;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityConsultHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConsultHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityConsultHotBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_consult_hot, null, false, component);
  }

  @NonNull
  public static ActivityConsultHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConsultHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes, attachToParent is passed straight through here, so the
    // inflater itself does any attaching.
    return (ActivityConsultHotBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_consult_hot, parent, attachToParent, component);
  }

  public static ActivityConsultHotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConsultHotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_consult_hot; the lookup is keyed by
    // that layout id.
    return (ActivityConsultHotBinding) ViewDataBinding.bind(component, view, R.layout.activity_consult_hot);
  }
}
