/*
 * Exposes the recommend_title and title_view text views of the dialog_image_cancel layout as
 * fields of a binding rooted at a LinearLayout. inflate builds the tree and delegates to bind.
 * bind finds both views among the root's descendants and throws with the resource name of
 * whichever is missing first.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class DialogImageCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recommendTitleView;

  @NonNull
  public final TextView titleView;

  private DialogImageCancelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recommendTitleView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.recommendTitleView = recommendTitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_image_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageCancelBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the first missing view.
    int id;
    // findChildViewById searches the root's children and their subtrees, not the root itself, so
    // neither id may sit on the root view.
    missingId: {
      id = R.id.recommend_title;
      TextView recommendTitleView = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitleView == null) {
        break missingId;
      }

      // Reached only after recommend_title is found; if both views are absent, the message names
      // recommend_title.
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a non-LinearLayout root throws
      // ClassCastException rather than the missing-view exception.
      return new DialogImageCancelBinding((LinearLayout) rootView, recommendTitleView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
