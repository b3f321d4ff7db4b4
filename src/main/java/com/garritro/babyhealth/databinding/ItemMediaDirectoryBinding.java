/*
 * Wraps the item_media_directory layout, whose root is a BaseRelativeLayout, and exposes its
 * image, file count and name children, plus the root again as container. Both inflate methods end
 * in bind. bind looks up each required child by id and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. The root is never looked up by id;
 * it is the view passed in, cast directly.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRelativeLayout;

public final class ItemMediaDirectoryBinding implements ViewBinding {
  @NonNull
  private final BaseRelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final BaseRelativeLayout container;

  @NonNull
  public final TextView fileCountText;

  @NonNull
  public final TextView nameText;

  private ItemMediaDirectoryBinding(@NonNull BaseRelativeLayout rootView, @NonNull ImageView image,
      @NonNull BaseRelativeLayout container, @NonNull TextView fileCountText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.image = image;
    this.container = container;
    this.fileCountText = fileCountText;
    this.nameText = nameText;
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
    // The parent is used only for layout parameters, and attaching is done by hand afterwards, so
    // bind gets the layout's own root rather than the parent. When attachToParent is true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_media_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaDirectoryBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's id, and
    // the code after the block turns that id into its resource name.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // container is the root itself, so it and getRoot() return the same view. The cast fails if
      // the layout's root is not a BaseRelativeLayout.
      BaseRelativeLayout container = (BaseRelativeLayout) rootView;

      id = R.id.tv_directory_file_count;
      TextView fileCountText = ViewBindings.findChildViewById(rootView, id);
      if (fileCountText == null) {
        break missingId;
      }

      id = R.id.tv_directory_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemMediaDirectoryBinding((BaseRelativeLayout) rootView, image, container,
          fileCountText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
