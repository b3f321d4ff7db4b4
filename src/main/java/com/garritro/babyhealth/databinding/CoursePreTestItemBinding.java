/*
 * Binds the course_pre_test_item layout, exposing a question text view, a status ImageView and a
 * CompleteListView. The inflate overloads funnel into bind, which looks the three up beneath the
 * root in the order list, question, status. It throws a NullPointerException for the first absent
 * view, so a returned instance has all three set.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CompleteListView;

public final class CoursePreTestItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CompleteListView list;

  @NonNull
  public final TextView question;

  @NonNull
  public final ImageView status;

  private CoursePreTestItemBinding(@NonNull LinearLayout rootView, @NonNull CompleteListView list,
      @NonNull TextView question, @NonNull ImageView status) {
    this.rootView = rootView;
    this.list = list;
    this.question = question;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePreTestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePreTestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand with addView rather than by the inflater, so the parent
    // only lends layout params during inflation.
    View root = inflater.inflate(R.layout.course_pre_test_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePreTestItemBinding bind(@NonNull View rootView) {
    int id;
    // If the list is absent, the search ends at once and the message names the list id, even when
    // question and status are also absent.
    missingId: {
      id = R.id.course_pre_test_item_list;
      CompleteListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.course_pre_test_item_question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.course_pre_test_item_status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout for this cast to succeed.
      return new CoursePreTestItemBinding((LinearLayout) rootView, list, question, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
