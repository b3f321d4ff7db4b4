/*
 * Binds the lecture_pop_child_view layout, exposing its root LinearLayout, a GridView with id
 * lecture_grid_view and a plain View with id other_area_view. Inflating loads the layout and hands
 * the root to bind. Bind looks up both children in order and either returns a complete binding or
 * throws.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class LecturePopChildViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView lectureGridView;

  @NonNull
  public final View otherAreaView;

  private LecturePopChildViewBinding(@NonNull LinearLayout rootView,
      @NonNull GridView lectureGridView, @NonNull View otherAreaView) {
    this.rootView = rootView;
    this.lectureGridView = lectureGridView;
    this.otherAreaView = otherAreaView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LecturePopChildViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a parent, and the
    // caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LecturePopChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lecture_pop_child_view, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LecturePopChildViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // Lookups run in declaration order, so if both ids are absent only lecture_grid_view is
    // reported.
    missingId: {
      id = R.id.lecture_grid_view;
      GridView lectureGridView = ViewBindings.findChildViewById(rootView, id);
      if (lectureGridView == null) {
        break missingId;
      }

      // Reusing the one id variable lets the error path below name whichever lookup just failed.
      id = R.id.other_area_view;
      View otherAreaView = ViewBindings.findChildViewById(rootView, id);
      if (otherAreaView == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout.
      return new LecturePopChildViewBinding((LinearLayout) rootView, lectureGridView, otherAreaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
