/*
 * Declares the binding for the video_list_place_holder layout, which exposes one LinearLayout as
 * rootLayout and has no variables. VideoListPlaceHolderBindingImpl in this package extends it and
 * does the work. The static inflate and bind overloads hand this layout id to ViewDataBinding and
 * cast the result, with the short overloads supplying DataBindingUtil's default component and the
 * deprecated ones taking it explicitly.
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

public abstract class VideoListPlaceHolderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The implementation passes zero as _localFieldCount, since it observes nothing.
   */
  protected VideoListPlaceHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static VideoListPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoListPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoListPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast fails if this layout id resolves to a binding of another type.
    return (VideoListPlaceHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.video_list_place_holder, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VideoListPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (VideoListPlaceHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.video_list_place_holder, null, false, component);
  }

  public static VideoListPlaceHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoListPlaceHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from video_list_place_holder, and the same cast rule applies.
    return (VideoListPlaceHolderBinding) ViewDataBinding.bind(component, view, R.layout.video_list_place_holder);
  }
}
