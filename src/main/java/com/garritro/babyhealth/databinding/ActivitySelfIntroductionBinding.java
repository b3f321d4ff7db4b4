/*
 * Declares the data-binding type for the self-introduction layout, with public fields for its four
 * views. Every static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_self_introduction. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds the views and passes them
 * into the constructor.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public abstract class ActivitySelfIntroductionBinding extends ViewDataBinding {
  @NonNull
  public final EditText mContentView;

  @NonNull
  public final TextView mSaveBtn;

  @NonNull
  public final TextView mTipView;

  @NonNull
  public final TextView mTitleView;

  /**
   * Subclasses pass in views they have already found. _localFieldCount is handed straight to
   * ViewDataBinding and gives the number of observable local fields the binding tracks.
   */
  protected ActivitySelfIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText mContentView, TextView mSaveBtn, TextView mTipView, TextView mTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mContentView = mContentView;
    this.mSaveBtn = mSaveBtn;
    this.mTipView = mTipView;
    this.mTitleView = mTitleView;
  }

  @NonNull
  public static ActivitySelfIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelfIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelfIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout into root, attaching it only if attachToRoot is true, and
    // returns the binding it creates for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_self_introduction, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySelfIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false gives a detached tree with no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_self_introduction, null, false, component);
  }

  public static ActivitySelfIntroductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelfIntroductionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from the self-introduction layout. A view
    // from another layout yields a binding of a different type.
    return (ActivitySelfIntroductionBinding)ViewDataBinding.bind(component, view, R.layout.activity_self_introduction);
  }
}
