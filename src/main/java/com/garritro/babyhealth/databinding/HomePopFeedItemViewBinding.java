/*
 * Binds the home_pop_feed_item_view layout, a RelativeLayout root holding one ImageView, to typed
 * final fields. The inflate overloads inflate the layout, optionally attach it, and call bind.
 * bind looks up the single child by id and either builds the binding or throws a
 * NullPointerException that names the missing id.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class HomePopFeedItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView interestedTipsView;

  /**
   * Private, so instances come only from bind once interested_tips_view has been found.
   */
  private HomePopFeedItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView interestedTipsView) {
    this.rootView = rootView;
    this.interestedTipsView = interestedTipsView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePopFeedItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePopFeedItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only, and attaching is done by the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_pop_feed_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePopFeedItemViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // With a single lookup, a break here always means interested_tips_view was absent, and the id
    // still holds it for the message.
    missingId: {
      id = R.id.interested_tips_view;
      ImageView interestedTipsView = ViewBindings.findChildViewById(rootView, id);
      if (interestedTipsView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new HomePopFeedItemViewBinding((RelativeLayout) rootView, interestedTipsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
