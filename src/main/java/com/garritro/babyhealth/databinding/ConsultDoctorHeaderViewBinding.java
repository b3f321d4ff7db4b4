/*
 * Declares the data-binding contract for the consult_doctor_header_view layout, exposing sixteen
 * child views as public final fields that callers fill in directly. A concrete subclass resolves
 * the views and hands them to the protected constructor in this declared order. Each inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed on the
 * layout resource ID. Overloads that omit a component fall back to DataBindingUtil's default
 * component.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.widget.KeywordView;
import com.garritro.lib.ui.view.CircleImageView;

public abstract class ConsultDoctorHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardCouponIcon;

  /**
   * Filled from the view with ID doctor_estimate_view, which sits in slot 15 of the
   * implementation's mapping.
   */
  @NonNull
  public final TextView estimateView;

  @NonNull
  public final CircleImageView doctorHeadView;

  @NonNull
  public final LinearLayout hospitalLayout;

  @NonNull
  public final TextView introduceView;

  /**
   * Filled from doctor_name_view. Most doctor_* IDs drop that prefix in their field names, while
   * head_layout, right_head_layout and sts_tag_view map to fields of matching names.
   */
  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView openMoreView;

  @NonNull
  public final TextView skillView;

  @NonNull
  public final LinearLayout statsLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final ImageView talentIcon;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final RelativeLayout rightHeadLayout;

  @NonNull
  public final KeywordView stsTagView;

  /**
   * Parameters are positional. The implementation passes array slots in exactly this order, so
   * reordering them here without matching the caller would put views in the wrong fields or fail a
   * cast.
   */
  protected ConsultDoctorHeaderViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cardCouponIcon, TextView estimateView,
      CircleImageView doctorHeadView, LinearLayout hospitalLayout, TextView introduceView,
      TextView nameView, TextView openMoreView, TextView skillView, LinearLayout statsLayout,
      LinearLayout tagLayout, ImageView talentIcon, TextView timeView, TextView titleView,
      RelativeLayout headLayout, RelativeLayout rightHeadLayout, KeywordView stsTagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCouponIcon = cardCouponIcon;
    this.estimateView = estimateView;
    this.doctorHeadView = doctorHeadView;
    this.hospitalLayout = hospitalLayout;
    this.introduceView = introduceView;
    this.nameView = nameView;
    this.openMoreView = openMoreView;
    this.skillView = skillView;
    this.statsLayout = statsLayout;
    this.tagLayout = tagLayout;
    this.talentIcon = talentIcon;
    this.timeView = timeView;
    this.titleView = titleView;
    this.headLayout = headLayout;
    this.rightHeadLayout = rightHeadLayout;
    this.stsTagView = stsTagView;
  }

  /**
   * Inflates without a parent, so root-level layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ConsultDoctorHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsultDoctorHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static ConsultDoctorHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsultDoctorHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout ID passed here is what ties the result to this binding type. The inflated view
    // and the binding come back together.
    return ViewDataBinding.inflateInternal(inflater, R.layout.consult_doctor_header_view, root, attachToRoot, bindingComponent);
  }

  public static ConsultDoctorHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConsultDoctorHeaderViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the view being the root of a consult_doctor_header_view inflation,
    // because the runtime selects the binding by that layout ID.
    return (ConsultDoctorHeaderViewBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.consult_doctor_header_view);
  }
}
