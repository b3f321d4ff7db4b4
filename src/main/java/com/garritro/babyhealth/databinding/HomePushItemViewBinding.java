/*
 * Binds the home_push_item_view layout, rooted in a RelativeLayout, to typed fields for four
 * TextViews, a RoundCornerImageView and a plain View. The two inflate overloads inflate the layout
 * and hand its root to bind. bind finds each child by id in field order and builds the binding
 * only if all six exist. Otherwise it throws a NullPointerException carrying the resource name of
 * the first absent id.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class HomePushItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView pushContentView;

  @NonNull
  public final RoundCornerImageView pushImageView;

  @NonNull
  public final TextView pushTimeView;

  @NonNull
  public final TextView pushTitleView;

  @NonNull
  public final TextView todayTagView;

  /**
   * Typed only as View, so a widget of any class carrying top_line_view satisfies the lookup.
   */
  @NonNull
  public final View topLineView;

  private HomePushItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView pushContentView, @NonNull RoundCornerImageView pushImageView,
      @NonNull TextView pushTimeView, @NonNull TextView pushTitleView,
      @NonNull TextView todayTagView, @NonNull View topLineView) {
    this.rootView = rootView;
    this.pushContentView = pushContentView;
    this.pushImageView = pushImageView;
    this.pushTimeView = pushTimeView;
    this.pushTitleView = pushTitleView;
    this.todayTagView = todayTagView;
    this.topLineView = topLineView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePushItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePushItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so attaching is decided solely by the attachToParent check that
    // follows, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.home_push_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePushItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that a break leaves it on the view just searched
    // for.
    missingId: {
      id = R.id.push_content_view;
      TextView pushContentView = ViewBindings.findChildViewById(rootView, id);
      if (pushContentView == null) {
        break missingId;
      }

      id = R.id.push_image_view;
      // findChildViewById is generic, so the result is cast on assignment; a view with this id but
      // of another class throws ClassCastException here rather than yielding null.
      RoundCornerImageView pushImageView = ViewBindings.findChildViewById(rootView, id);
      if (pushImageView == null) {
        break missingId;
      }

      id = R.id.push_time_view;
      TextView pushTimeView = ViewBindings.findChildViewById(rootView, id);
      if (pushTimeView == null) {
        break missingId;
      }

      id = R.id.push_title_view;
      TextView pushTitleView = ViewBindings.findChildViewById(rootView, id);
      if (pushTitleView == null) {
        break missingId;
      }

      id = R.id.today_tag_view;
      TextView todayTagView = ViewBindings.findChildViewById(rootView, id);
      if (todayTagView == null) {
        break missingId;
      }

      id = R.id.top_line_view;
      View topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a RelativeLayout; any other root class throws
      // ClassCastException even though every child was found.
      return new HomePushItemViewBinding((RelativeLayout) rootView, pushContentView, pushImageView,
          pushTimeView, pushTitleView, todayTagView, topLineView);
    }
    // id still holds the value set just before the failed lookup: if the first four views were
    // found and today_tag_view was not, the message names today_tag_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
