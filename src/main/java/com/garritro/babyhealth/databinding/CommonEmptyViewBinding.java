/*
 * Declares the data-binding holder for the common_empty_view layout: an image, a notice text and a
 * solution text, plus one bindable CategoryNoData variable. The static inflate and bind methods
 * only choose the layout and binding component and delegate to ViewDataBinding, which creates the
 * concrete subclass. Subclasses own how setData reacts; this class only stores and returns the
 * value.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.vip.CategoryNoData;

public abstract class CommonEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView notice;

  @NonNull
  public final TextView solution;

  /**
   * Backing field for the data variable; it is written by the subclass's setData and read by
   * getData, and it stays null until a value is set.
   */
  @Bindable
  protected CategoryNoData mData;

  protected CommonEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyImage, TextView notice, TextView solution) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.notice = notice;
    this.solution = solution;
  }

  /**
   * Abstract so the concrete binding decides whether storing the value also schedules a rebind.
   */
  public abstract void setData(@Nullable CategoryNoData data);

  @Nullable
  public CategoryNoData getData() {
    return mData;
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, so overloads without a component behave
    // like passing DataBindingUtil.getDefaultComponent() explicitly.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attach false yields a detached view whose layout params are not
    // derived from any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.common_empty_view, null, false, component);
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the two-argument form, this path lets ViewDataBinding attach the new view to root
    // when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.common_empty_view, root, attachToRoot, component);
  }

  public static CommonEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding registered for common_empty_view; the cast assumes that
    // lookup returns this type for that layout id.
    return (CommonEmptyViewBinding) bind(component, view, R.layout.common_empty_view);
  }
}
