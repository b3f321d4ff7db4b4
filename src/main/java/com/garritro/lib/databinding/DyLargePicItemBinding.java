/*
 * Wraps the dy_large_pic_item layout, whose root is a LinearLayout, and holds direct references to
 * its bottom line, image and title views so callers need no id lookups. Either inflate overload
 * inflates the layout and hands the root to bind. bind resolves each child by id once and builds
 * the holder. bind can also be called on a view inflated elsewhere.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyImageView;
import com.garritro.lib.ui.dys.widget.DyTextView;

public final class DyLargePicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final DyImageView imageView;

  @NonNull
  public final DyTextView titleView;

  private DyLargePicItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull DyImageView imageView, @NonNull DyTextView titleView) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyLargePicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyLargePicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent only supplying layout params for the root. The
    // root is added by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dy_large_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyLargePicItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id still holds the
    // resource that was not found. For example, if the image view is absent, id is
    // R.id.large_img_view and the exception message names it.
    missingId: {
      id = R.id.large_bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.large_img_view;
      DyImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.large_title_view;
      DyTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DyLargePicItemBinding((LinearLayout) rootView, bottomLine, imageView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
