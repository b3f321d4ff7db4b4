/*
 * Binds the prenatal_examination layout, a FrameLayout root holding a RelativeLayout, an ImageView
 * and a BaseRefreshListView. bind looks up three children by ID and exposes the root a second time
 * as container. The inflate overloads create the tree and hand its root to bind, which either
 * returns a full binding or throws for the first absent ID.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRefreshListView;

public final class PrenatalExaminationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout deletedView;

  @NonNull
  public final ImageView image;

  /**
   * The same object as rootView and getRoot, so views added to container go straight into the
   * root.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BaseRefreshListView pullRefreshList;

  private PrenatalExaminationBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout deletedView, @NonNull ImageView image,
      @NonNull FrameLayout container, @NonNull BaseRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.deletedView = deletedView;
    this.image = image;
    this.container = container;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrenatalExaminationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrenatalExaminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is this layout's root and the parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.prenatal_examination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrenatalExaminationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.deleted_view;
      RelativeLayout deletedView = ViewBindings.findChildViewById(rootView, id);
      if (deletedView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // findChildViewById does not check the root itself, so the root is cast here rather than
      // searched for; a non-FrameLayout root throws ClassCastException at this point, after
      // deleted_view and image were found.
      FrameLayout container = (FrameLayout) rootView;

      // Reassigning id before the lookup keeps the error accurate: if pull_refresh_list is absent,
      // that is the ID named, not image.
      id = R.id.pull_refresh_list;
      BaseRefreshListView pullRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // All lookups have passed; the two root casts refer to the same FrameLayout.
      return new PrenatalExaminationBinding((FrameLayout) rootView, deletedView, image, container,
          pullRefreshList);
    }
    // Reached only by a break from deleted_view, image or pull_refresh_list, so id always holds
    // one of those three.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
