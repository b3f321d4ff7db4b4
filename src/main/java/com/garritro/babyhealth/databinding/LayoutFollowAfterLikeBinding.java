/*
 * Binds the follow prompt layout: it inflates or receives the view tree, finds the close button,
 * inner container, content text, follow row, circular head image, nickname and title by ID, and
 * keeps them in final fields. bind either returns a binding holding all seven views or throws an
 * exception naming the first ID that had no view.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CircleImageView;

public final class LayoutFollowAfterLikeBinding implements ViewBinding {
  /**
   * The view that bind received, cast to RelativeLayout, and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button close;

  /**
   * A separate RelativeLayout found by ID among the root's children; it is not the root, although
   * both have the same type.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout follow;

  @NonNull
  public final CircleImageView head;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView title;

  private LayoutFollowAfterLikeBinding(@NonNull RelativeLayout rootView, @NonNull Button close,
      @NonNull RelativeLayout container, @NonNull TextView content, @NonNull LinearLayout follow,
      @NonNull CircleImageView head, @NonNull TextView nickname, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.content = content;
    this.follow = follow;
    this.head = head;
    this.nickname = nickname;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no container layout params.
   */
  @NonNull
  public static LayoutFollowAfterLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFollowAfterLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false and the view is added below only on request; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_follow_after_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFollowAfterLikeBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the throw below the block, with id left at the ID that just
    // failed.
    missingId: {
      id = R.id.close;
      // findChildViewById returns null when no child has the ID, and the assignment casts to
      // Button, so a wrong-class view throws ClassCastException here.
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.follow;
      LinearLayout follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.head;
      CircleImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The constructor is reached only after all seven lookups succeed; the cast of the root
      // happens last.
      return new LayoutFollowAfterLikeBinding((RelativeLayout) rootView, close, container, content,
          follow, head, nickname, title);
    }
    // With close present but container missing, id is R.id.container, so the message names
    // container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
