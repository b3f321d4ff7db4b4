/*
 * Static entry points that bind the activity_test_sqlite layout through ViewDataBinding. The
 * three-argument inflate and the one-argument bind fill in DataBindingUtil.getDefaultComponent,
 * then reach the deprecated overloads that take an explicit component. Those overloads call
 * inflateInternal or bind with this class's fixed layout id. The class holds no fields, so every
 * binding handed out is an instance of a runtime-created subclass.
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

public abstract class ActivityTestSqliteBinding extends ViewDataBinding {
  protected ActivityTestSqliteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityTestSqliteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTestSqliteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestSqliteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments go straight to the inflater, so with attachToRoot true
    // the new view ends up inside root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_test_sqlite, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTestSqliteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_test_sqlite, null, false, component);
  }

  public static ActivityTestSqliteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestSqliteBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast to this type because the runtime returns a general ViewDataBinding chosen by the
    // activity_test_sqlite layout id.
    return (ActivityTestSqliteBinding)ViewDataBinding.bind(component, view, R.layout.activity_test_sqlite);
  }
}
