/*
 * Gives typed access to the expand_button layout, whose only exposed view is its LinearLayout
 * root. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.expand_button, and both bind overloads cast the result of ViewDataBinding.bind. Callers
 * therefore get an ExpandButtonBinding whichever entry point they use. The shorter overloads only
 * fill in DataBindingUtil.getDefaultComponent() before delegating.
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

public abstract class ExpandButtonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Receives the root view that the subclass has already pulled from its slot array and stores it
   * once; the field is final, so it cannot be replaced after construction.
   */
  protected ExpandButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ExpandButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null parent and attachToRoot
    // false, so the caller must add the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExpandButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; root and attachToRoot pass through unchanged to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.expand_button, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ExpandButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.expand_button, null, false, component);
  }

  public static ExpandButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpandButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExpandButtonBinding)ViewDataBinding.bind(component, view, R.layout.expand_button);
  }
}
