/*
 * Declares the data-binding holder for the coupon-detail text layout, with typed fields for a
 * header view, a ViewPagerWithHeader, a bottom bar and the video full-screen container with its
 * back icon. The static inflate and bind methods all route through ViewDataBinding, using
 * DataBindingUtil's default component unless one is passed. The concrete subclass reads the views
 * from its id map and hands them to the protected constructor, which stores each one once.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.coup.view.CoupDetailTextHeaderView;
import com.garritro.babyhealth.biz.coup.view.DetailBottomView;
import com.garritro.lib.ui.view.viewpager.ViewPagerWithHeader;

public abstract class FragmentCoupDetailTextBinding extends ViewDataBinding {
  @NonNull
  public final DetailBottomView bottomView;

  /**
   * The concrete binding fills this from the view with id coup_viewpager, so the field name and
   * the id do not match.
   */
  @NonNull
  public final ViewPagerWithHeader viewPager;

  @NonNull
  public final CoupDetailTextHeaderView header;

  @NonNull
  public final ImageView videoFullBackIcon;

  @NonNull
  public final FrameLayout videoFullView;

  @NonNull
  public final RelativeLayout viewpagerLayout;

  /**
   * Forwards the component, root and local field count to ViewDataBinding and stores the six views
   * in their final fields.
   */
  protected FragmentCoupDetailTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DetailBottomView bottomView, ViewPagerWithHeader viewPager,
      CoupDetailTextHeaderView header, ImageView videoFullBackIcon, FrameLayout videoFullView,
      RelativeLayout viewpagerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.viewPager = viewPager;
    this.header = header;
    this.videoFullBackIcon = videoFullBackIcon;
    this.videoFullView = videoFullView;
    this.viewpagerLayout = viewpagerLayout;
  }

  @NonNull
  public static FragmentCoupDetailTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCoupDetailTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The non-deprecated overload, supplying the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoupDetailTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed through to inflation itself rather than handled with a separate
    // addView call.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coup_detail_text, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCoupDetailTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the overload above with a null parent and no attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coup_detail_text, null, false, component);
  }

  public static FragmentCoupDetailTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoupDetailTextBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind finds the binding registered for fragment_coup_detail_text, and the
    // cast narrows it to this type.
    return (FragmentCoupDetailTextBinding) ViewDataBinding.bind(component, view, R.layout.fragment_coup_detail_text);
  }
}
