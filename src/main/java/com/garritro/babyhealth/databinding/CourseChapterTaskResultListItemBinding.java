/*
 * Binds the course_chapter_task_result_list_item layout to typed fields for its hint text and
 * CircleImageView. Both inflate overloads end in bind. bind looks up each view beneath the root in
 * a fixed order. It returns a fully set instance, or throws a NullPointerException naming the
 * first absent id.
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
import com.garritro.lib.ui.view.CircleImageView;

public final class CourseChapterTaskResultListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final CircleImageView img;

  private CourseChapterTaskResultListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hint, @NonNull CircleImageView img) {
    this.rootView = rootView;
    this.hint = hint;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseChapterTaskResultListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseChapterTaskResultListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout params and addView
    // attaches afterwards; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.course_chapter_task_result_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseChapterTaskResultListItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding that view's id, so if hint is found but img
    // is not, the message names the img id.
    missingId: {
      id = R.id.course_chapter_task_result_list_item_hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.course_chapter_task_result_list_item_img;
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new CourseChapterTaskResultListItemBinding((LinearLayout) rootView, hint, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
