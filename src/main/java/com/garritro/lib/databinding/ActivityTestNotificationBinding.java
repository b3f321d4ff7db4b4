/*
 * Entry points for binding the activity_test_notification layout through the data binding runtime.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and every
 * bind overload ends in ViewDataBinding.bind. Each overload that takes no component uses
 * DataBindingUtil.getDefaultComponent instead. The class declares no views or variables of its
 * own, and being abstract, the object returned is always a subclass instance created by the
 * runtime.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;

public abstract class ActivityTestNotificationBinding extends ViewDataBinding {
  protected ActivityTestNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityTestNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTestNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded unchanged, so the runtime adds the inflated view to root itself
    // when it is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_test_notification, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTestNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_test_notification, null, false, component);
  }

  public static ActivityTestNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime chooses the binding class from the layout id passed here, so the cast holds only
    // for a view inflated from activity_test_notification.
    return (ActivityTestNotificationBinding)ViewDataBinding.bind(component, view, R.layout.activity_test_notification);
  }
}
