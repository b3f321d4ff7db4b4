/*
 * Declares the data-binding holder type for dy_cour_item_tag_view, with one TextView field set by
 * a subclass. Its inflate and bind overloads all resolve to ViewDataBinding helpers keyed by that
 * layout id. They use DataBindingUtil's default component unless a component is passed.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;

public abstract class DyCourItemTagViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tagView;

  protected DyCourItemTagViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagView = tagView;
  }

  @NonNull
  public static DyCourItemTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DyCourItemTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root when attachToRoot is true, and
    // returns the holder the runtime creates; the cast relies on that holder being a
    // DyCourItemTagViewBinding.
    return (DyCourItemTagViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dy_cour_item_tag_view, root, attachToRoot, component);
  }

  @NonNull
  public static DyCourItemTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DyCourItemTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DyCourItemTagViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dy_cour_item_tag_view, null, false, component);
  }

  public static DyCourItemTagViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DyCourItemTagViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view inflated from this layout, since the runtime selects the holder class by
    // the layout id given here.
    return (DyCourItemTagViewBinding)ViewDataBinding.bind(component, view, R.layout.dy_cour_item_tag_view);
  }
}
