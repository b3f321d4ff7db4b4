/*
 * Declares the typed view fields of the everyones_video_item layout for the data binding library,
 * along with the static entry points that create them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, each with this
 * layout's id. The overloads without a component pass DataBindingUtil.getDefaultComponent(). The
 * class is abstract, and EveryonesVideoItemBindingImpl is a concrete subclass.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.coup.widget.EveryonesVideoView;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.CommonUserInfoView;

public abstract class EveryonesVideoItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView age;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView follow;

  @NonNull
  public final CircleImageView head;

  @NonNull
  public final CommonUserInfoView nickname;

  @NonNull
  public final ImageView talent;

  @NonNull
  public final EveryonesVideoView videoView;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * EveryonesVideoItemBindingImpl passes 0.
   */
  protected EveryonesVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView age, TextView content, ImageView follow, CircleImageView head,
      CommonUserInfoView nickname, ImageView talent, EveryonesVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.age = age;
    this.content = content;
    this.follow = follow;
    this.head = head;
    this.nickname = nickname;
    this.talent = talent;
    this.videoView = videoView;
  }

  @NonNull
  public static EveryonesVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EveryonesVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EveryonesVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id tells the library which binding to build; the parent and attach flag are
    // handled as in LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, R.layout.everyones_video_item, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static EveryonesVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.everyones_video_item, null, false, component);
  }

  public static EveryonesVideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EveryonesVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from everyones_video_item, because
    // ViewDataBinding.bind builds the binding registered for that layout id.
    return (EveryonesVideoItemBinding) ViewDataBinding.bind(component, view, R.layout.everyones_video_item);
  }
}
