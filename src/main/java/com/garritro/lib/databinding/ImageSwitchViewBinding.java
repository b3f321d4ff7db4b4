/*
 * Binds the image_switch_view layout, whose RelativeLayout root must hold two image views,
 * cur_image and next_image. inflate creates the tree and hands it to bind, which checks both views
 * and builds the binding.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class ImageSwitchViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView curImage;

  @NonNull
  public final ImageView nextImage;

  /**
   * Private, so each instance comes from bind after both lookups have succeeded.
   */
  private ImageSwitchViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView curImage,
      @NonNull ImageView nextImage) {
    this.rootView = rootView;
    this.curImage = curImage;
    this.nextImage = nextImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the returned view. The addView below is the only place
    // where the view is attached, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.image_switch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSwitchViewBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks to the throw with id still naming it. For example, with
    // cur_image present and next_image absent, the message names next_image.
    missingId: {
      id = R.id.cur_image;
      ImageView curImage = ViewBindings.findChildViewById(rootView, id);
      if (curImage == null) {
        break missingId;
      }

      id = R.id.next_image;
      ImageView nextImage = ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when both children
      // exist.
      return new ImageSwitchViewBinding((RelativeLayout) rootView, curImage, nextImage);
    }
    // id is the last value assigned before the break, so its resource name identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
