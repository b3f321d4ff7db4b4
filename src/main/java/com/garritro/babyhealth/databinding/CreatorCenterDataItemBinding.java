/*
 * Declares the data-binding class for creator_center_data_item: six view references plus one
 * bindable CreatorCenterInfo. The generated subclass implements setInfo, which stores the info and
 * binds it into the views. Every static inflate and bind entry point funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with a binding component. Those calls
 * build the concrete binding for this layout, and the result is cast to this type.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.socialgraph.CreatorCenterInfo;

public abstract class CreatorCenterDataItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView absNumTv;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView totalTv;

  /**
   * Current item data returned by getInfo. The subclass assigns it in setInfo and reads it when
   * rebinding; it stays null until set.
   */
  @Bindable
  protected CreatorCenterInfo mInfo;

  /**
   * Argument order differs from field order: the subclass passes category, total, root layout,
   * date, arrow, then abs number. Swapping two same-typed TextView arguments would wire the wrong
   * view to a field.
   */
  protected CreatorCenterDataItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryTv, TextView totalTv, RelativeLayout rootLayout, TextView dateTv,
      ImageView arrowIv, TextView absNumTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.absNumTv = absNumTv;
    this.arrowIv = arrowIv;
    this.categoryTv = categoryTv;
    this.dateTv = dateTv;
    this.rootLayout = rootLayout;
    this.totalTv = totalTv;
  }

  public abstract void setInfo(@Nullable CreatorCenterInfo info);

  @Nullable
  public CreatorCenterInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static CreatorCenterDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component held by DataBindingUtil, which is null unless one was installed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreatorCenterDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorCenterDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CreatorCenterDataItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.creator_center_data_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CreatorCenterDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CreatorCenterDataItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.creator_center_data_item, null, false, component);
  }

  public static CreatorCenterDataItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreatorCenterDataItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CreatorCenterDataItemBinding) ViewDataBinding.bind(component, view, R.layout.creator_center_data_item);
  }
}
