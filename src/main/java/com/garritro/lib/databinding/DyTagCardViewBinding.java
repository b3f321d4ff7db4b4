/*
 * Wraps an inflated dy_tag_card_view layout whose root is a BaseLinearLayout, and exposes its
 * header image, header layout, grid and title as typed fields. The inflate overloads create the
 * view tree and pass it to bind. bind checks the four children in order and builds the binding
 * only when all four are found.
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
import com.garritro.lib.ui.dys.widget.DyCompleteGridView;
import com.garritro.lib.ui.dys.widget.DyImageView;
import com.garritro.lib.ui.dys.widget.DyTextView;
import com.garritro.lib.ui.view.BaseLinearLayout;

public final class DyTagCardViewBinding implements ViewBinding {
  /**
   * Typed as BaseLinearLayout, so getRoot hands callers that class directly rather than a plain
   * LinearLayout.
   */
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final DyImageView headerImage;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final DyCompleteGridView gridView;

  @NonNull
  public final DyTextView titleView;

  private DyTagCardViewBinding(@NonNull BaseLinearLayout rootView,
      @NonNull DyImageView headerImage, @NonNull LinearLayout headerLayout,
      @NonNull DyCompleteGridView gridView, @NonNull DyTextView titleView) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.headerLayout = headerLayout;
    this.gridView = gridView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyTagCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root's layout_* attributes are not turned into LayoutParams because
    // there is no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyTagCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always receives the layout's own root, not the
    // parent.
    View root = inflater.inflate(R.layout.dy_tag_card_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyTagCardViewBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by its id.
    int id;
    // Lookup order is coup_header_img, coup_header_layout, tag_grid_view, tag_title_view; for
    // example, if both the grid and the title are missing, only tag_grid_view is reported.
    missingId: {
      id = R.id.coup_header_img;
      DyImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.coup_header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.tag_grid_view;
      DyCompleteGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.tag_title_view;
      DyTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a BaseLinearLayout; a plain LinearLayout root would fail this cast.
      return new DyTagCardViewBinding((BaseLinearLayout) rootView, headerImage, headerLayout,
          gridView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
