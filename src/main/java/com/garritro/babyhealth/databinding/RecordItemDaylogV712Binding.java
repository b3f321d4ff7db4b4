/*
 * Declares the data-binding type for record_item_daylog_v712, exposing four child views: a
 * RelativeLayout, an ImageView and two TextViews. Instances are not built with new. The static
 * inflate and bind methods delegate to ViewDataBinding, which creates the binding object for this
 * layout id. The overloads without a component argument fill in DataBindingUtil's default
 * component.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public abstract class RecordItemDaylogV712Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Protected, so only subclasses construct it. The view arguments come in a different order from
   * the field declarations: primaryText, container, secondaryText, icon.
   */
  protected RecordItemDaylogV712Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryText, RelativeLayout container, TextView secondaryText, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.container = container;
    this.secondaryText = secondaryText;
    this.icon = icon;
  }

  @NonNull
  public static RecordItemDaylogV712Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The deprecated overload that takes a component does the work, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecordItemDaylogV712Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static RecordItemDaylogV712Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordItemDaylogV712Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is generic, so its result needs no cast. With attachToRoot true, the
    // inflated view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.record_item_daylog_v712, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecordItemDaylogV712Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and without attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.record_item_daylog_v712, null, false, component);
  }

  @Deprecated
  public static RecordItemDaylogV712Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, hence the cast. The view must have been inflated
    // from record_item_daylog_v712.
    return (RecordItemDaylogV712Binding)ViewDataBinding.bind(component, view, R.layout.record_item_daylog_v712);
  }
}
