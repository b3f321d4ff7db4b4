/*
 * Holds typed references to the views of the coup_comment_float_view layout, a LinearLayout root
 * with a CircleImageView head and a TextView, built either by inflating that layout or by binding
 * a root that has already been inflated.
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
import com.garritro.lib.ui.view.CircleImageView;

public final class CoupCommentFloatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView head;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView text;

  private CoupCommentFloatViewBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView head,
      @NonNull LinearLayout contentLayout, @NonNull TextView text) {
    this.rootView = rootView;
    this.head = head;
    this.contentLayout = contentLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoupCommentFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoupCommentFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the inflated root
    // as the value passed to bind; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.coup_comment_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoupCommentFloatViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head;
      CircleImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      // contentLayout is the root itself, reached by a cast rather than a lookup, so it can never
      // be the missing view; contentLayout and getRoot() return the same object.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new CoupCommentFloatViewBinding((LinearLayout) rootView, head, contentLayout, text);
    }
    // id still holds the last id that was tried, so the message names the first view that could
    // not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
