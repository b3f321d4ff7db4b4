/*
 * Holds the round-corner image and tag text views of the
 * dy_list_viewpager_header_child_round_corner layout, whose root is a RelativeLayout. inflate
 * loads the layout, optionally attaches it to the parent, then calls bind. bind finds both
 * children by id and returns the holder, or throws naming the missing id.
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
import com.garritro.lib.ui.dys.widget.DyRoundCornerImageView;
import com.garritro.lib.ui.dys.widget.DyTextView;

public final class DyListViewpagerHeaderChildRoundCornerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared with the round-corner image widget type, the type bind asks findChildViewById to
   * return.
   */
  @NonNull
  public final DyRoundCornerImageView imageView;

  @NonNull
  public final DyTextView tagView;

  private DyListViewpagerHeaderChildRoundCornerBinding(@NonNull RelativeLayout rootView,
      @NonNull DyRoundCornerImageView imageView, @NonNull DyTextView tagView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyListViewpagerHeaderChildRoundCornerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyListViewpagerHeaderChildRoundCornerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, with parent only guiding layout params;
    // attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.dy_list_viewpager_header_child_round_corner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyListViewpagerHeaderChildRoundCornerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Two lookups run in order, image then tag. The id left in id after a break is the one
    // reported, so a layout lacking both views reports R.id.banner_image_round.
    missingId: {
      id = R.id.banner_image_round;
      DyRoundCornerImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.banner_tag_view;
      DyTextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DyListViewpagerHeaderChildRoundCornerBinding((RelativeLayout) rootView, imageView,
          tagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
