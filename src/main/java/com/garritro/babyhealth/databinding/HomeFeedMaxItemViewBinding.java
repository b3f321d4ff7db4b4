/*
 * Holds direct references to the views of the home_feed_max_item_view layout so callers can skip
 * repeated lookups. inflate() builds the view tree from that layout and hands its root to bind().
 * bind() finds a GridView, a TextView and an ImageView below the root and stores them with the
 * root LinearLayout. The binding keeps no other state, and its fields are fixed at construction.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class HomeFeedMaxItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView feedGrid;

  @NonNull
  public final TextView fixInfor;

  @NonNull
  public final ImageView tag;

  private HomeFeedMaxItemViewBinding(@NonNull LinearLayout rootView, @NonNull GridView feedGrid,
      @NonNull TextView fixInfor, @NonNull ImageView tag) {
    this.rootView = rootView;
    this.feedGrid = feedGrid;
    this.fixInfor = fixInfor;
    this.tag = tag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedMaxItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedMaxItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, because LayoutInflater would
    // otherwise return the parent instead of the new root. The parent still supplies layout
    // params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.home_feed_max_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedMaxItemViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups run in field order, so when several views are missing, the first one is named; for
    // example, feed_grid is reported before tag.
    missingId: {
      id = R.id.feed_grid;
      GridView feedGrid = ViewBindings.findChildViewById(rootView, id);
      if (feedGrid == null) {
        break missingId;
      }

      id = R.id.fix_infor;
      TextView fixInfor = ViewBindings.findChildViewById(rootView, id);
      if (fixInfor == null) {
        break missingId;
      }

      id = R.id.tag;
      ImageView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      return new HomeFeedMaxItemViewBinding((LinearLayout) rootView, feedGrid, fixInfor, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
