/*
 * Binds the prenatal_exam_list_view layout, a RelativeLayout root whose seven required children
 * include a BaseRefreshListView, two RelativeLayout panels, an ImageView and three TextViews. Each
 * inflate overload creates the tree and returns the result of bind. bind walks the seven IDs in
 * fixed order, keeps each found view in a local and builds the binding only after the last one is
 * found. Any absent ID stops the walk, and that ID is reported in the exception.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRefreshListView;

public final class PrenatalExamListViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which keeps the RelativeLayout type so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addImage;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final TextView delete;

  @NonNull
  public final RelativeLayout noExamView;

  @NonNull
  public final BaseRefreshListView pullRefreshView;

  @NonNull
  public final TextView selectCount;

  private PrenatalExamListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addImage, @NonNull RelativeLayout bottomView, @NonNull ImageView camera,
      @NonNull TextView delete, @NonNull RelativeLayout noExamView,
      @NonNull BaseRefreshListView pullRefreshView, @NonNull TextView selectCount) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.bottomView = bottomView;
    this.camera = camera;
    this.delete = delete;
    this.noExamView = noExamView;
    this.pullRefreshView = pullRefreshView;
    this.selectCount = selectCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrenatalExamListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout params come only from
    // the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrenatalExamListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the layout root, not the parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.prenatal_exam_list_view, parent, false);
    // Passing true with a null parent fails at addView before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrenatalExamListViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups run in field order, from add_image to select_count, and that order decides which
      // ID an error names.
      id = R.id.add_image;
      TextView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.camera;
      ImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.no_exam_view;
      RelativeLayout noExamView = ViewBindings.findChildViewById(rootView, id);
      if (noExamView == null) {
        break missingId;
      }

      id = R.id.pull_refresh_view;
      BaseRefreshListView pullRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshView == null) {
        break missingId;
      }

      id = R.id.select_count;
      TextView selectCount = ViewBindings.findChildViewById(rootView, id);
      if (selectCount == null) {
        break missingId;
      }

      // The cast checks the root type last, so a root of the wrong type throws ClassCastException
      // rather than the missing-view message.
      return new PrenatalExamListViewBinding((RelativeLayout) rootView, addImage, bottomView,
          camera, delete, noExamView, pullRefreshView, selectCount);
    }
    // If add_image through pull_refresh_view are found but select_count is not, id holds the
    // seventh ID and the message ends with id/select_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
