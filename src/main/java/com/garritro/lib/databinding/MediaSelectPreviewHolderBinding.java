/*
 * Declares the single typed view of the media_select_preview_holder layout, a MediaPreview, for
 * the data binding library. All inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's ID. When the caller
 * gives no component, DataBindingUtil's default component is filled in. The view itself is
 * supplied by a subclass constructor.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.biz.video.widget.MediaPreview;
import com.garritro.lib.R;

public abstract class MediaSelectPreviewHolderBinding extends ViewDataBinding {
  /**
   * The subclass takes this view from index 0 of the binding array, which holds the root, so the
   * preview is the layout root itself.
   */
  @NonNull
  public final MediaPreview previewView;

  protected MediaSelectPreviewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MediaPreview previewView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewView = previewView;
  }

  @NonNull
  public static MediaSelectPreviewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MediaSelectPreviewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MediaSelectPreviewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent goes to the library unchanged; a null parent with false yields a detached
    // root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.media_select_preview_holder, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static MediaSelectPreviewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.media_select_preview_holder, null, false, component);
  }

  public static MediaSelectPreviewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaSelectPreviewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library creating the binding class registered for
    // R.layout.media_select_preview_holder.
    return (MediaSelectPreviewHolderBinding)bind(component, view, R.layout.media_select_preview_holder);
  }
}
