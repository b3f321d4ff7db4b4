/*
 * Declares the binding for the video_list_view layout, whose single exposed view is a
 * PullToRefreshInnerScrollView named listView. It has no variables. The static inflate and bind
 * overloads hand this layout id to ViewDataBinding, with either DataBindingUtil's default
 * component or one given explicitly, and cast what it returns.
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
import com.handmark.pulltorefresh.library.ptr.PullToRefreshInnerScrollView;

public abstract class VideoListViewBinding extends ViewDataBinding {
  @NonNull
  public final PullToRefreshInnerScrollView listView;

  /**
   * _localFieldCount is the number of observable slots, and the implementation passes zero.
   */
  protected VideoListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullToRefreshInnerScrollView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  @NonNull
  public static VideoListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast fails if this layout id resolves to a binding of another type.
    return (VideoListViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.video_list_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VideoListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (VideoListViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.video_list_view, null, false, component);
  }

  /**
   * For a view already inflated from video_list_view; the default component is filled in.
   */
  public static VideoListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoListViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (VideoListViewBinding) ViewDataBinding.bind(component, view, R.layout.video_list_view);
  }
}
