/*
 * Declares the data binding type for new_record_baby_achievement_item, exposing the cover image
 * and the circular hint image, while a subclass supplies the binding logic. Each inflate and bind
 * overload without a component argument fetches DataBindingUtil's default component. It then
 * forwards to the overload that takes one, which calls into ViewDataBinding with this layout's id.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CircleImageView;

public abstract class NewRecordBabyAchievementItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final CircleImageView hint;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the subclass shown passes
   * 0.
   */
  protected NewRecordBabyAchievementItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cover, CircleImageView hint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.hint = hint;
  }

  @NonNull
  public static NewRecordBabyAchievementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewRecordBabyAchievementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewRecordBabyAchievementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Parent and attachToParent are passed straight through, and the result is the binding built
    // for the inflated root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.new_record_baby_achievement_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static NewRecordBabyAchievementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.new_record_baby_achievement_item, null, false, component);
  }

  public static NewRecordBabyAchievementItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewRecordBabyAchievementItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view; the cast relies on
    // it being this type or a subclass.
    return (NewRecordBabyAchievementItemBinding) ViewDataBinding.bind(component, view, R.layout.new_record_baby_achievement_item);
  }
}
