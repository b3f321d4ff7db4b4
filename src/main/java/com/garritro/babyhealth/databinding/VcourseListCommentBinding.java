/*
 * A view binding for a FrameLayout root holding a comment bar, a refreshable list and a top
 * placeholder view. The root also fills the container field. inflate creates the layout detached,
 * attaches it if asked, and calls bind, which checks the three children in order and throws on the
 * first one missing.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.comment.widget.CommentBottomView;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.TopFloatingPlaceHolderView;

/**
 * View binding for layout file R.layout.vcourse_list_comment
 */
public final class VcourseListCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final CommentBottomView bottomCommentLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BaseRefreshListView pullRefreshList;

  @NonNull
  public final TopFloatingPlaceHolderView topHolderView;

  private VcourseListCommentBinding(@NonNull FrameLayout root,
      @NonNull CommentBottomView bottomCommentLayout, @NonNull FrameLayout container,
      @NonNull BaseRefreshListView pullRefreshList,
      @NonNull TopFloatingPlaceHolderView topHolderView) {
    this.root = root;
    this.bottomCommentLayout = bottomCommentLayout;
    this.container = container;
    this.pullRefreshList = pullRefreshList;
    this.topHolderView = topHolderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static VcourseListCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VcourseListCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. attach stays false so bind gets the
    // FrameLayout root.
    View root = inflater.inflate(R.layout.vcourse_list_comment, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VcourseListCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order: bottom_comment_layout, pull_refresh_list, top_holder_view. id
      // is updated before each, so the error names the first gap.
      id = R.id.bottom_comment_layout;
      CommentBottomView bottomCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomCommentLayout == null) {
        break missingId;
      }

      // container is the root itself rather than a child, so it needs no lookup and cannot fail.
      // The same object is passed twice to the constructor.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.pull_refresh_list;
      BaseRefreshListView pullRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.top_holder_view;
      TopFloatingPlaceHolderView topHolderView = ViewBindings.findChildViewById(rootView, id);
      if (topHolderView == null) {
        break missingId;
      }

      // By this point all three lookups have succeeded. container and the root argument refer to
      // the same FrameLayout.
      return new VcourseListCommentBinding((FrameLayout) rootView, bottomCommentLayout, container,
          pullRefreshList, topHolderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is reached only by breaking out of the block. The message names the resource from the
    // last id tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
