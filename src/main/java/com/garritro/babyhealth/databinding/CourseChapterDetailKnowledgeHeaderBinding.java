/*
 * Binds the chapter knowledge header layout to seven typed child fields under a LinearLayout root:
 * a comment header view, a web view, a course info view, a finish layout with its hint text, and
 * two more text views. inflate builds the tree and calls bind. bind looks the children up one by
 * one and either builds the holder or throws, naming the first ID it could not find. The holder
 * keeps only the root and these references.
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
import com.garritro.lib.ui.view.webview.BaseWebView;

public final class CourseChapterDetailKnowledgeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommentTopView commentTopView;

  @NonNull
  public final BaseWebView knowledgeContent;

  @NonNull
  public final CourseInfoView courseInfo;

  @NonNull
  public final TextView finishHint;

  @NonNull
  public final LinearLayout finishLayout;

  @NonNull
  public final TextView peroration;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private CourseChapterDetailKnowledgeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CommentTopView commentTopView, @NonNull BaseWebView knowledgeContent,
      @NonNull CourseInfoView courseInfo, @NonNull TextView finishHint,
      @NonNull LinearLayout finishLayout, @NonNull TextView peroration, @NonNull TextView title) {
    this.rootView = rootView;
    this.commentTopView = commentTopView;
    this.knowledgeContent = knowledgeContent;
    this.courseInfo = courseInfo;
    this.finishHint = finishHint;
    this.finishLayout = finishLayout;
    this.peroration = peroration;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseChapterDetailKnowledgeHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root without parent layout parameters and unattached; use the three-argument form
    // to size it for a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseChapterDetailKnowledgeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters from that container without
    // attaching it. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.course_chapter_detail_knowledge_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseChapterDetailKnowledgeHeaderBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      // Unlike the other IDs, this one has no course_chapter_detail prefix.
      id = R.id.comment_top_view;
      CommentTopView commentTopView = ViewBindings.findChildViewById(rootView, id);
      if (commentTopView == null) {
        break missingId;
      }

      // The field names are shorter than the IDs they come from. knowledgeContent is read from
      // course_chapter_detail_knowledge_content, and the later fields drop the same
      // course_chapter_detail_knowledge prefix.
      id = R.id.course_chapter_detail_knowledge_content;
      BaseWebView knowledgeContent = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeContent == null) {
        break missingId;
      }

      // Each lookup's generic result takes the declared type, so a view of another class under
      // this ID fails with a ClassCastException rather than the missing-view error.
      id = R.id.course_chapter_detail_knowledge_courseinfo;
      CourseInfoView courseInfo = ViewBindings.findChildViewById(rootView, id);
      if (courseInfo == null) {
        break missingId;
      }

      id = R.id.course_chapter_detail_knowledge_finish_hint;
      TextView finishHint = ViewBindings.findChildViewById(rootView, id);
      if (finishHint == null) {
        break missingId;
      }

      id = R.id.course_chapter_detail_knowledge_finish_layout;
      LinearLayout finishLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.course_chapter_detail_knowledge_peroration;
      TextView peroration = ViewBindings.findChildViewById(rootView, id);
      if (peroration == null) {
        break missingId;
      }

      id = R.id.course_chapter_detail_knowledge_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All seven lookups succeeded by this point; the root must be a LinearLayout, or the cast
      // throws.
      return new CourseChapterDetailKnowledgeHeaderBinding((LinearLayout) rootView, commentTopView,
          knowledgeContent, courseInfo, finishHint, finishLayout, peroration, title);
    }
    // Reached only by a break, so id holds the failing ID. For example, if only
    // course_chapter_detail_knowledge_title is missing, the six earlier lookups pass and the
    // message names that title ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
