/*
 * Binds the lecture_pop_view layout: a root RelativeLayout, a GridView with id header_view and a
 * TextView with id show_view. The inflate overloads load the layout and call bind. Bind either
 * returns a binding with both children present or throws, so the public fields are never null.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class LecturePopViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView headerView;

  @NonNull
  public final TextView showView;

  private LecturePopViewBinding(@NonNull RelativeLayout rootView, @NonNull GridView headerView,
      @NonNull TextView showView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.showView = showView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LecturePopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LecturePopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is a separate step.
    View root = inflater.inflate(R.layout.lecture_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LecturePopViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // Example: if header_view exists but show_view does not, the first check passes, id becomes
    // R.id.show_view, the break fires and the exception names show_view.
    missingId: {
      id = R.id.header_view;
      GridView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.show_view;
      TextView showView = ViewBindings.findChildViewById(rootView, id);
      if (showView == null) {
        break missingId;
      }

      // Casting assumes the root is a RelativeLayout.
      return new LecturePopViewBinding((RelativeLayout) rootView, headerView, showView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout lacking a required child fails at bind time, not later on first
    // use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
