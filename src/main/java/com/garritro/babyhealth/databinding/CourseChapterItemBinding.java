/*
 * Binds the course_chapter_item layout, which has a LinearLayout root, to typed references for six
 * child views: a day text with its RelativeLayout container, a CompleteListView, a title text, a
 * today image and a top divider. inflate builds the layout and passes the root to bind. bind finds
 * each child by ID in order and builds the object only when all six exist; otherwise it throws an
 * exception naming the first one that is missing.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CompleteListView;

public final class CourseChapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView courseChapterItemDay;

  @NonNull
  public final RelativeLayout courseChapterItemDayLayout;

  @NonNull
  public final CompleteListView courseChapterItemList;

  @NonNull
  public final BaseTextView courseChapterItemTitle;

  @NonNull
  public final ImageView courseChapterItemToday;

  @NonNull
  public final View courseChapterItemTopDivider;

  /**
   * Only bind calls this, after its null checks. Day and title are both BaseTextView, so swapping
   * them in the call would still compile.
   */
  private CourseChapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTextView courseChapterItemDay,
      @NonNull RelativeLayout courseChapterItemDayLayout,
      @NonNull CompleteListView courseChapterItemList,
      @NonNull BaseTextView courseChapterItemTitle, @NonNull ImageView courseChapterItemToday,
      @NonNull View courseChapterItemTopDivider) {
    this.rootView = rootView;
    this.courseChapterItemDay = courseChapterItemDay;
    this.courseChapterItemDayLayout = courseChapterItemDayLayout;
    this.courseChapterItemList = courseChapterItemList;
    this.courseChapterItemTitle = courseChapterItemTitle;
    this.courseChapterItemToday = courseChapterItemToday;
    this.courseChapterItemTopDivider = courseChapterItemTopDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so bind receives the layout's root rather than the parent. If
    // attachToParent is true, parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.course_chapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseChapterItemBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out and is reported by its resource name.
    int id;
    // Every field here comes from an ID lookup, except the root, which comes from the cast at the
    // end.
    missingId: {
      id = R.id.course_chapter_item_day;
      // If a view with this ID is not a BaseTextView, the assignment throws ClassCastException
      // rather than taking the missing-view branch.
      BaseTextView courseChapterItemDay = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterItemDay == null) {
        break missingId;
      }

      id = R.id.course_chapter_item_day_layout;
      RelativeLayout courseChapterItemDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterItemDayLayout == null) {
        break missingId;
      }

      id = R.id.course_chapter_item_list;
      CompleteListView courseChapterItemList = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterItemList == null) {
        break missingId;
      }

      id = R.id.course_chapter_item_title;
      BaseTextView courseChapterItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterItemTitle == null) {
        break missingId;
      }

      id = R.id.course_chapter_item_today;
      ImageView courseChapterItemToday = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterItemToday == null) {
        break missingId;
      }

      id = R.id.course_chapter_item_top_divider;
      View courseChapterItemTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterItemTopDivider == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after all six
      // lookups have passed.
      return new CourseChapterItemBinding((LinearLayout) rootView, courseChapterItemDay,
          courseChapterItemDayLayout, courseChapterItemList, courseChapterItemTitle,
          courseChapterItemToday, courseChapterItemTopDivider);
    }
    // Example: if course_chapter_item_list is missing, the day and day layout lookups pass, id
    // holds R.id.course_chapter_item_list at the break, and the message ends with that resource's
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
