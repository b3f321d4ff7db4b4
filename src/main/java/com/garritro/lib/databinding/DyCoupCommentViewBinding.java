/*
 * Binds the dy_coup_comment_view layout, whose only looked-up child is a TextView. The
 * RelativeLayout root is exposed twice, through getRoot and as containerLayout. bind fails with
 * NullPointerException naming the comment id if that view is absent.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class DyCoupCommentViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView commentView;

  private DyCoupCommentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull TextView commentView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.commentView = commentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyCoupCommentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyCoupCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the root to it happens in the next step,
    // when requested.
    View root = inflater.inflate(R.layout.dy_coup_comment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyCoupCommentViewBinding bind(@NonNull View rootView) {
    // The cast happens first, so a root of another type fails with ClassCastException before the
    // comment view is searched for.
    RelativeLayout rootView_ = (RelativeLayout) rootView;

    int id = R.id.comment_content_view;
    TextView commentView = ViewBindings.findChildViewById(rootView, id);
    if (commentView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView_ is passed for both the private root and containerLayout, so changes through either
    // field affect the same view.
    return new DyCoupCommentViewBinding(rootView_, rootView_, commentView);
  }
}
