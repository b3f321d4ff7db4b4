/*
 * Gives typed access to the welfare card layout, whose RelativeLayout root holds four required
 * children: a DyScrollLinearLayoutView, a DyArrowsTextView, a DyTextView and a plain View. inflate
 * builds the tree without attaching it, adds it to the parent only when asked, and hands it to
 * bind. bind looks up each child in turn and either builds the binding or throws on the first one
 * missing.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyArrowsTextView;
import com.garritro.lib.ui.dys.widget.DyScrollLinearLayoutView;
import com.garritro.lib.ui.dys.widget.DyTextView;

public final class DyWelfareViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DyScrollLinearLayoutView scCardContentLayout;

  @NonNull
  public final DyArrowsTextView scCardMoreView;

  @NonNull
  public final DyTextView scCardTitleView;

  @NonNull
  public final View smallLeftTagView;

  private DyWelfareViewBinding(@NonNull RelativeLayout rootView,
      @NonNull DyScrollLinearLayoutView scCardContentLayout,
      @NonNull DyArrowsTextView scCardMoreView, @NonNull DyTextView scCardTitleView,
      @NonNull View smallLeftTagView) {
    this.rootView = rootView;
    this.scCardContentLayout = scCardContentLayout;
    this.scCardMoreView = scCardMoreView;
    this.scCardTitleView = scCardTitleView;
    this.smallLeftTagView = smallLeftTagView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyWelfareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyWelfareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so bind always receives the layout's own root. The flag is applied by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dy_welfare_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyWelfareViewBinding bind(@NonNull View rootView) {
    // A missing required child breaks out and throws with its resource name.
    int id;
    // Lookups run in field order and id is overwritten before each one, so on failure it holds the
    // first id not found. For example, if sc_card_more_view is absent, the content layout is found
    // first, id becomes R.id.sc_card_more_view, and the message names that resource.
    missingId: {
      id = R.id.sc_card_content_layout;
      DyScrollLinearLayoutView scCardContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (scCardContentLayout == null) {
        break missingId;
      }

      id = R.id.sc_card_more_view;
      DyArrowsTextView scCardMoreView = ViewBindings.findChildViewById(rootView, id);
      if (scCardMoreView == null) {
        break missingId;
      }

      id = R.id.sc_card_title_view;
      DyTextView scCardTitleView = ViewBindings.findChildViewById(rootView, id);
      if (scCardTitleView == null) {
        break missingId;
      }

      id = R.id.small_left_tag_view;
      View smallLeftTagView = ViewBindings.findChildViewById(rootView, id);
      if (smallLeftTagView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a RelativeLayout.
      return new DyWelfareViewBinding((RelativeLayout) rootView, scCardContentLayout, scCardMoreView,
          scCardTitleView, smallLeftTagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
