/*
 * Abstract data-binding base for the user layout. It holds thirteen view references: the logo,
 * nickname, validity text, arrow, right button and the coupon group, plus userLayout. Its static
 * inflate and bind factories resolve a binding component, defaulting to DataBindingUtil's, and
 * call inflateInternal or ViewDataBinding.bind with this layout's id. The result is cast to this
 * type. LayoutVipChoiceUserBindingImpl below extends it and fills the fields.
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
import com.garritro.lib.ui.view.BaseRelativeLayout;

public abstract class LayoutVipChoiceUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView couponBtn;

  @NonNull
  public final TextView couponDate;

  @NonNull
  public final TextView couponDateDesc;

  @NonNull
  public final TextView couponDateUnit;

  @NonNull
  public final TextView couponDesc;

  @NonNull
  public final RelativeLayout couponLayout;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final BaseRelativeLayout userLayout;

  @NonNull
  public final TextView validate;

  /**
   * Nine of the parameters are TextViews and two are ImageViews, so the compiler cannot catch a
   * misordered argument. Callers must follow this exact parameter order.
   */
  protected LayoutVipChoiceUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, TextView couponBtn, TextView couponDate, TextView couponDateDesc,
      TextView couponDateUnit, TextView couponDesc, RelativeLayout couponLayout,
      TextView couponTitle, ImageView logo, TextView nickname, TextView rightButton,
      BaseRelativeLayout userLayout, TextView validate) {
    // _localFieldCount is passed straight through, and the subclass below supplies 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.couponBtn = couponBtn;
    this.couponDate = couponDate;
    this.couponDateDesc = couponDateDesc;
    this.couponDateUnit = couponDateUnit;
    this.couponDesc = couponDesc;
    this.couponLayout = couponLayout;
    this.couponTitle = couponTitle;
    this.logo = logo;
    this.nickname = nickname;
    this.rightButton = rightButton;
    this.userLayout = userLayout;
    this.validate = validate;
  }

  @NonNull
  public static LayoutVipChoiceUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with the default component, inflating with no parent and
    // without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutVipChoiceUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded as given, and the null-parent case is left to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVipChoiceUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding is cast to this type, which works only if the layout id maps to a
    // subclass of it.
    return (LayoutVipChoiceUserBinding)inflateInternal(inflater, R.layout.layout_vip_choice_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutVipChoiceUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return the inflated view unattached.
    return (LayoutVipChoiceUserBinding)inflateInternal(inflater, R.layout.layout_vip_choice_user, null, false, component);
  }

  public static LayoutVipChoiceUserBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVipChoiceUserBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks the binding up by this layout id, and the cast narrows the
    // result.
    return (LayoutVipChoiceUserBinding)ViewDataBinding.bind(component, view, R.layout.layout_vip_choice_user);
  }
}
