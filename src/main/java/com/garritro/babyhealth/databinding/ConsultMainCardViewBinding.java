/*
 * Abstract data-binding holder for the consult_main_card_view layout, exposing its icon, name,
 * description and unread-count views and their RelativeLayout container as final fields. The
 * subclass finds the views and passes them to the protected constructor. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * id. Overloads that take no component use DataBindingUtil.getDefaultComponent.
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

public abstract class ConsultMainCardViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardDesc;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final TextView unreadCount;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass passes
   * 0 because this layout observes nothing.
   */
  protected ConsultMainCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardDesc, ImageView cardIcon, TextView cardName, RelativeLayout cardLayout,
      TextView unreadCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDesc = cardDesc;
    this.cardIcon = cardIcon;
    this.cardName = cardName;
    this.cardLayout = cardLayout;
    this.unreadCount = unreadCount;
  }

  @NonNull
  public static ConsultMainCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConsultMainCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsultMainCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used only when attachToRoot is true; the library builds the concrete binding
    // object from the inflated view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.consult_main_card_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ConsultMainCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.consult_main_card_view, null, false, component);
  }

  public static ConsultMainCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConsultMainCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that must have been inflated from consult_main_card_view; the cast
    // narrows the library's general result to this type.
    return (ConsultMainCardViewBinding)ViewDataBinding.bind(component, view, R.layout.consult_main_card_view);
  }
}
