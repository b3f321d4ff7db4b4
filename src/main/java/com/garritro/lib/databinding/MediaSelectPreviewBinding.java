/*
 * Declares the typed views of the media_select_preview layout for the data binding library: a back
 * button, a pager, a select indicator checkbox and a single-confirm text view. Construction and
 * view lookup happen in a subclass. Every static inflate or bind overload here leads to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's ID. When the caller
 * passes no component, DataBindingUtil's default component is used.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseViewPager;

public abstract class MediaSelectPreviewBinding extends ViewDataBinding {
  @NonNull
  public final Button back;

  @NonNull
  public final BaseViewPager pager;

  @NonNull
  public final CheckBox selectIndicator;

  @NonNull
  public final TextView singleConfirm;

  /**
   * The views arrive already located, so this constructor only stores them. _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected MediaSelectPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button back, BaseViewPager pager, CheckBox selectIndicator, TextView singleConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.pager = pager;
    this.selectIndicator = selectIndicator;
    this.singleConfirm = singleConfirm;
  }

  @NonNull
  public static MediaSelectPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MediaSelectPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MediaSelectPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed through to the library rather than handled with addView as the view
    // binding classes do.
    return ViewDataBinding.inflateInternal(inflater, R.layout.media_select_preview, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static MediaSelectPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.media_select_preview, null, false, component);
  }

  public static MediaSelectPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaSelectPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for
    // R.layout.media_select_preview.
    return (MediaSelectPreviewBinding)bind(component, view, R.layout.media_select_preview);
  }
}
