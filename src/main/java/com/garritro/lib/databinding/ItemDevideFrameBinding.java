/*
 * Binds the item_devide_frame layout, whose FrameLayout root must contain one image view with id
 * thumbnail. inflate and bind both produce a binding that exposes that view and the root.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class ItemDevideFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from R.id.thumbnail, so renaming that id in the layout breaks this lookup.
   */
  @NonNull
  public final ImageView thumbnailImage;

  private ItemDevideFrameBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView thumbnailImage) {
    this.rootView = rootView;
    this.thumbnailImage = thumbnailImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDevideFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevideFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the FrameLayout root as the value handed to bind. Any attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_devide_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDevideFrameBinding bind(@NonNull View rootView) {
    int id;
    // The block is left early only when thumbnail is missing, and id then names it for the error.
    missingId: {
      id = R.id.thumbnail;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout, unlike the RelativeLayout roots of the other bindings
      // here. Any other type throws ClassCastException.
      return new ItemDevideFrameBinding((FrameLayout) rootView, thumbnailImage);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
