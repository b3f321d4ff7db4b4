/*
 * Binds the chapter task header layout to twelve typed child fields under a LinearLayout root.
 * Most text views come paired with a LinearLayout around them: finishHint with finishLayout,
 * notice with noticeLayout, and question with questionLayout and a CompleteListView. target is a
 * BaseWebView inside targetLayout. inflate builds the tree and calls bind, which looks up every
 * child in order and builds the holder only if none is missing. Otherwise it throws with the first
 * missing ID's resource name.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.course.view.CourseInfoView;
import com.garritro.lib.comment.widget.CommentTopView;
import com.garritro.lib.ui.view.CompleteListView;
import com.garritro.lib.ui.view.webview.BaseWebView;

public final class CourseChapterDetailTaskHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommentTopView commentTopView;

  @NonNull
  public final CourseInfoView courseInfo;

  @NonNull
  public final TextView finishHint;

  @NonNull
  public final LinearLayout finishLayout;

  @NonNull
  public final TextView notice;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final TextView question;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final CompleteListView questionList;

  @NonNull
  public final TextView resubmit;

  @NonNull
  public final BaseWebView target;

  @NonNull
  public final LinearLayout targetLayout;

  /**
   * Private, so bind is the only caller, and it passes twelve children it has already found.
   */
  private CourseChapterDetailTaskHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CommentTopView commentTopView, @NonNull CourseInfoView courseInfo,
      @NonNull TextView finishHint, @NonNull LinearLayout finishLayout, @NonNull TextView notice,
      @NonNull LinearLayout noticeLayout, @NonNull TextView question,
      @NonNull LinearLayout questionLayout, @NonNull CompleteListView questionList,
      @NonNull TextView resubmit, @NonNull BaseWebView target, @NonNull LinearLayout targetLayout) {
    this.rootView = rootView;
    this.commentTopView = commentTopView;
    this.courseInfo = courseInfo;
    this.finishHint = finishHint;
    this.finishLayout = finishLayout;
    this.notice = notice;
    this.noticeLayout = noticeLayout;
    this.question = question;
    this.questionLayout = questionLayout;
    this.questionList = questionList;
    this.resubmit = resubmit;
    this.target = target;
    this.targetLayout = targetLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseChapterDetailTaskHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root with no parent layout parameters and unattached; the caller adds getRoot to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseChapterDetailTaskHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so the root gets that container's layout parameters but is not
    // attached by the inflater. The check below attaches it, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.course_chapter_detail_task_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseChapterDetailTaskHeaderBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      // This is the same unprefixed ID that the knowledge header binding looks up, while every
      // later ID here carries the course_chapter_detail_task prefix.
      id = R.id.comment_top_view;
      CommentTopView commentTopView = ViewBindings.findChildViewById(rootView, id);
      if (commentTopView == null) {
        break missingId;
      }

      // Field names drop that prefix. For example, courseInfo is read from
      // course_chapter_detail_task_courseinfo.
      id = R.id.course_chapter_detail_task_courseinfo;
      CourseInfoView courseInfo = ViewBindings.findChildViewById(rootView, id);
      if (courseInfo == null) {
        break missingId;
      }

      id = R.id.course_chapter_detail_task_finish_hint;
      TextView finishHint = ViewBindings.findChildViewById(rootView, id);
      if (finishHint == null) {
        break missingId;
      }

      id = R.id.course_chapter_detail_task_finish_layout;
      LinearLayout finishLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.course_chapter_detail_task_notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.course_chapter_detail_task_notice_layout;
      LinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.course_chapter_detail_task_question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.course_chapter_detail_task_question_layout;
      LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      // The generic lookup casts to CompleteListView at this assignment, so a view of another
      // class under this ID throws ClassCastException instead of breaking out.
      id = R.id.course_chapter_detail_task_question_list;
      CompleteListView questionList = ViewBindings.findChildViewById(rootView, id);
      if (questionList == null) {
        break missingId;
      }

      id = R.id.course_chapter_detail_task_resubmit;
      TextView resubmit = ViewBindings.findChildViewById(rootView, id);
      if (resubmit == null) {
        break missingId;
      }

      // Despite its name, this ID must be a BaseWebView, not a text view; the layout around it is
      // looked up next.
      id = R.id.course_chapter_detail_task_target;
      BaseWebView target = ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
        break missingId;
      }

      id = R.id.course_chapter_detail_task_target_layout;
      LinearLayout targetLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the layout's root must be a LinearLayout
      // for this cast to pass.
      return new CourseChapterDetailTaskHeaderBinding((LinearLayout) rootView, commentTopView,
          courseInfo, finishHint, finishLayout, notice, noticeLayout, question, questionLayout,
          questionList, resubmit, target, targetLayout);
    }
    // Reached only through a break, so id holds the first failing ID. For example, if resubmit and
    // target_layout are both missing, the message names course_chapter_detail_task_resubmit,
    // because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
