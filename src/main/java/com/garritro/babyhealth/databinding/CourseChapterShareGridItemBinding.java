/*
 * Binds the course_chapter_share_grid_item layout, which has a RelativeLayout root holding an icon
 * image and a title text, to typed fields. inflate builds the layout and hands the root to bind.
 * bind finds both children by ID, icon first, and throws an exception naming the first one that is
 * missing.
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

public final class CourseChapterShareGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView courseChapterShareBtnIcon;

  @NonNull
  public final TextView courseChapterShareBtnTitle;

  /**
   * Private; bind is its only caller and passes views already checked against null.
   */
  private CourseChapterShareGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView courseChapterShareBtnIcon,
      @NonNull TextView courseChapterShareBtnTitle) {
    this.rootView = rootView;
    this.courseChapterShareBtnIcon = courseChapterShareBtnIcon;
    this.courseChapterShareBtnTitle = courseChapterShareBtnTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseChapterShareGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseChapterShareGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind gets the item's root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.course_chapter_share_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseChapterShareGridItemBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.course_chapter_share_btn_icon;
      ImageView courseChapterShareBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterShareBtnIcon == null) {
        break missingId;
      }

      id = R.id.course_chapter_share_btn_title;
      TextView courseChapterShareBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterShareBtnTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; otherwise this cast throws ClassCastException after
      // both lookups have passed.
      return new CourseChapterShareGridItemBinding((RelativeLayout) rootView,
          courseChapterShareBtnIcon, courseChapterShareBtnTitle);
    }
    // If both views are missing, only the icon is reported, because the block breaks at the first
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
