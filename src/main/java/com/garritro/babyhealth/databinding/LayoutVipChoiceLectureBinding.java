/*
 * Binding class for layout_vip_choice_lecture that exposes a single LinearLayout, lectureLayout.
 * Each bind and inflate overload resolves to ViewDataBinding with that layout id, using the
 * caller's component or, in the shorter overloads, the default one from DataBindingUtil.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public abstract class LayoutVipChoiceLectureBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout lectureLayout;

  protected LayoutVipChoiceLectureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lectureLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Holds the LinearLayout the subclass passes in; as a final field it is set only here.
    this.lectureLayout = lectureLayout;
  }

  public static LayoutVipChoiceLectureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVipChoiceLectureBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast narrows the general ViewDataBinding
    // result.
    return (LayoutVipChoiceLectureBinding)bind(component, view, R.layout.layout_vip_choice_lecture);
  }

  @NonNull
  public static LayoutVipChoiceLectureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutVipChoiceLectureBinding inflateInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and passes the root and attach flag through.
    return inflateInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVipChoiceLectureBinding inflateInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lets the inflater apply its layout params to the layout root; attaching
    // happens only if attachToRoot is true.
    return (LayoutVipChoiceLectureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_vip_choice_lecture, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutVipChoiceLectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutVipChoiceLectureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_vip_choice_lecture, null, false, component);
  }
}
