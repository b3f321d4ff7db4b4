/*
 * Binds the list_viewpager_header_child layout: a RelativeLayout root that must contain one image
 * view, banner_image, which the binding exposes as bannerImage.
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

public final class ListViewpagerHeaderChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Comes from R.id.banner_image. The round-corner variant of this layout uses a different id,
   * banner_image_round, so the two bindings cannot be swapped.
   */
  @NonNull
  public final ImageView bannerImage;

  private ListViewpagerHeaderChildBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewpagerHeaderChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewpagerHeaderChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the view handed to bind. The manual addView below runs only
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_viewpager_header_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewpagerHeaderChildBinding bind(@NonNull View rootView) {
    int id;
    // banner_image is the only required child, so breaking out means exactly that view is missing.
    missingId: {
      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ListViewpagerHeaderChildBinding((RelativeLayout) rootView, bannerImage);
    }
    // Resolves the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
