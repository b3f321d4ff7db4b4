/*
 * Binds the activity_course_chapter_detail layout to five typed view fields plus its root. inflate
 * builds the tree from that resource, and bind finds each required view by id below the root. bind
 * fails on the first missing view with a NullPointerException that names it; only when all five
 * are found does the private constructor store them.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.comment.widget.CommentBottomView;
import com.garritro.lib.ui.view.DisableClickableButton;

public final class ActivityCourseChapterDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommentBottomView addComment;

  /**
   * Bound from the id course_chapter_detail_bady; the field name and the id differ, so a search
   * for one name will not find the other.
   */
  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final DisableClickableButton submit;

  /**
   * Holds the stub object; once the stub is inflated it leaves the hierarchy, so this reference
   * does not reach the inflated content.
   */
  @NonNull
  public final ViewStub title;

  private ActivityCourseChapterDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CommentBottomView addComment, @NonNull RelativeLayout body,
      @NonNull RelativeLayout bottomLayout, @NonNull DisableClickableButton submit,
      @NonNull ViewStub title) {
    this.rootView = rootView;
    this.addComment = addComment;
    this.body = body;
    this.bottomLayout = bottomLayout;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseChapterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseChapterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's root, not parent;
    // attaching, which needs a non-null parent, follows only when requested.
    View root = inflater.inflate(R.layout.activity_course_chapter_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseChapterDetailBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first miss; for example, without
    // course_chapter_detail_submit, id holds that value and the title stub is never checked.
    missingId: {
      id = R.id.course_chapter_detail_add;
      CommentBottomView addComment = ViewBindings.findChildViewById(rootView, id);
      if (addComment == null) {
        break missingId;
      }

      id = R.id.course_chapter_detail_bady;
      RelativeLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.course_chapter_detail_bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.course_chapter_detail_submit;
      DisableClickableButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.course_chapter_detail_title;
      ViewStub title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast requires the layout root to be a
      // RelativeLayout.
      return new ActivityCourseChapterDetailBinding((RelativeLayout) rootView, addComment, body,
          bottomLayout, submit, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
