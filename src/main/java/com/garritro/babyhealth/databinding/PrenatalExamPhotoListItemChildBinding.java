/*
 * Binds the prenatal_exam_photo_list_item_child layout, a RelativeLayout root with an ImageView,
 * the info TextView and a RoundCornerImageView. bind resolves three children by ID and also
 * exposes the root as the container field. The inflate overloads create the tree and delegate to
 * bind.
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
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class PrenatalExamPhotoListItemChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView info;

  /**
   * Refers to the root view itself, so it is always the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RoundCornerImageView thumbnail;

  private PrenatalExamPhotoListItemChildBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView indicator, @NonNull TextView info, @NonNull RelativeLayout container,
      @NonNull RoundCornerImageView thumbnail) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.info = info;
    this.container = container;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrenatalExamPhotoListItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrenatalExamPhotoListItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params; the root is added in the next step so bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.prenatal_exam_photo_list_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrenatalExamPhotoListItemChildBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, so the root is taken by casting rather
      // than by lookup. This step therefore never leads to the missing-view branch, and id is left
      // as it was until the next assignment.
      RelativeLayout container = (RelativeLayout) rootView;

      // Set before the lookup so that, if thumbnail is absent, the error names thumbnail and not
      // the info ID left from the earlier check.
      id = R.id.thumbnail;
      RoundCornerImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for container; both casts need a
      // RelativeLayout root.
      return new PrenatalExamPhotoListItemChildBinding((RelativeLayout) rootView, indicator, info,
          container, thumbnail);
    }
    // Only indicator, info and thumbnail can be named here, since container is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
