/*
 * Declares the data-binding holder for the dy_category_base layout, with four public view fields
 * filled by a subclass through the protected constructor. Every inflate and bind overload ends in
 * a ViewDataBinding static helper keyed by the layout id. The overloads without a component
 * argument pass DataBindingUtil's default component. The concrete class returned is chosen by the
 * data-binding runtime from that layout id.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseImageView;
import com.garritro.lib.ui.view.BaseTextView;

public abstract class DyCategoryBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final BaseImageView moreImage;

  @NonNull
  public final BaseTextView moreText;

  @NonNull
  public final BaseTextView titleView;

  protected DyCategoryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout indicatorLayout, BaseTextView titleView, BaseImageView moreImage,
      BaseTextView moreText) {
    // _localFieldCount tells the base class how many observable fields to track;
    // DyCategoryBaseBindingImpl passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorLayout = indicatorLayout;
    this.moreImage = moreImage;
    this.moreText = moreText;
    this.titleView = titleView;
  }

  @NonNull
  public static DyCategoryBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, which uses inflateInternal, so attaching to root is
    // handled by the runtime rather than by an addView call here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DyCategoryBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DyCategoryBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dy_category_base, root, attachToRoot, component);
  }

  @NonNull
  public static DyCategoryBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DyCategoryBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DyCategoryBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dy_category_base, null, false, component);
  }

  public static DyCategoryBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DyCategoryBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the holder for an already-inflated view; the cast relies on the runtime mapping this
    // layout id to a DyCategoryBaseBinding subtype.
    return (DyCategoryBaseBinding)ViewDataBinding.bind(component, view, R.layout.dy_category_base);
  }
}
