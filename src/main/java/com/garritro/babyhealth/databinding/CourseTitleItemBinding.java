/*
 * Binds the course_title_item layout, exposing day and title text views and a LinearLayout named
 * layout. The inflate overloads finish in bind, which checks day, layout and title in that order.
 * It returns an instance only when all three exist, and otherwise throws a NullPointerException
 * naming the first absent id.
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

public final class CourseTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView title;

  private CourseTitleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView day,
      @NonNull LinearLayout layout, @NonNull TextView title) {
    this.rootView = rootView;
    this.day = day;
    this.layout = layout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent lends layout params and addView attaches when
    // asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.course_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseTitleItemBinding bind(@NonNull View rootView) {
    int id;
    // Trace: if day is found but layout is absent, id stays at the layout id and the title lookup
    // is skipped, so the message names the layout.
    missingId: {
      id = R.id.course_title_item_day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.course_title_item_layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.course_title_item_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so any other root type throws ClassCastException.
      return new CourseTitleItemBinding((LinearLayout) rootView, day, layout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
