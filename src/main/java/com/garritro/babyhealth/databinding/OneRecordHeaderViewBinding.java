/*
 * Binds the one_record_header_view layout, a RelativeLayout root with three required ImageView
 * children, to typed fields. The inflate overloads build the tree and pass it to bind, which looks
 * up cover_img, detailmian_img and second_img in that order. bind returns a binding only when all
 * three are found, and otherwise throws with the first missing ID.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class OneRecordHeaderViewBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView coverImg;

  /**
   * Filled from R.id.detailmian_img, whose spelling differs from the field name.
   */
  @androidx.annotation.NonNull
  public final ImageView detailMianImg;

  @androidx.annotation.NonNull
  public final ImageView secondImg;

  private OneRecordHeaderViewBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView coverImg,
      @androidx.annotation.NonNull ImageView detailMianImg,
      @androidx.annotation.NonNull ImageView secondImg) {
    this.rootView = rootView;
    this.coverImg = coverImg;
    this.detailMianImg = detailMianImg;
    this.secondImg = secondImg;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static OneRecordHeaderViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static OneRecordHeaderViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching is left to the next lines,
    // which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.one_record_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static OneRecordHeaderViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // If both detailmian_img and second_img are missing, only detailmian_img is reported, because
    // the break at its lookup ends the block.
    missingId: {
      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.detailmian_img;
      ImageView detailMianImg = ViewBindings.findChildViewById(rootView, id);
      if (detailMianImg == null) {
        break missingId;
      }

      id = R.id.second_img;
      ImageView secondImg = ViewBindings.findChildViewById(rootView, id);
      if (secondImg == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; all three image views are non-null at this point.
      return new OneRecordHeaderViewBinding((RelativeLayout) rootView, coverImg, detailMianImg,
          secondImg);
    }
    // Converts the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
