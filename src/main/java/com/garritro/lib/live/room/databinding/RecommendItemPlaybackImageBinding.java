/*
 * Gives typed access to the two views of the recommend_item_playback_image layout: a divider View
 * and an ImageView. Instances come from the inflate overloads, which create a new view tree, or
 * from bind, which wraps a tree already inflated. The public overloads supply the default binding
 * component. Every route ends in a ViewDataBinding call with
 * R.layout.recommend_item_playback_image.
 */
package com.garritro.lib.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.live.room.R;

public abstract class RecommendItemPlaybackImageBinding extends ViewDataBinding {

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView;

  /**
   * The subclass calls this with views it has already located, and the arguments are stored as
   * given.
   */
  protected RecommendItemPlaybackImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.imageView = imageView;
  }

  @NonNull
  public static RecommendItemPlaybackImageBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, because the chain reaches inflateInternal with a null root and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecommendItemPlaybackImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies the layout parameters; attachToRoot chooses whether the view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendItemPlaybackImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecommendItemPlaybackImageBinding>inflateInternal(inflater, R.layout.recommend_item_playback_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecommendItemPlaybackImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RecommendItemPlaybackImageBinding>inflateInternal(inflater, R.layout.recommend_item_playback_image, null, false, component);
  }

  public static RecommendItemPlaybackImageBinding bind(@NonNull View view) {
    // Use this for a tree already inflated from recommend_item_playback_image.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendItemPlaybackImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecommendItemPlaybackImageBinding)ViewDataBinding.bind(component, view, R.layout.recommend_item_playback_image);
  }
}
