/*
 * Binds the course_pre_test_footer layout, exposing its link and peroration text views. Either
 * inflate overload hands the new root to bind, which resolves link first and peroration second. It
 * returns an instance only when both exist, and otherwise throws with the resource name of the
 * first missing id.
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

public final class CoursePreTestFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView peroration;

  private CoursePreTestFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView link,
      @NonNull TextView peroration) {
    this.rootView = rootView;
    this.link = link;
    this.peroration = peroration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePreTestFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePreTestFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_pre_test_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePreTestFooterBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the absent view; a missing
    // link ends the search before peroration is tried.
    missingId: {
      id = R.id.course_pre_test_link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.course_pre_test_peroration;
      TextView peroration = ViewBindings.findChildViewById(rootView, id);
      if (peroration == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws.
      return new CoursePreTestFooterBinding((LinearLayout) rootView, link, peroration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
