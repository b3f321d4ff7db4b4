/*
 * Binds a calendar title bar: a LinearLayout root, also exposed as container, holding a month name
 * text and next and previous image views. bind takes container straight from the root, then checks
 * the month name, next and previous children in that order. It constructs the binding only when
 * all three are found, and otherwise throws a NullPointerException naming the first missing id.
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

public final class BabyTaskCalendarTitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so container and getRoot() are interchangeable.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView monthName;

  @NonNull
  public final ImageView nextIv;

  @NonNull
  public final ImageView previousIv;

  private BabyTaskCalendarTitleViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView monthName, @NonNull ImageView nextIv,
      @NonNull ImageView previousIv) {
    this.rootView = rootView;
    this.container = container;
    this.monthName = monthName;
    this.nextIv = nextIv;
    this.previousIv = previousIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyTaskCalendarTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyTaskCalendarTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as this layout's root, which bind expects;
    // attaching happens below when asked.
    View root = inflater.inflate(R.layout.baby_task_calendar_title_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyTaskCalendarTitleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by casting the root rather than by an id lookup, so it never reaches the missing-id
      // path; a root of another type throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      // If month_name is missing, the block exits before the arrow lookups run, so the error names
      // month_name even when the arrows are missing too.
      id = R.id.month_name;
      TextView monthName = ViewBindings.findChildViewById(rootView, id);
      if (monthName == null) {
        break missingId;
      }

      id = R.id.next_iv;
      ImageView nextIv = ViewBindings.findChildViewById(rootView, id);
      if (nextIv == null) {
        break missingId;
      }

      id = R.id.previous_iv;
      ImageView previousIv = ViewBindings.findChildViewById(rootView, id);
      if (previousIv == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as container.
      return new BabyTaskCalendarTitleViewBinding((LinearLayout) rootView, container, monthName,
          nextIv, previousIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
