/*
 * Binds the list_viewpager_header_child_round_corner layout: a RelativeLayout root with one
 * required image view, banner_image_round. It follows the same inflate-then-bind path as the other
 * bindings.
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

public final class ListViewpagerHeaderChildRoundCornerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.banner_image_round, not banner_image. A root inflated from the plain header
   * layout therefore fails here with a missing-view exception.
   */
  @NonNull
  public final ImageView bannerImageRound;

  /**
   * Private, so instances come only from bind, after the image has been found.
   */
  private ListViewpagerHeaderChildRoundCornerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bannerImageRound) {
    this.rootView = rootView;
    this.bannerImageRound = bannerImageRound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewpagerHeaderChildRoundCornerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewpagerHeaderChildRoundCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the returned view. A true attachToParent requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.list_viewpager_header_child_round_corner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewpagerHeaderChildRoundCornerBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup, so the throw is reached only when banner_image_round is absent below the
    // root.
    missingId: {
      id = R.id.banner_image_round;
      ImageView bannerImageRound = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageRound == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ListViewpagerHeaderChildRoundCornerBinding((RelativeLayout) rootView,
          bannerImageRound);
    }
    // Uses the resource name of the checked id so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
