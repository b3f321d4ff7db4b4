/*
 * Binds the home_push_feed_item_view layout, whose root is a LinearLayout, to typed references for
 * its three TextViews. inflate builds the tree and passes its root to bind. bind can also be
 * called on an existing tree, and it either returns a binding with all three children resolved or
 * throws, naming the first one that is missing.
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

public final class HomePushFeedItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView openPushView;

  @NonNull
  public final TextView titleView;

  private HomePushFeedItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentView, @NonNull TextView openPushView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.openPushView = openPushView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePushFeedItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePushFeedItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. The root is inflated detached, with parent used only
    // for layout params, and is attached below when requested.
    View root = inflater.inflate(R.layout.home_push_feed_item_view, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePushFeedItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order content_view, open_push_view, title_view; the id of the first
    // one not found stays in id for the error message below.
    missingId: {
      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.open_push_view;
      TextView openPushView = ViewBindings.findChildViewById(rootView, id);
      if (openPushView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a tree whose root is not a
      // LinearLayout.
      return new HomePushFeedItemViewBinding((LinearLayout) rootView, contentView, openPushView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
