/*
 * Binds the course_time_table_header layout, exposing a target text view and the targetLayout
 * LinearLayout. Inflation through either overload ends in bind, which needs both views beneath the
 * root. If one is absent, it throws with the resource name of that id, so callers never see a
 * partly filled binding.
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

public final class CourseTimeTableHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView target;

  @NonNull
  public final LinearLayout targetLayout;

  private CourseTimeTableHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView target,
      @NonNull LinearLayout targetLayout) {
    this.rootView = rootView;
    this.target = target;
    this.targetLayout = targetLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseTimeTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseTimeTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView, not by the inflater, so it requires a non-null parent.
    View root = inflater.inflate(R.layout.course_time_table_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseTimeTableHeaderBinding bind(@NonNull View rootView) {
    int id;
    // target is looked up before targetLayout; id tracks the current lookup, so the error path
    // names whichever one broke out.
    missingId: {
      id = R.id.course_time_table_target;
      TextView target = ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
        break missingId;
      }

      id = R.id.course_time_table_target_layout;
      LinearLayout targetLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetLayout == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root.
      return new CourseTimeTableHeaderBinding((LinearLayout) rootView, target, targetLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
