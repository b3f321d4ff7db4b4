/*
 * Binds the prenatal_exam_header layout, a LinearLayout root with six required children: a
 * CommentTopView, a KeywordView, two TextViews, a nested LinearLayout and a plain View. inflate
 * creates the tree and bind resolves each child by ID in declaration order. bind returns an
 * instance only when every child is present; otherwise it throws a NullPointerException naming the
 * first missing ID. Callers keep the instance and reach the views through its public final fields,
 * with getRoot giving the container to add to a screen or list.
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
import com.garritro.babyhealth.biz.knowledge.widget.KeywordView;
import com.garritro.lib.comment.widget.CommentTopView;

public final class PrenatalExamHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommentTopView coupDetailCommentCountLayout;

  @NonNull
  public final KeywordView keywordView;

  @NonNull
  public final TextView moreTitle;

  @NonNull
  public final LinearLayout moreTitleView;

  /**
   * Typed as plain View, so an element of any type with the padding_comment ID passes the lookup.
   */
  @NonNull
  public final View paddingComment;

  @NonNull
  public final TextView viewMore;

  private PrenatalExamHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CommentTopView coupDetailCommentCountLayout, @NonNull KeywordView keywordView,
      @NonNull TextView moreTitle, @NonNull LinearLayout moreTitleView,
      @NonNull View paddingComment, @NonNull TextView viewMore) {
    this.rootView = rootView;
    this.coupDetailCommentCountLayout = coupDetailCommentCountLayout;
    this.keywordView = keywordView;
    this.moreTitle = moreTitle;
    this.moreTitleView = moreTitleView;
    this.paddingComment = paddingComment;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrenatalExamHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrenatalExamHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params on the root,
    // while the choice to attach stays with the caller.
    View root = inflater.inflate(R.layout.prenatal_exam_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrenatalExamHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // findChildViewById searches the root's children, so an ID that sits only on the root itself
      // would not be found here.
      id = R.id.coup_detail_comment_count_layout;
      CommentTopView coupDetailCommentCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (coupDetailCommentCountLayout == null) {
        break missingId;
      }

      id = R.id.keyword_view;
      KeywordView keywordView = ViewBindings.findChildViewById(rootView, id);
      if (keywordView == null) {
        break missingId;
      }

      id = R.id.more_title;
      TextView moreTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreTitle == null) {
        break missingId;
      }

      id = R.id.more_title_view;
      LinearLayout moreTitleView = ViewBindings.findChildViewById(rootView, id);
      if (moreTitleView == null) {
        break missingId;
      }

      id = R.id.padding_comment;
      // No cast narrower than View is asked for, so this lookup fails only when the ID is absent,
      // never because of the element's type.
      View paddingComment = ViewBindings.findChildViewById(rootView, id);
      if (paddingComment == null) {
        break missingId;
      }

      id = R.id.view_more;
      TextView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // All six references come from the same root, so moreTitle and viewMore belong to the same
      // inflated header.
      return new PrenatalExamHeaderBinding((LinearLayout) rootView, coupDetailCommentCountLayout,
          keywordView, moreTitle, moreTitleView, paddingComment, viewMore);
    }
    // id still holds the ID from the step that broke out; if keyword_view is missing, the
    // coup_detail_comment_count_layout check has already passed and keyword_view is the name
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
