/*
 * Declares the typed handle for the foot layout, which holds its one text child, and the static
 * entry points that inflate the layout or bind an existing view through the data binding library.
 * The overloads without a component pass the default component on to the deprecated overloads,
 * which do the work.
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
import com.garritro.lib.ui.dys.widget.DyTextView;

public abstract class DyV79FootViewBinding extends ViewDataBinding {
  @NonNull
  public final DyTextView btnContent;

  protected DyV79FootViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DyTextView btnContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContent = btnContent;
  }

  @NonNull
  public static DyV79FootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DyV79FootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root where it
    // wants it.
    return inflateInternal(inflater, R.layout.dy_v79_foot_view, null, false, component);
  }

  @NonNull
  public static DyV79FootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DyV79FootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.dy_v79_foot_view, root, attachToRoot, component);
  }

  public static DyV79FootViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DyV79FootViewBinding bind(@NonNull View view, @Nullable Object component) {
    // This unqualified three-argument bind resolves to the inherited ViewDataBinding.bind, not to
    // the overloads here, because its argument types differ from theirs.
    return (DyV79FootViewBinding)bind(component, view, R.layout.dy_v79_foot_view);
  }
}
