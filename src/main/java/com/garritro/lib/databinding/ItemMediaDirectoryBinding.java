/*
 * Binds the item_media_directory layout, whose root is a BaseRelativeLayout holding an image and
 * two text views. bind looks up the three children in order and uses the root itself as
 * itemLayout. getRoot() and itemLayout therefore return the same object.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseRelativeLayout;

public final class ItemMediaDirectoryBinding implements ViewBinding {
  @NonNull
  private final BaseRelativeLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * The same object as the root view; bind does not look it up.
   */
  @NonNull
  public final BaseRelativeLayout itemLayout;

  @NonNull
  public final TextView directoryFileCountText;

  @NonNull
  public final TextView directoryNameText;

  /**
   * Private, so every instance comes from bind with all four views resolved.
   */
  private ItemMediaDirectoryBinding(@NonNull BaseRelativeLayout rootView, @NonNull ImageView image,
      @NonNull BaseRelativeLayout itemLayout, @NonNull TextView directoryFileCountText,
      @NonNull TextView directoryNameText) {
    this.rootView = rootView;
    this.image = image;
    this.itemLayout = itemLayout;
    this.directoryFileCountText = directoryFileCountText;
    this.directoryNameText = directoryNameText;
  }

  @Override
  @NonNull
  public BaseRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the root as the returned view. A true attachToParent requires a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_media_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaDirectoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing child. For example, if image is found but
    // tv_directory_file_count is missing, id still holds that id when the block is left, and
    // tv_directory_name is never checked.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken directly by a cast.
      // This cast, and the one in the return, throw ClassCastException unless the root is a
      // BaseRelativeLayout.
      BaseRelativeLayout itemLayout = (BaseRelativeLayout) rootView;

      // The field names differ from the ids: tv_directory_file_count fills directoryFileCountText,
      // and tv_directory_name fills directoryNameText.
      id = R.id.tv_directory_file_count;
      TextView directoryFileCountText = ViewBindings.findChildViewById(rootView, id);
      if (directoryFileCountText == null) {
        break missingId;
      }

      id = R.id.tv_directory_name;
      TextView directoryNameText = ViewBindings.findChildViewById(rootView, id);
      if (directoryNameText == null) {
        break missingId;
      }

      return new ItemMediaDirectoryBinding((BaseRelativeLayout) rootView, image, itemLayout,
          directoryFileCountText, directoryNameText);
    }
    // Uses the last id that was assigned, so the message names the first child that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
