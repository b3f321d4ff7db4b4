/*
 * Binds the custom_exo_player_view layout, whose root is a CustomExoPlayerView, to fields for its
 * ProgressBar, ImageView, SeekBar and TextureView children. inflate creates the tree and bind
 * locates the four children by id. bind throws a NullPointerException that names the first missing
 * one.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.video.widget.CustomExoPlayerView;

public final class CustomExoPlayerViewBinding implements ViewBinding {
  /**
   * bind casts the root to CustomExoPlayerView, so this binding only fits a layout rooted at that
   * class.
   */
  @NonNull
  private final CustomExoPlayerView rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView play;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextureView texture;

  private CustomExoPlayerViewBinding(@NonNull CustomExoPlayerView rootView,
      @NonNull ProgressBar loading, @NonNull ImageView play, @NonNull SeekBar progress,
      @NonNull TextureView texture) {
    this.rootView = rootView;
    this.loading = loading;
    this.play = play;
    this.progress = progress;
    this.texture = texture;
  }

  @Override
  @NonNull
  public CustomExoPlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomExoPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params for the root. A
    // true attachToParent requires a non-null parent, since the root is added to it next.
    View root = inflater.inflate(R.layout.custom_exo_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomExoPlayerViewBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the last id tried, which is the missing view. Checks run loading,
    // play, progress, then texture.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.texture;
      TextureView texture = ViewBindings.findChildViewById(rootView, id);
      if (texture == null) {
        break missingId;
      }

      return new CustomExoPlayerViewBinding((CustomExoPlayerView) rootView, loading, play,
          progress, texture);
    }
    // The id's resource name goes into the message, so a layout that lacks one of these views is
    // reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
