/*
 * Wraps the course_chapter_header layout, whose root is a LinearLayout, and holds typed references
 * to nineteen of its views plus the root, so callers can reach them without their own lookups.
 * Callers get an instance from inflate, which builds the layout from resources and then hands the
 * root to bind, or from bind on a view tree that already exists. bind finds each required child by
 * resource ID in a fixed order and builds the object only when all of them are present. The first
 * absent child ends binding with an exception that names it.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.coup.view.CoupContentView;
import com.garritro.babyhealth.biz.course.view.CourseInfoView;
import com.garritro.lib.ui.view.DisableClickableButton;
import com.garritro.lib.ui.view.webview.BaseWebView;

/**
 * An instance exists only after every required view was found, so each public field is non-null
 * for the life of the object and points into the bound view tree.
 */
public final class CourseChapterHeaderBinding implements ViewBinding {
  /**
   * This is the same object as courseChapterHeaderLayout, because bind passes the cast root for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DisableClickableButton courseChapterHeaderAddCompleteNote;

  @NonNull
  public final TextView courseChapterHeaderCount;

  @NonNull
  public final CourseInfoView courseChapterHeaderCourseinfo;

  @NonNull
  public final View courseChapterHeaderEmptyView;

  @NonNull
  public final ImageView courseChapterHeaderFinishImage;

  @NonNull
  public final LinearLayout courseChapterHeaderFinishLayout;

  @NonNull
  public final CoupContentView courseChapterHeaderFinishNoteContent;

  @NonNull
  public final LinearLayout courseChapterHeaderFinishNoteLayout;

  @NonNull
  public final TextView courseChapterHeaderFinishTime;

  @NonNull
  public final LinearLayout courseChapterHeaderInfoLayout;

  /**
   * This view is not looked up by ID: bind assigns the root view itself here, so this field and
   * getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout courseChapterHeaderLayout;

  @NonNull
  public final TextView courseChapterHeaderProblem;

  @NonNull
  public final LinearLayout courseChapterHeaderProblemLayout;

  @NonNull
  public final TextView courseChapterHeaderSuit;

  @NonNull
  public final LinearLayout courseChapterHeaderSuitLayout;

  @NonNull
  public final TextView courseChapterHeaderTarget;

  @NonNull
  public final ImageView courseChapterHeaderTargetIcon;

  @NonNull
  public final LinearLayout courseChapterHeaderTargetLayout;

  @NonNull
  public final BaseWebView courseChapterHeaderWebview;

  /**
   * Only bind calls this, after it has checked every argument against null. Many parameters share
   * a type, for example seven LinearLayouts and five TextViews, so a reordered call would still
   * compile but would bind the wrong views.
   */
  private CourseChapterHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull DisableClickableButton courseChapterHeaderAddCompleteNote,
      @NonNull TextView courseChapterHeaderCount,
      @NonNull CourseInfoView courseChapterHeaderCourseinfo,
      @NonNull View courseChapterHeaderEmptyView,
      @NonNull ImageView courseChapterHeaderFinishImage,
      @NonNull LinearLayout courseChapterHeaderFinishLayout,
      @NonNull CoupContentView courseChapterHeaderFinishNoteContent,
      @NonNull LinearLayout courseChapterHeaderFinishNoteLayout,
      @NonNull TextView courseChapterHeaderFinishTime,
      @NonNull LinearLayout courseChapterHeaderInfoLayout,
      @NonNull LinearLayout courseChapterHeaderLayout, @NonNull TextView courseChapterHeaderProblem,
      @NonNull LinearLayout courseChapterHeaderProblemLayout,
      @NonNull TextView courseChapterHeaderSuit,
      @NonNull LinearLayout courseChapterHeaderSuitLayout, @NonNull TextView courseChapterHeaderTarget,
      @NonNull ImageView courseChapterHeaderTargetIcon,
      @NonNull LinearLayout courseChapterHeaderTargetLayout,
      @NonNull BaseWebView courseChapterHeaderWebview) {
    this.rootView = rootView;
    this.courseChapterHeaderAddCompleteNote = courseChapterHeaderAddCompleteNote;
    this.courseChapterHeaderCount = courseChapterHeaderCount;
    this.courseChapterHeaderCourseinfo = courseChapterHeaderCourseinfo;
    this.courseChapterHeaderEmptyView = courseChapterHeaderEmptyView;
    this.courseChapterHeaderFinishImage = courseChapterHeaderFinishImage;
    this.courseChapterHeaderFinishLayout = courseChapterHeaderFinishLayout;
    this.courseChapterHeaderFinishNoteContent = courseChapterHeaderFinishNoteContent;
    this.courseChapterHeaderFinishNoteLayout = courseChapterHeaderFinishNoteLayout;
    this.courseChapterHeaderFinishTime = courseChapterHeaderFinishTime;
    this.courseChapterHeaderInfoLayout = courseChapterHeaderInfoLayout;
    this.courseChapterHeaderLayout = courseChapterHeaderLayout;
    this.courseChapterHeaderProblem = courseChapterHeaderProblem;
    this.courseChapterHeaderProblemLayout = courseChapterHeaderProblemLayout;
    this.courseChapterHeaderSuit = courseChapterHeaderSuit;
    this.courseChapterHeaderSuitLayout = courseChapterHeaderSuitLayout;
    this.courseChapterHeaderTarget = courseChapterHeaderTarget;
    this.courseChapterHeaderTargetIcon = courseChapterHeaderTargetIcon;
    this.courseChapterHeaderTargetLayout = courseChapterHeaderTargetLayout;
    this.courseChapterHeaderWebview = courseChapterHeaderWebview;
  }

  /**
   * Returns the root typed as LinearLayout rather than the View the interface declares, so callers
   * can use layout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes take effect only once the caller adds getRoot to a container.
   */
  @NonNull
  public static CourseChapterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseChapterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, even when a parent is given, so the parent only
    // supplies layout params. Attaching by hand below means bind still receives the layout's own
    // root; inflate would return the parent instead if it attached.
    View root = inflater.inflate(R.layout.course_chapter_header, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere as well as one from inflate. rootView must be a
   * LinearLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static CourseChapterHeaderBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out and is reported by its resource name.
    int id;
    // id is declared outside the labelled block so it still holds the last ID tried after a break.
    // Each step assigns id before its lookup, and that is what lets the error name the right view.
    missingId: {
      id = R.id.course_chapter_header_add_complete_note;
      // findChildViewById searches below rootView, and its result is cast to the declared type on
      // assignment. A view that has this ID but a different class therefore raises
      // ClassCastException instead of being reported as missing.
      DisableClickableButton courseChapterHeaderAddCompleteNote = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterHeaderAddCompleteNote == null) {
        break missingId;
      }

      id = R.id.course_chapter_header_count;
      TextView courseChapterHeaderCount = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterHeaderCount == null) {
        break missingId;
      }

      id = R.id.course_chapter_header_courseinfo;
      CourseInfoView courseChapterHeaderCourseinfo = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterHeaderCourseinfo == null) {
        break missingId;
      }

      id = R.id.course_chapter_header_empty_view;
      View courseChapterHeaderEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterHeaderEmptyView == null) {
        break missingId;
      }

      id = R.id.course_chapter_header_finish_image;
      ImageView courseChapterHeaderFinishImage = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterHeaderFinishImage == null) {
        break missingId;
      }

      id = R.id.course_chapter_header_finish_layout;
      LinearLayout courseChapterHeaderFinishLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterHeaderFinishLayout == null) {
        break missingId;
      }

      id = R.id.course_chapter_header_finish_note_content;
      CoupContentView courseChapterHeaderFinishNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterHeaderFinishNoteContent == null) {
        break missingId;
      }

      id = R.id.course_chapter_header_finish_note_layout;
      LinearLayout courseChapterHeaderFinishNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterHeaderFinishNoteLayout == null) {
        break missingId;
      }

      id = R.id.course_chapter_header_finish_time;
      TextView courseChapterHeaderFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterHeaderFinishTime == null) {
        break missingId;
      }

      id = R.id.course_chapter_header_info_layout;
      LinearLayout courseChapterHeaderInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterHeaderInfoLayout == null) {
        break missingId;
      }

      // Taken from the root by cast instead of by lookup, so this step can never reach the missing
      // branch. It leaves id holding the info layout's ID, which does no harm because the next
      // step reassigns it.
      LinearLayout courseChapterHeaderLayout = (LinearLayout) rootView;

      id = R.id.course_chapter_header_problem;
      TextView courseChapterHeaderProblem = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterHeaderProblem == null) {
        break missingId;
      }

      id = R.id.course_chapter_header_problem_layout;
      LinearLayout courseChapterHeaderProblemLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterHeaderProblemLayout == null) {
        break missingId;
      }

      id = R.id.course_chapter_header_suit;
      TextView courseChapterHeaderSuit = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterHeaderSuit == null) {
        break missingId;
      }

      id = R.id.course_chapter_header_suit_layout;
      LinearLayout courseChapterHeaderSuitLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterHeaderSuitLayout == null) {
        break missingId;
      }

      id = R.id.course_chapter_header_target;
      TextView courseChapterHeaderTarget = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterHeaderTarget == null) {
        break missingId;
      }

      id = R.id.course_chapter_header_target_icon;
      ImageView courseChapterHeaderTargetIcon = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterHeaderTargetIcon == null) {
        break missingId;
      }

      id = R.id.course_chapter_header_target_layout;
      LinearLayout courseChapterHeaderTargetLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterHeaderTargetLayout == null) {
        break missingId;
      }

      id = R.id.course_chapter_header_webview;
      BaseWebView courseChapterHeaderWebview = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterHeaderWebview == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root is passed twice, as rootView
      // and as courseChapterHeaderLayout.
      return new CourseChapterHeaderBinding((LinearLayout) rootView,
          courseChapterHeaderAddCompleteNote, courseChapterHeaderCount, courseChapterHeaderCourseinfo,
          courseChapterHeaderEmptyView, courseChapterHeaderFinishImage, courseChapterHeaderFinishLayout,
          courseChapterHeaderFinishNoteContent, courseChapterHeaderFinishNoteLayout,
          courseChapterHeaderFinishTime, courseChapterHeaderInfoLayout, courseChapterHeaderLayout,
          courseChapterHeaderProblem, courseChapterHeaderProblemLayout, courseChapterHeaderSuit,
          courseChapterHeaderSuitLayout, courseChapterHeaderTarget, courseChapterHeaderTargetIcon,
          courseChapterHeaderTargetLayout, courseChapterHeaderWebview);
    }
    // Reached only by a break. Example: if course_chapter_header_suit is absent, the lookups
    // through problem_layout succeed, id equals R.id.course_chapter_header_suit, and
    // getResourceName returns its package:id/name form for the message; the views after it are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // A failure throws rather than returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
