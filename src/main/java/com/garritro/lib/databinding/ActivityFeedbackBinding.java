/*
 * Binds activity_feedback. inflate loads the layout and passes the root to bind, which resolves a
 * divider, an input layout and a refreshable list by id. bind throws on the first of these that is
 * absent. The root RelativeLayout doubles as the container field.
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
import com.garritro.lib.ui.view.BaseRefreshListView;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final BaseRefreshListView feedbackList;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final View dividerView;

  private ActivityFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull BaseRefreshListView feedbackList,
      @NonNull LinearLayout inputLayout, @NonNull View dividerView) {
    this.rootView = rootView;
    this.container = container;
    this.feedbackList = feedbackList;
    this.inputLayout = inputLayout;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params when present. It must be non-null if attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so a break leaves the failing one behind. The divider is
    // checked first: with the divider and the list both missing, the message names
    // feedback_divider.
    missingId: {
      id = R.id.feedback_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.feedback_input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // This cast sits between lookups. A non-RelativeLayout root throws ClassCastException only
      // after the divider and input layout have been found.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.feedback_list;
      BaseRefreshListView feedbackList = ViewBindings.findChildViewById(rootView, id);
      if (feedbackList == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((RelativeLayout) rootView, container, feedbackList,
          inputLayout, dividerView);
    }
    // Turns the failing numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
