/*
 * Holds typed references to the views of the dy_card_topic_view layout, whose root is a
 * LinearLayout. inflate builds the tree without attaching it, optionally adds it to the parent,
 * then passes it to bind. bind finds six children by id in a fixed order and throws on the first
 * one absent. Callers reach the children through the public final fields and the root through
 * getRoot.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyArrowsTextView;
import com.garritro.lib.ui.dys.widget.DyScrollLinearLayoutView;
import com.garritro.lib.ui.dys.widget.DyTextView;

public final class DyCardTopicViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout moreLayout;

  @NonNull
  public final DyArrowsTextView moreView;

  @NonNull
  public final DyTextView titleView;

  @NonNull
  public final RelativeLayout pagerLayout;

  @NonNull
  public final DyScrollLinearLayoutView contentLayout;

  @NonNull
  public final View tagView;

  private DyCardTopicViewBinding(@NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout moreLayout, @NonNull DyArrowsTextView moreView,
      @NonNull DyTextView titleView, @NonNull RelativeLayout pagerLayout,
      @NonNull DyScrollLinearLayoutView contentLayout, @NonNull View tagView) {
    this.rootLayout = rootLayout;
    this.moreLayout = moreLayout;
    this.moreView = moreView;
    this.titleView = titleView;
    this.pagerLayout = pagerLayout;
    this.contentLayout = contentLayout;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DyCardTopicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyCardTopicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is then called on it;
    // otherwise it only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dy_card_topic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyCardTopicViewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block with break skips the constructor call and falls through to the
    // error path, with id still holding the failing lookup.
    missingId: {
      id = R.id.card_more_layout;
      // ViewBindings.findChildViewById searches below rootView, so these views may sit at any
      // depth in the layout, but the root itself is never matched.
      RelativeLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.card_more_view;
      DyArrowsTextView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.card_title_view;
      DyTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.pager_layout;
      RelativeLayout pagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagerLayout == null) {
        break missingId;
      }

      id = R.id.sc_card_content_layout;
      DyScrollLinearLayoutView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tag_view;
      View tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups pass, so a root of another type throws
      // ClassCastException here.
      return new DyCardTopicViewBinding((LinearLayout) rootView, moreLayout, moreView, titleView,
          pagerLayout, contentLayout, tagView);
    }
    // Example: if only sc_card_content_layout is absent, the first four lookups pass and the
    // exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
