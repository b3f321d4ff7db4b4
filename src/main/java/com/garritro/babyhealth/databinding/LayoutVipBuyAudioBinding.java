/*
 * Declares the data-binding type for the VIP buy audio layout: nine view fields plus static entry
 * points that inflate or bind that layout. Each entry point passes the layout id to
 * ViewDataBinding, which builds the concrete instance. The shorter overloads fill in
 * DataBindingUtil's default component and then delegate to the longer ones. The class is abstract,
 * so instances come only from those calls, and its fields are set once in the constructor.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public abstract class LayoutVipBuyAudioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  /**
   * bt1 to bt6 and top are typed as plain View, so callers need a cast for any widget-specific
   * method.
   */
  @NonNull
  public final View bt1;

  @NonNull
  public final View bt2;

  @NonNull
  public final View bt3;

  @NonNull
  public final View bt4;

  @NonNull
  public final View bt5;

  @NonNull
  public final View bt6;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final View top;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass tracks; it goes
   * straight to ViewDataBinding.
   */
  protected LayoutVipBuyAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, View bt1, View bt2, View bt3, View bt4, View bt5, View bt6,
      LinearLayout tabLayout, View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.bt5 = bt5;
    this.bt6 = bt6;
    this.tabLayout = tabLayout;
    this.top = top;
  }

  @NonNull
  public static LayoutVipBuyAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutVipBuyAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVipBuyAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root, attaching it to
    // parent only when attachToParent is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_vip_buy_audio, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutVipBuyAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_vip_buy_audio, null, false, component);
  }

  public static LayoutVipBuyAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVipBuyAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that is already inflated; the cast requires that view to come
    // from layout_vip_buy_audio.
    return (LayoutVipBuyAudioBinding)ViewDataBinding.bind(component, view, R.layout.layout_vip_buy_audio);
  }
}
