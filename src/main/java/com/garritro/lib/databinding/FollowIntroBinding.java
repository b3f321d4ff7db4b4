/*
 * Holds the follow_intro layout: a RelativeLayout root with a close Button, a dialogView
 * RelativeLayout, a FlexboxLayout and a notice TextView. inflate creates the layout, optionally
 * adds it to a parent and hands the root to bind. bind looks the four children up by id in that
 * order and stops at the first one that is missing, throwing with its resource name. A built
 * holder therefore has all four views and no null field.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.google.android.flexbox.FlexboxLayout;

public final class FollowIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button close;

  @NonNull
  public final RelativeLayout dialogView;

  /**
   * Typed as the flexbox library's FlexboxLayout, so the view under R.id.flex must be that class
   * or a subclass for the lookup to succeed.
   */
  @NonNull
  public final FlexboxLayout flex;

  @NonNull
  public final TextView notice;

  private FollowIntroBinding(@NonNull RelativeLayout root, @NonNull Button close,
      @NonNull RelativeLayout dialogView, @NonNull FlexboxLayout flex, @NonNull TextView notice) {
    this.root = root;
    this.close = close;
    this.dialogView = dialogView;
    this.flex = flex;
    this.notice = notice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FollowIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.follow_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowIntroBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Example: if close and dialog_view are found but flex is absent, id is left at R.id.flex,
    // notice is never looked up, and the message names flex.
    missingId: {
      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dialog_view;
      RelativeLayout dialogView = ViewBindings.findChildViewById(rootView, id);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.flex;
      FlexboxLayout flex = ViewBindings.findChildViewById(rootView, id);
      if (flex == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout.
      return new FollowIntroBinding((RelativeLayout) rootView, close, dialogView, flex, notice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
