/*
 * Binds the lecture_item layout, whose root is the app's LectureItemView rather than a stock
 * layout class. It exposes a RoundCornerImageView, an indicator View, and the lecturer_info,
 * register_num and title TextViews. getRoot returns the root typed as LectureItemView, so callers
 * need no cast. bind finds the five children in the order image, indicator, lecturer_info,
 * register_num, title and throws, naming the first one that is absent.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.lecture.widget.LectureItemView;
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class LectureItemBinding implements ViewBinding {
  /**
   * Stored with the custom view type; bind casts the root to it only after all children are found.
   */
  @NonNull
  private final LectureItemView rootView;

  /**
   * Requires the image id to be a RoundCornerImageView; a view of another class fails with
   * ClassCastException at the lookup rather than the missing-view error.
   */
  @NonNull
  public final RoundCornerImageView image;

  /**
   * Typed only as View, so a view of any class with the indicator id is accepted.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final TextView lecturerInfo;

  @NonNull
  public final TextView registerNum;

  @NonNull
  public final TextView title;

  private LectureItemBinding(@NonNull LectureItemView rootView, @NonNull RoundCornerImageView image,
      @NonNull View indicator, @NonNull TextView lecturerInfo, @NonNull TextView registerNum,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.indicator = indicator;
    this.lecturerInfo = lecturerInfo;
    this.registerNum = registerNum;
    this.title = title;
  }

  @Override
  @NonNull
  public LectureItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static LectureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LectureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so the returned root is the LectureItemView itself
    // even when a parent is given; a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.lecture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LectureItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // For example, if image and indicator exist but lecturer_info does not, the block exits with
    // id == R.id.lecturer_info, and register_num and title are never searched.
    missingId: {
      id = R.id.image;
      RoundCornerImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.lecturer_info;
      TextView lecturerInfo = ViewBindings.findChildViewById(rootView, id);
      if (lecturerInfo == null) {
        break missingId;
      }

      id = R.id.register_num;
      TextView registerNum = ViewBindings.findChildViewById(rootView, id);
      if (registerNum == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LectureItemView cast comes after all five lookups, so a root of another class throws
      // ClassCastException, not the missing-view error.
      return new LectureItemBinding((LectureItemView) rootView, image, indicator, lecturerInfo,
          registerNum, title);
    }
    // Resolves the id left at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
