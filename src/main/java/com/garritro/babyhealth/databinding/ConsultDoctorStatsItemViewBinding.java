/*
 * Declares the data-binding contract for consult_doctor_stats_item_view, exposing a count label,
 * an icon, a name label, and the root LinearLayout itself as rootLayout. Inflate overloads without
 * a component fall back to DataBindingUtil's default component. Every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's ID, which determines
 * the implementation class that is built.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public abstract class ConsultDoctorStatsItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView countView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  /**
   * Refers to the layout's root view, not a child: the implementation fills it from array slot 0.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Views arrive in this positional order. The implementation supplies count, icon, name and root
   * from slots 3, 1, 2 and 0.
   */
  protected ConsultDoctorStatsItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView countView, ImageView iconView, TextView nameView,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countView = countView;
    this.iconView = iconView;
    this.nameView = nameView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ConsultDoctorStatsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsultDoctorStatsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes no parent and no attachment, so the root's layout parameters are not derived from any
    // container.
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static ConsultDoctorStatsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsultDoctorStatsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.consult_doctor_stats_item_view, root, attachToRoot, bindingComponent);
  }

  public static ConsultDoctorStatsItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConsultDoctorStatsItemViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for views inflated from consult_doctor_stats_item_view.
    return (ConsultDoctorStatsItemViewBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.consult_doctor_stats_item_view);
  }
}
