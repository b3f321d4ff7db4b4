/*
 * Binds the course_pre_test_header layout: a hint text view and a result section of resultHint,
 * resultPercent and the resultLayout that holds them. Both inflate overloads end in bind, which
 * checks hint, resultHint, resultLayout and resultPercent in that order. It throws at the first
 * absent view, so callers get either all four references or none.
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

public final class CoursePreTestHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView resultHint;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView resultPercent;

  private CoursePreTestHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView hint,
      @NonNull TextView resultHint, @NonNull LinearLayout resultLayout,
      @NonNull TextView resultPercent) {
    this.rootView = rootView;
    this.hint = hint;
    this.resultHint = resultHint;
    this.resultLayout = resultLayout;
    this.resultPercent = resultPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePreTestHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePreTestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and, when requested, added with addView, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.course_pre_test_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePreTestHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Trace: if hint and resultHint are found but resultLayout is absent, id stays at the
    // resultLayout id, resultPercent is never searched, and the message names the layout.
    missingId: {
      id = R.id.course_pre_test_hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.course_pre_test_result_hint;
      TextView resultHint = ViewBindings.findChildViewById(rootView, id);
      if (resultHint == null) {
        break missingId;
      }

      id = R.id.course_pre_test_result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.course_pre_test_result_percent;
      TextView resultPercent = ViewBindings.findChildViewById(rootView, id);
      if (resultPercent == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast needs a LinearLayout root.
      return new CoursePreTestHeaderBinding((LinearLayout) rootView, hint, resultHint, resultLayout,
          resultPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
