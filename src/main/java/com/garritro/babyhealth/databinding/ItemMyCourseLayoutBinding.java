/*
 * Binds the item_my_course_layout layout: a RelativeLayout root holding a hint TextView and a
 * RoundCornerImageView. inflate inflates without attaching, adds the root to the parent itself
 * when asked, and passes the root to bind. bind checks the hint first and the image second, so
 * when both are absent the error names the hint id.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class ItemMyCourseLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RoundCornerImageView courseImage;

  private ItemMyCourseLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView hintText,
      @NonNull RoundCornerImageView courseImage) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.courseImage = courseImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCourseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCourseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_my_course_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCourseLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported
    int id;
    // id is updated before each lookup so the code after this labelled block reports exactly the
    // view that was missing.
    missingId: {
      id = R.id.course_hint_tv;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.course_img_iv;
      RoundCornerImageView courseImage = ViewBindings.findChildViewById(rootView, id);
      if (courseImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and the cast throws ClassCastException if the view
      // passed in is not a RelativeLayout.
      return new ItemMyCourseLayoutBinding((RelativeLayout) rootView, hintText, courseImage);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
