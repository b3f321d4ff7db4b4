/*
 * Exposes the bottom_comment layout's RelativeLayout root and its five required children as final
 * fields: padding views above and below, a divider, a text field and a send button. Both inflate
 * overloads inflate the layout and hand the root to bind, which resolves every child once and
 * throws on the first absent one. A binding built from a mismatched root is therefore never
 * returned.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class BottomCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View bottomPadding;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText replyToAuthor;

  @NonNull
  public final Button sendCommentView;

  @NonNull
  public final View topPadding;

  private BottomCommentBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull View bottomPadding, @NonNull View divider, @NonNull EditText replyToAuthor,
      @NonNull Button sendCommentView, @NonNull View topPadding) {
    this.rootView = rootView;
    this.container = container;
    this.bottomPadding = bottomPadding;
    this.divider = divider;
    this.replyToAuthor = replyToAuthor;
    this.sendCommentView = sendCommentView;
    this.topPadding = topPadding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the root's layout_ attributes resolve against
    // that parent. Actual attachment only happens through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is cast and kept as container before any lookup. A root of another type
      // fails with ClassCastException before any ID is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      // Children are checked in the order bottom_padding, divider, reply_to_author,
      // send_comment_view, top_padding. If several are absent, only the first in this order is
      // reported.
      id = R.id.bottom_padding;
      View bottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (bottomPadding == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.reply_to_author;
      EditText replyToAuthor = ViewBindings.findChildViewById(rootView, id);
      if (replyToAuthor == null) {
        break missingId;
      }

      id = R.id.send_comment_view;
      Button sendCommentView = ViewBindings.findChildViewById(rootView, id);
      if (sendCommentView == null) {
        break missingId;
      }

      id = R.id.top_padding;
      View topPadding = ViewBindings.findChildViewById(rootView, id);
      if (topPadding == null) {
        break missingId;
      }

      // rootView and container end up as the same object, so getRoot() and the container field
      // refer to one view.
      return new BottomCommentBinding((RelativeLayout) rootView, container, bottomPadding, divider,
          replyToAuthor, sendCommentView, topPadding);
    }
    // Only reached through a break. The integer ID is turned into its package:id/name resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
