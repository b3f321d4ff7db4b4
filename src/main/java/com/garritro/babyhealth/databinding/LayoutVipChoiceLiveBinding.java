/*
 * Binding class for layout_vip_choice_live exposing four views: a root LinearLayout, a
 * RelativeLayout, an ImageView icon and a TextView. The protected constructor stores the views a
 * concrete subclass supplies, while the static bind and inflate methods pass that layout id to
 * ViewDataBinding with the caller's component or DataBindingUtil's default.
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

public abstract class LayoutVipChoiceLiveBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout liveRoot;

  @NonNull
  public final RelativeLayout liveLayout;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final TextView liveText;

  protected LayoutVipChoiceLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout liveRoot, RelativeLayout liveLayout, ImageView liveIcon, TextView liveText) {
    // The local field count is forwarded to ViewDataBinding, which uses it to size its observers
    // for observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.liveRoot = liveRoot;
    this.liveLayout = liveLayout;
    this.liveIcon = liveIcon;
    this.liveText = liveText;
  }

  public static LayoutVipChoiceLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVipChoiceLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding result from bind, which attaches a binding to an already
    // inflated view.
    return (LayoutVipChoiceLiveBinding)bind(component, view, R.layout.layout_vip_choice_live);
  }

  @NonNull
  public static LayoutVipChoiceLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutVipChoiceLiveBinding inflateInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflateInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVipChoiceLiveBinding inflateInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Keeps the given root and attach flag, so the root can take its layout params from that
    // parent.
    return (LayoutVipChoiceLiveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_vip_choice_live, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutVipChoiceLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, returning a detached root.
    return (LayoutVipChoiceLiveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_vip_choice_live, null, false, component);
  }
}
