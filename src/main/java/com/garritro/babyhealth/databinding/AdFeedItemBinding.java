/*
 * View binding for ad_feed_item, a LinearLayout that pairs a time row with a nested list. bind
 * checks four ids in order (layout, list, time, time_layout) and builds the binding only when each
 * is found. Otherwise it reports the first missing id by name. The field timeView is bound to the
 * id time, so the field name and the id differ.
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
import com.garritro.lib.ui.view.CompleteListView;

public final class AdFeedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final CompleteListView list;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final LinearLayout timeLayout;

  private AdFeedItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull CompleteListView list, @NonNull TextView timeView, @NonNull LinearLayout timeLayout) {
    this.rootView = rootView;
    this.layout = layout;
    this.list = list;
    this.timeView = timeView;
    this.timeLayout = timeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller is responsible for placing getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent's layout params here. addView below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.ad_feed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdFeedItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to that view's id. For example, a layout lacking list
    // but having layout reports list.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.list;
      CompleteListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The id is time even though the field is timeView.
      id = R.id.time;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, separate from the child layout found under it.
      return new AdFeedItemBinding((LinearLayout) rootView, layout, list, timeView, timeLayout);
    }
    // Resolves the numeric id into its resource name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
