/*
 * Binds the dy_card_view layout, whose root is a RelativeLayout. inflate creates the tree and
 * calls bind, which resolves seven children by id in declaration order and builds the holder only
 * once all are found. containerLayout is not looked up: it is the root itself, so it and getRoot
 * return the same object.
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
import com.garritro.lib.ui.dys.widget.DyBottomItemView;
import com.garritro.lib.ui.dys.widget.DyListView;
import com.garritro.lib.ui.dys.widget.DyMarqueeView;
import com.garritro.lib.ui.dys.widget.DyTextView;

public final class DyCardViewBinding implements ViewBinding {
  /**
   * rootView and containerLayout end up pointing at the same view; rootView stays private and is
   * exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DyBottomItemView bottomView;

  @NonNull
  public final DyListView contentList;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final DyMarqueeView marqueeView;

  @NonNull
  public final RelativeLayout moreLayout;

  @NonNull
  public final DyArrowsTextView moreView;

  @NonNull
  public final DyTextView titleView;

  @NonNull
  public final View tagView;

  private DyCardViewBinding(@NonNull RelativeLayout rootView, @NonNull DyBottomItemView bottomView,
      @NonNull DyListView contentList, @NonNull RelativeLayout containerLayout,
      @NonNull DyMarqueeView marqueeView, @NonNull RelativeLayout moreLayout,
      @NonNull DyArrowsTextView moreView, @NonNull DyTextView titleView, @NonNull View tagView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.contentList = contentList;
    this.containerLayout = containerLayout;
    this.marqueeView = marqueeView;
    this.moreLayout = moreLayout;
    this.moreView = moreView;
    this.titleView = titleView;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the view is returned detached, and the parent, if given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.dy_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyCardViewBinding bind(@NonNull View rootView) {
    // Holds the id currently being resolved; after a failed lookup it is read below to build the
    // exception message.
    int id;
    missingId: {
      id = R.id.card_bottom_view;
      DyBottomItemView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.card_content_layout;
      DyListView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      // The cast runs after the first two lookups, so a non-RelativeLayout root fails with
      // ClassCastException even when card_marquee_bottom_view and the later ids are present.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.card_marquee_bottom_view;
      DyMarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.card_more_layout;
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

      id = R.id.tag_view;
      // tag_view is declared as plain View, so a view of any type with this id satisfies the
      // lookup.
      View tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      return new DyCardViewBinding((RelativeLayout) rootView, bottomView, contentList,
          containerLayout, marqueeView, moreLayout, moreView, titleView, tagView);
    }
    // Reached only through a break, so the exception names just the first missing view even if
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
