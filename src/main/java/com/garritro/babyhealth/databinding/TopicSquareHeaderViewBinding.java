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
import com.garritro.babyhealth.biz.topic.HotTopicHorizontalView;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;

/**
 * Binding for topic_square_header_view; the root is exposed twice, through getRoot() and as
 * topicHeaderLayout.
 */
public final class TopicSquareHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final HotTopicHorizontalView hotTopicView;

  @NonNull
  public final TextView newTopicView;

  @NonNull
  public final LinearLayout topicHeaderLayout;

  @NonNull
  public final PagerSlidingTabStrip tabStrip;

  @NonNull
  public final TextView searchView;

  @NonNull
  public final LinearLayout squaresLayout;

  @NonNull
  public final LinearLayout squaresSearchLayout;

  private TopicSquareHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull HotTopicHorizontalView hotTopicView,
      @NonNull TextView newTopicView, @NonNull LinearLayout topicHeaderLayout,
      @NonNull PagerSlidingTabStrip tabStrip, @NonNull TextView searchView,
      @NonNull LinearLayout squaresLayout, @NonNull LinearLayout squaresSearchLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.hotTopicView = hotTopicView;
    this.newTopicView = newTopicView;
    this.topicHeaderLayout = topicHeaderLayout;
    this.tabStrip = tabStrip;
    this.searchView = searchView;
    this.squaresLayout = squaresLayout;
    this.squaresSearchLayout = squaresSearchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicSquareHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicSquareHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root given to bind is this layout's own; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.topic_square_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicSquareHeaderViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each required child is looked up in turn; a missing one leaves the block with its id in id,
    // and the rest are not checked.
    missingId: {
      // contentLayout is a descendant with its own id, distinct from the root that
      // topicHeaderLayout refers to.
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.hot_topic_view;
      HotTopicHorizontalView hotTopicView = ViewBindings.findChildViewById(rootView, id);
      if (hotTopicView == null) {
        break missingId;
      }

      id = R.id.new_topic_tv;
      TextView newTopicView = ViewBindings.findChildViewById(rootView, id);
      if (newTopicView == null) {
        break missingId;
      }

      // topicHeaderLayout is the root itself; it is taken between lookups, but as a cast it cannot
      // leave the block, only throw ClassCastException.
      LinearLayout topicHeaderLayout = (LinearLayout) rootView;

      id = R.id.topic_header_tab_strip;
      PagerSlidingTabStrip tabStrip = ViewBindings.findChildViewById(rootView, id);
      if (tabStrip == null) {
        break missingId;
      }

      id = R.id.topic_search_tv;
      TextView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.topic_squares_layout;
      LinearLayout squaresLayout = ViewBindings.findChildViewById(rootView, id);
      if (squaresLayout == null) {
        break missingId;
      }

      id = R.id.topic_squares_search_ll;
      LinearLayout squaresSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (squaresSearchLayout == null) {
        break missingId;
      }

      // rootView is cast again here; both casts refer to the same object, so getRoot() and
      // topicHeaderLayout are identical.
      return new TopicSquareHeaderViewBinding((LinearLayout) rootView, contentLayout, hotTopicView,
          newTopicView, topicHeaderLayout, tabStrip, searchView, squaresLayout,
          squaresSearchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
