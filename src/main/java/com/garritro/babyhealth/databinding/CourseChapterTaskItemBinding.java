/*
 * Binds the course_chapter_task_item layout, which has a RelativeLayout root, to typed references:
 * a content text, a time text, a status image and three plain views named divider, up line and
 * down line. inflate builds the layout and passes the root to bind. bind looks up all six children
 * by ID in a fixed order and builds the object only when every one is found; otherwise it throws
 * an exception naming the first one missing.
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
import com.garritro.lib.ui.view.BaseTextView;

public final class CourseChapterTaskItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseTextView courseChapterTaskItemContent;

  @NonNull
  public final View courseChapterTaskItemDivider;

  @NonNull
  public final View courseChapterTaskItemDownLine;

  @NonNull
  public final ImageView courseChapterTaskItemStatus;

  @NonNull
  public final TextView courseChapterTaskItemTime;

  @NonNull
  public final View courseChapterTaskItemUpLine;

  /**
   * Divider, down line and up line are all plain View, so only the argument order in bind's call
   * keeps them apart; a swap would compile unnoticed.
   */
  private CourseChapterTaskItemBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTextView courseChapterTaskItemContent,
      @NonNull View courseChapterTaskItemDivider, @NonNull View courseChapterTaskItemDownLine,
      @NonNull ImageView courseChapterTaskItemStatus, @NonNull TextView courseChapterTaskItemTime,
      @NonNull View courseChapterTaskItemUpLine) {
    this.rootView = rootView;
    this.courseChapterTaskItemContent = courseChapterTaskItemContent;
    this.courseChapterTaskItemDivider = courseChapterTaskItemDivider;
    this.courseChapterTaskItemDownLine = courseChapterTaskItemDownLine;
    this.courseChapterTaskItemStatus = courseChapterTaskItemStatus;
    this.courseChapterTaskItemTime = courseChapterTaskItemTime;
    this.courseChapterTaskItemUpLine = courseChapterTaskItemUpLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseChapterTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container; the caller adds getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseChapterTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind gets the item's own root. If attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.course_chapter_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseChapterTaskItemBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out and is reported by its resource name.
    int id;
    // The lookups run content, divider, down line, status, time, up line; this order decides which
    // view is named when more than one is absent.
    missingId: {
      id = R.id.course_chapter_task_item_content;
      BaseTextView courseChapterTaskItemContent = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterTaskItemContent == null) {
        break missingId;
      }

      id = R.id.course_chapter_task_item_divider;
      View courseChapterTaskItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterTaskItemDivider == null) {
        break missingId;
      }

      id = R.id.course_chapter_task_item_down_line;
      View courseChapterTaskItemDownLine = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterTaskItemDownLine == null) {
        break missingId;
      }

      // The status view must be an ImageView; a view of another class with this ID throws
      // ClassCastException on assignment.
      id = R.id.course_chapter_task_item_status;
      ImageView courseChapterTaskItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterTaskItemStatus == null) {
        break missingId;
      }

      id = R.id.course_chapter_task_item_time;
      TextView courseChapterTaskItemTime = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterTaskItemTime == null) {
        break missingId;
      }

      id = R.id.course_chapter_task_item_up_line;
      View courseChapterTaskItemUpLine = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterTaskItemUpLine == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException after all six
      // lookups have passed.
      return new CourseChapterTaskItemBinding((RelativeLayout) rootView,
          courseChapterTaskItemContent, courseChapterTaskItemDivider, courseChapterTaskItemDownLine,
          courseChapterTaskItemStatus, courseChapterTaskItemTime, courseChapterTaskItemUpLine);
    }
    // Example: if both course_chapter_task_item_time and course_chapter_task_item_up_line are
    // missing, the break happens at time, so id holds that ID and only the time view is named in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
