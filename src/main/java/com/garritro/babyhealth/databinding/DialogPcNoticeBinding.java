/*
 * Declares the data-binding form of the dialog_pc_notice layout: two text views and a button, plus
 * a bindable MoreIconInfo that the concrete subclass turns into their text. Every inflate overload
 * ends in ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind,
 * with this layout id. Both use the default binding component when the caller passes none. Writing
 * the model goes through the abstract setInfo, which the subclass implements to record the change
 * and schedule a rebind.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.socialgraph.MoreIconInfo;

public abstract class DialogPcNoticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView linkUrlView;

  @NonNull
  public final TextView describeView;

  @NonNull
  public final Button button;

  /**
   * Holds the last value passed to setInfo and stays null until then; getInfo returns it as is.
   */
  @Bindable
  protected MoreIconInfo mInfo;

  protected DialogPcNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView linkUrlView, TextView describeView, Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkUrlView = linkUrlView;
    this.describeView = describeView;
    this.button = button;
  }

  /**
   * Implementations must store info in mInfo and schedule a rebind; null is accepted.
   */
  public abstract void setInfo(@Nullable MoreIconInfo info);

  @Nullable
  public MoreIconInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static DialogPcNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPcNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPcNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent, so parent must then be
    // non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pc_notice, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogPcNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pc_notice, null, false, component);
  }

  public static DialogPcNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPcNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_pc_notice.
    return (DialogPcNoticeBinding)bind(component, view, R.layout.dialog_pc_notice);
  }
}
