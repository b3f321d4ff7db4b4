/*
 * Binds the image_preview_item layout, whose RelativeLayout root must hold an animated GIF view
 * under gif_image and a gesture image view under image. inflate builds the tree and passes it to
 * bind, which checks both views before it builds the instance.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.polites.android.GestureImageView;

import pl.droidsonroids.gif.GifImageView;

public final class ImagePreviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both views are required, so a layout variant that drops either one cannot be bound.
   */
  @NonNull
  public final GifImageView gifImage;

  @NonNull
  public final GestureImageView image;

  private ImagePreviewItemBinding(@NonNull RelativeLayout rootView, @NonNull GifImageView gifImage,
      @NonNull GestureImageView image) {
    this.rootView = rootView;
    this.gifImage = gifImage;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the returned view, so bind receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.image_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewItemBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup leaves the block with id still set. For example, a layout without
    // gif_image reports gif_image, and the check for image never runs.
    missingId: {
      id = R.id.gif_image;
      GifImageView gifImage = ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      id = R.id.image;
      GestureImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ImagePreviewItemBinding((RelativeLayout) rootView, gifImage, image);
    }
    // Converts id to its resource name for the message; getResourceName needs the id to exist in
    // the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
