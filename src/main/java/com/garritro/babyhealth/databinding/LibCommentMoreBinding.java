/*
 * Binds the lib_comment_more layout, exposing its root RelativeLayout, a CommentBottomView with id
 * bottom_view and a BaseRefreshListView with id pull_refresh_list. inflate loads the layout and
 * calls bind. Bind resolves both children or throws, naming the first id it could not find.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.comment.widget.CommentBottomView;
import com.garritro.lib.ui.view.BaseRefreshListView;

public final class LibCommentMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommentBottomView bottomView;

  @NonNull
  public final BaseRefreshListView pullRefreshList;

  /**
   * Private; only bind supplies the arguments, after checking each for null.
   */
  private LibCommentMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull CommentBottomView bottomView, @NonNull BaseRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibCommentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view tree; the caller must add getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibCommentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lib_comment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibCommentMoreBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    missingId: {
      // bottom_view is checked first, so it is the one reported when both are absent.
      id = R.id.bottom_view;
      CommentBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      BaseRefreshListView pullRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LibCommentMoreBinding((RelativeLayout) rootView, bottomView, pullRefreshList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than returning null, so a caller gets either a full binding
    // or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
