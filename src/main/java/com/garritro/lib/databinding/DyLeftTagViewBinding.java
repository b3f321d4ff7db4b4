/*
 * Wraps the dy_left_tag_view layout, rooted in a RelativeLayout, with fields for its image and
 * title views and for the root container. inflate creates the layout and defers to bind. bind
 * looks up the two children by id and builds the holder, or throws naming the first id it cannot
 * find.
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
import com.garritro.lib.ui.dys.widget.DyImageView;
import com.garritro.lib.ui.dys.widget.DyTextView;

public final class DyLeftTagViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DyImageView imageView;

  /**
   * Same object as the root view; bind fills it from a cast of the root rather than an id lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final DyTextView titleView;

  private DyLeftTagViewBinding(@NonNull RelativeLayout rootView, @NonNull DyImageView imageView,
      @NonNull RelativeLayout container, @NonNull DyTextView titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.container = container;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyLeftTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyLeftTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added to it by hand after
    // a detached inflate.
    View root = inflater.inflate(R.layout.dy_left_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyLeftTagViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.image_view;
      DyImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The container is the root itself, so this step has no id, cannot leave the block early and
      // leaves id unchanged.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.title_view;
      DyTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new DyLeftTagViewBinding((RelativeLayout) rootView, imageView, container, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
