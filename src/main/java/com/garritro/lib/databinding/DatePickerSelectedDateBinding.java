/*
 * Wraps the views of the date_picker_selected_date layout in typed fields, so callers can reach
 * the day, month, month-and-day row and year views without their own lookups. Both inflate
 * overloads end in bind. bind fetches each child by id in a fixed order and either builds the
 * binding or throws, naming the first missing id. The root is held privately for getRoot and
 * publicly as rootContainer, and both are the same LinearLayout.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseTextView;

public final class DatePickerSelectedDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView dayView;

  @NonNull
  public final BaseTextView monthView;

  @NonNull
  public final LinearLayout monthAndDayLayout;

  @NonNull
  public final BaseTextView yearView;

  @NonNull
  public final LinearLayout rootContainer;

  private DatePickerSelectedDateBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTextView dayView, @NonNull BaseTextView monthView,
      @NonNull LinearLayout monthAndDayLayout, @NonNull BaseTextView yearView,
      @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.dayView = dayView;
    this.monthView = monthView;
    this.monthAndDayLayout = monthAndDayLayout;
    this.yearView = yearView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerSelectedDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerSelectedDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachment off lets the parent supply layout params for the
    // root while the attach step below stays optional. With the one-argument overload parent is
    // null, so no params are derived.
    View root = inflater.inflate(R.layout.date_picker_selected_date, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerSelectedDateBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the first missing view.
    int id;
    // Lookups run day, month, month-and-day, then year. If both day and year are absent, the
    // exception names only the day id, because id still holds it at the break.
    missingId: {
      id = R.id.date_picker_day;
      BaseTextView dayView = ViewBindings.findChildViewById(rootView, id);
      if (dayView == null) {
        break missingId;
      }

      id = R.id.date_picker_month;
      BaseTextView monthView = ViewBindings.findChildViewById(rootView, id);
      if (monthView == null) {
        break missingId;
      }

      id = R.id.date_picker_month_and_day;
      LinearLayout monthAndDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthAndDayLayout == null) {
        break missingId;
      }

      id = R.id.date_picker_year;
      BaseTextView yearView = ViewBindings.findChildViewById(rootView, id);
      if (yearView == null) {
        break missingId;
      }

      // rootContainer is the very root view, so a root of the wrong type throws ClassCastException
      // here rather than the missing-view exception.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new DatePickerSelectedDateBinding((LinearLayout) rootView, dayView, monthView,
          monthAndDayLayout, yearView, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
