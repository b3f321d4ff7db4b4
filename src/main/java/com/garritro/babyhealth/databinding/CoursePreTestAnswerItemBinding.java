/*
 * Binds the course_pre_test_answer_item layout: answer and status text views plus a
 * RelativeLayout, all under a LinearLayout root. Either inflate overload ends in bind, which
 * checks the views in the order answer, layout, status. It stops at the first absent one, so a
 * returned instance has every field non-null.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class CoursePreTestAnswerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView status;

  private CoursePreTestAnswerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView answer,
      @NonNull RelativeLayout layout, @NonNull TextView status) {
    this.rootView = rootView;
    this.answer = answer;
    this.layout = layout;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePreTestAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePreTestAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third inflate argument stays false even when attaching, and addView adds the root; a
    // null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.course_pre_test_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePreTestAnswerItemBinding bind(@NonNull View rootView) {
    int id;
    // Example: if answer and layout resolve but status does not, id holds the status id when the
    // block is left, and that name appears in the exception.
    missingId: {
      id = R.id.course_pre_test_answer_item_answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.course_pre_test_answer_item_layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.course_pre_test_answer_item_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout.
      return new CoursePreTestAnswerItemBinding((LinearLayout) rootView, answer, layout, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
