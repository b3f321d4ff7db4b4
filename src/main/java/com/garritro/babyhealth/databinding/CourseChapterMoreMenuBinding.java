/*
 * Binds the course_chapter_more_menu layout to typed fields. The layout has a LinearLayout root
 * that holds a button, feedback, quit and timetable texts, and two dividers. inflate builds it and
 * passes the root to bind. bind finds five children by ID in order and takes the menu layout from
 * the root itself. It builds the object only if every lookup succeeds; otherwise it throws an
 * exception naming the first view that is absent.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

/**
 * All fields are set once by the private constructor, so a bound instance never changes which
 * views it refers to.
 */
public final class CourseChapterMoreMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button courseChapterMoreMenuButton;

  @NonNull
  public final TextView courseChapterMoreMenuFeedback;

  /**
   * Same object as rootView: bind fills this field by casting the root, not by looking it up by
   * ID.
   */
  @NonNull
  public final LinearLayout courseChapterMoreMenuLayout;

  @NonNull
  public final TextView courseChapterMoreMenuQuit;

  @NonNull
  public final View courseChapterMoreMenuQuitDivider;

  @NonNull
  public final TextView courseChapterMoreMenuTimetable;

  @NonNull
  public final View courseChapterMoreMenuTimetableDivider;

  /**
   * Arguments are assigned by position from bind. The three TextViews and the two plain Views
   * share types, so a reordered call compiles but binds the wrong views.
   */
  private CourseChapterMoreMenuBinding(@NonNull LinearLayout rootView,
      @NonNull Button courseChapterMoreMenuButton,
      @NonNull TextView courseChapterMoreMenuFeedback,
      @NonNull LinearLayout courseChapterMoreMenuLayout, @NonNull TextView courseChapterMoreMenuQuit,
      @NonNull View courseChapterMoreMenuQuitDivider,
      @NonNull TextView courseChapterMoreMenuTimetable,
      @NonNull View courseChapterMoreMenuTimetableDivider) {
    this.rootView = rootView;
    this.courseChapterMoreMenuButton = courseChapterMoreMenuButton;
    this.courseChapterMoreMenuFeedback = courseChapterMoreMenuFeedback;
    this.courseChapterMoreMenuLayout = courseChapterMoreMenuLayout;
    this.courseChapterMoreMenuQuit = courseChapterMoreMenuQuit;
    this.courseChapterMoreMenuQuitDivider = courseChapterMoreMenuQuitDivider;
    this.courseChapterMoreMenuTimetable = courseChapterMoreMenuTimetable;
    this.courseChapterMoreMenuTimetableDivider = courseChapterMoreMenuTimetableDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseChapterMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container; the caller attaches
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseChapterMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind sees the menu's own root rather than the parent. A true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.course_chapter_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseChapterMoreMenuBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.course_chapter_more_menu_button;
      Button courseChapterMoreMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterMoreMenuButton == null) {
        break missingId;
      }

      id = R.id.course_chapter_more_menu_feedback;
      TextView courseChapterMoreMenuFeedback = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterMoreMenuFeedback == null) {
        break missingId;
      }

      // The root is cast here, not searched for. If rootView is not a LinearLayout,
      // ClassCastException is thrown before the quit lookup, and the ID held at that point goes
      // unused.
      LinearLayout courseChapterMoreMenuLayout = (LinearLayout) rootView;

      id = R.id.course_chapter_more_menu_quit;
      TextView courseChapterMoreMenuQuit = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterMoreMenuQuit == null) {
        break missingId;
      }

      id = R.id.course_chapter_more_menu_quit_divider;
      View courseChapterMoreMenuQuitDivider = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterMoreMenuQuitDivider == null) {
        break missingId;
      }

      id = R.id.course_chapter_more_menu_timetable;
      TextView courseChapterMoreMenuTimetable = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterMoreMenuTimetable == null) {
        break missingId;
      }

      id = R.id.course_chapter_more_menu_timetable_divider;
      View courseChapterMoreMenuTimetableDivider = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterMoreMenuTimetableDivider == null) {
        break missingId;
      }

      // The root appears twice in this call, as rootView and as courseChapterMoreMenuLayout.
      return new CourseChapterMoreMenuBinding((LinearLayout) rootView,
          courseChapterMoreMenuButton, courseChapterMoreMenuFeedback, courseChapterMoreMenuLayout,
          courseChapterMoreMenuQuit, courseChapterMoreMenuQuitDivider, courseChapterMoreMenuTimetable,
          courseChapterMoreMenuTimetableDivider);
    }
    // Example: if course_chapter_more_menu_quit_divider is missing, id holds that ID at the break,
    // so the message names the divider even though the quit text itself was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
