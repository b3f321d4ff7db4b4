/*
 * Data-binding holder for layout_vip_choice_base, exposing eight views: a title layout, a tag
 * image, title text and title image, a divider, a description, a "more" text and a body
 * LinearLayout. The constructor stores references supplied by the concrete subclass, and the
 * static bind and inflate methods hand that layout id to ViewDataBinding with either the caller's
 * component or the default from DataBindingUtil.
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
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.ui.view.BaseTextView;

public abstract class LayoutVipChoiceBaseBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout baseBody;

  @NonNull
  public final BaseTextView itemDescription;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final ImageView itemTag;

  @NonNull
  public final BaseTextView itemTitle;

  @NonNull
  public final ImageView itemTitleImage;

  @NonNull
  public final TextView more;

  @NonNull
  public final BaseRelativeLayout titleLayout;

  protected LayoutVipChoiceBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout baseBody, BaseTextView itemDescription, View itemDivider, ImageView itemTag,
      BaseTextView itemTitle, ImageView itemTitleImage, TextView more,
      BaseRelativeLayout titleLayout) {
    // The parent receives the local field count, which sizes how many observable fields it
    // watches; the concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseBody = baseBody;
    this.itemDescription = itemDescription;
    this.itemDivider = itemDivider;
    this.itemTag = itemTag;
    this.itemTitle = itemTitle;
    this.itemTitleImage = itemTitleImage;
    this.more = more;
    this.titleLayout = titleLayout;
  }

  public static LayoutVipChoiceBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVipChoiceBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, which returns the general base type for the given
    // layout id.
    return (LayoutVipChoiceBaseBinding)bind(component, view, R.layout.layout_vip_choice_base);
  }

  @NonNull
  public static LayoutVipChoiceBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutVipChoiceBaseBinding inflateInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; root and attach flag pass through as
    // given.
    return inflateInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVipChoiceBaseBinding inflateInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root the inflater can size the layout root from that parent's layout params
    // even when attachToRoot is false.
    return (LayoutVipChoiceBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_vip_choice_base, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutVipChoiceBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, as if root were null and attachToRoot false.
    return (LayoutVipChoiceBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_vip_choice_base, null, false, component);
  }
}
