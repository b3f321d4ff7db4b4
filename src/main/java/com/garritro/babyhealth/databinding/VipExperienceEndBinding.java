/*
 * Typed handle on the ten views with ids in R.layout.vip_experience_end, with static factories
 * that inflate the layout or bind an existing root. Both routes go through ViewDataBinding, which
 * creates the generated subclass and fills the fields once through the protected constructor. The
 * overloads without a component use DataBindingUtil's default component.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

/**
 * Binding for R.layout.vip_experience_end: one field per view with an id; the layout has no bindable
 * variable.
 */
public abstract class VipExperienceEndBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView beVip;

  @NonNull
  public final android.view.View composeBuyView;

  @NonNull
  public final android.widget.TextView composeInfoView;

  @NonNull
  public final android.view.View composeView;

  @NonNull
  public final android.widget.TextView discountView;

  @NonNull
  public final android.widget.ImageView icLogo;

  @NonNull
  public final android.widget.TextView singleBuy;

  @NonNull
  public final android.widget.TextView tipText;

  @NonNull
  public final android.widget.ImageView vipExperienceBg;

  @NonNull
  public final android.widget.TextView vipSingleBuy;

  /**
   * Parameter order is the slot order 1 to 10 of the implementation's id table, beVip first and
   * vipSingleBuy last.
   */
  protected VipExperienceEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView beVip, android.view.View composeBuyView, android.widget.TextView composeInfoView, android.view.View composeView, android.widget.TextView discountView, android.widget.ImageView icLogo, android.widget.TextView singleBuy, android.widget.TextView tipText, android.widget.ImageView vipExperienceBg, android.widget.TextView vipSingleBuy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beVip = beVip;
    this.composeBuyView = composeBuyView;
    this.composeInfoView = composeInfoView;
    this.composeView = composeView;
    this.discountView = discountView;
    this.icLogo = icLogo;
    this.singleBuy = singleBuy;
    this.tipText = tipText;
    this.vipExperienceBg = vipExperienceBg;
    this.vipSingleBuy = vipSingleBuy;
  }

  @NonNull
  public static VipExperienceEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload with no parent, so the root is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipExperienceEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, with attachToRoot true, becomes the parent of the
    // inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipExperienceEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.vip_experience_end and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.vip_experience_end, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VipExperienceEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.vip_experience_end, null, false, component);
  }

  public static VipExperienceEndBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipExperienceEndBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a vip_experience_end layout, since the binding is
    // chosen by that layout id.
    return (VipExperienceEndBinding)ViewDataBinding.bind(component, view, R.layout.vip_experience_end);
  }
}
