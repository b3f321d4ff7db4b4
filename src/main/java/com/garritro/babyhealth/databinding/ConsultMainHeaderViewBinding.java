/*
 * Abstract data-binding holder for the consult_main_header_view layout, which holds an
 * advertisement view, a scrolling tag row, a doctor section (head image, name, label, remark,
 * consult button), a card container and a flexbox tab layout. The subclass locates these fifteen
 * views and passes them to the protected constructor. All static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, and overloads
 * without a component use DataBindingUtil's default component.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView;
import com.garritro.lib.ui.view.BaseFlexboxLayout;
import com.garritro.lib.ui.view.RoundCornerImageView;

public abstract class ConsultMainHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final AdvertisementView consultAdLayout;

  @NonNull
  public final LinearLayout recTagContainer;

  /**
   * Stored as a HorizontalScrollView, separate from recTagContainer, which is a LinearLayout.
   */
  @NonNull
  public final HorizontalScrollView recTagLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView doctorRemark;

  @NonNull
  public final RoundCornerImageView doctorHead;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final ImageView doctorLabel;

  @NonNull
  public final TextView hotGoConsultButton;

  @NonNull
  public final RelativeLayout hotImageLayout;

  @NonNull
  public final RelativeLayout recDoctorLayout;

  @NonNull
  public final LinearLayout cardContainer;

  /**
   * The layout's top view, taken from slot 0 by the subclass. Don't confuse it with the ViewGroup
   * parameter named root in the inflate overloads, which is the parent container.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * BaseFlexboxLayout comes from the shared UI library and is imported under that package.
   */
  @NonNull
  public final BaseFlexboxLayout tabLayout;

  /**
   * Parameters arrive in declaration order, not in the subclass's slot order, so adding a view
   * means updating this signature and the subclass's call together.
   */
  protected ConsultMainHeaderViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdvertisementView consultAdLayout, LinearLayout recTagContainer,
      HorizontalScrollView recTagLayout, TextView title, LinearLayout headerLayout,
      TextView doctorRemark, RoundCornerImageView doctorHead, TextView doctorName,
      ImageView doctorLabel, TextView hotGoConsultButton, RelativeLayout hotImageLayout,
      RelativeLayout recDoctorLayout, LinearLayout cardContainer, LinearLayout root,
      BaseFlexboxLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consultAdLayout = consultAdLayout;
    this.recTagContainer = recTagContainer;
    this.recTagLayout = recTagLayout;
    this.title = title;
    this.headerLayout = headerLayout;
    this.doctorRemark = doctorRemark;
    this.doctorHead = doctorHead;
    this.doctorName = doctorName;
    this.doctorLabel = doctorLabel;
    this.hotGoConsultButton = hotGoConsultButton;
    this.hotImageLayout = hotImageLayout;
    this.recDoctorLayout = recDoctorLayout;
    this.cardContainer = cardContainer;
    this.root = root;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static ConsultMainHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConsultMainHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root is the parent ViewGroup; it receives the view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsultMainHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates consult_main_header_view and returns the binding that the library builds for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.consult_main_header_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ConsultMainHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.consult_main_header_view, null, false, component);
  }

  public static ConsultMainHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConsultMainHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from consult_main_header_view; the cast narrows the library's result to
    // this type.
    return (ConsultMainHeaderViewBinding)ViewDataBinding.bind(component, view, R.layout.consult_main_header_view);
  }
}
