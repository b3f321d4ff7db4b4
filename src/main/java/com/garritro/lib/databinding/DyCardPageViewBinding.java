/*
 * Gives typed access to the views of the dy_card_page_view layout. inflate builds the view tree,
 * then bind looks up each required child by id and hands them all to the private constructor.
 * Every lookup must succeed before an instance exists, so a holder's public fields are never null.
 * The root view doubles as pageLayout, so both fields refer to the same RelativeLayout.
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
import com.garritro.lib.ui.dys.widget.DyTextView;
import com.garritro.lib.ui.view.CompleteViewPager;

public final class DyCardPageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DyArrowsTextView moreView;

  @NonNull
  public final DyTextView titleView;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final RelativeLayout pageLayout;

  @NonNull
  public final View smallLeftTagView;

  @NonNull
  public final CompleteViewPager contentPager;

  private DyCardPageViewBinding(@NonNull RelativeLayout rootView, @NonNull DyArrowsTextView moreView,
      @NonNull DyTextView titleView, @NonNull LinearLayout indicatorLayout,
      @NonNull RelativeLayout pageLayout, @NonNull View smallLeftTagView,
      @NonNull CompleteViewPager contentPager) {
    this.rootView = rootView;
    this.moreView = moreView;
    this.titleView = titleView;
    this.indicatorLayout = indicatorLayout;
    this.pageLayout = pageLayout;
    this.smallLeftTagView = smallLeftTagView;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyCardPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyCardPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step, so the root is added at most once and only when attachToParent is
    // set.
    View root = inflater.inflate(R.layout.dy_card_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyCardPageViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and the block is left early, id still
    // names the view that was missing.
    int id;
    missingId: {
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

      id = R.id.indicator_view;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as pageLayout, and the cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout pageLayout = (RelativeLayout) rootView;

      id = R.id.small_left_tag_view;
      View smallLeftTagView = ViewBindings.findChildViewById(rootView, id);
      if (smallLeftTagView == null) {
        break missingId;
      }

      id = R.id.view_pager_content_layout;
      CompleteViewPager contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      return new DyCardPageViewBinding((RelativeLayout) rootView, moreView, titleView,
          indicatorLayout, pageLayout, smallLeftTagView, contentPager);
    }
    // getResourceName gives the full package:type/entry form, so a missing title view yields a
    // message ending in id/card_title_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
