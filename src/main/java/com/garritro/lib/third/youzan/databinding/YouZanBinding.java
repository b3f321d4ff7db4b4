/*
 * Abstract binding for the you_zan layout that exposes its CustomYouzanBrowser view as a final
 * field. Overloads without a component fill in DataBindingUtil.getDefaultComponent(). The others
 * either inflate R.layout.you_zan through inflateInternal or bind an existing view, and cast the
 * result. The cast holds because the mapper builds a YouZanBindingImpl for this layout, or throws
 * on a bad tag.
 */
package com.garritro.lib.third.youzan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.third.youzan.CustomYouzanBrowser;
import com.garritro.lib.third.youzan.R;

public abstract class YouZanBinding extends ViewDataBinding {
  /**
   * The view with id R.id.view, taken from slot 1 of the mapped views in YouZanBindingImpl.
   */
  @NonNull
  public final CustomYouzanBrowser browser;

  protected YouZanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomYouzanBrowser browser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browser = browser;
  }

  @NonNull
  public static YouZanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YouZanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static YouZanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (YouZanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.you_zan, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static YouZanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the inflated view is returned unattached.
    return (YouZanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.you_zan, null, false, component);
  }

  public static YouZanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YouZanBinding bind(@NonNull View view, @Nullable Object component) {
    // A root whose tag is not the you_zan tag makes the mapper throw, so this never returns a
    // binding for a foreign view.
    return (YouZanBinding)ViewDataBinding.bind(component, view, R.layout.you_zan);
  }
}
