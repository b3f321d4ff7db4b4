/*
 * Declares the typed views of the media_select_preview_item layout for the data binding library:
 * an action button, two plain views, two image views and a PlayerBaseVideoView. The class is
 * abstract. A subclass locates the views and calls the protected constructor, which only stores
 * them. Each static overload inflates or binds through ViewDataBinding with this layout's ID, and
 * takes the component from DataBindingUtil when none is given.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.PlayerBaseVideoView;

public abstract class MediaSelectPreviewItemBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  /**
   * cardView and cardView2 are typed as plain View, so callers reach only View methods through
   * them without a cast.
   */
  @NonNull
  public final View cardView;

  @NonNull
  public final View cardView2;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final PlayerBaseVideoView video;

  protected MediaSelectPreviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton, View cardView, View cardView2, ImageView image,
      ImageView ivVideo, PlayerBaseVideoView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.image = image;
    this.ivVideo = ivVideo;
    this.video = video;
  }

  @NonNull
  public static MediaSelectPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MediaSelectPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MediaSelectPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.media_select_preview_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static MediaSelectPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.media_select_preview_item, null, false, component);
  }

  public static MediaSelectPreviewItemBinding bind(@NonNull View view) {
    // Supplies the default component; the deprecated overload below does the actual lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaSelectPreviewItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for the given layout ID. The cast expects the view
    // to have been inflated from media_select_preview_item.
    return (MediaSelectPreviewItemBinding)bind(component, view, R.layout.media_select_preview_item);
  }
}
