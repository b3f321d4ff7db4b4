/*
 * Inflates or wraps the pregnanttimepicker layout and keeps typed references to its LinearLayout
 * root and ten children. These are five NumberPickers from the date-time picker library (year,
 * month, day, hour, min), two BaseTextView unit labels, a title TextView and two LinearLayout
 * containers. Both inflate overloads end in bind, which resolves each child once in a fixed order
 * and throws on the first one absent. A binding that is returned therefore always holds non-null
 * views, set once by the private constructor.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.fourmob.datetimepicker.date.NumberPicker;

public final class PregnanttimepickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dateJsLayout;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final NumberPicker day;

  @NonNull
  public final NumberPicker hour;

  @NonNull
  public final BaseTextView hourUnit;

  @NonNull
  public final NumberPicker min;

  @NonNull
  public final BaseTextView minUnit;

  @NonNull
  public final NumberPicker month;

  @NonNull
  public final LinearLayout timePicker1;

  @NonNull
  public final NumberPicker year;

  private PregnanttimepickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dateJsLayout, @NonNull TextView dateTitle, @NonNull NumberPicker day,
      @NonNull NumberPicker hour, @NonNull BaseTextView hourUnit, @NonNull NumberPicker min,
      @NonNull BaseTextView minUnit, @NonNull NumberPicker month, @NonNull LinearLayout timePicker1,
      @NonNull NumberPicker year) {
    this.rootView = rootView;
    this.dateJsLayout = dateJsLayout;
    this.dateTitle = dateTitle;
    this.day = day;
    this.hour = hour;
    this.hourUnit = hourUnit;
    this.min = min;
    this.minUnit = minUnit;
    this.month = month;
    this.timePicker1 = timePicker1;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PregnanttimepickerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached and without parent layout params; the caller must add
    // getRoot() to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PregnanttimepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout's own root; the parent
    // only supplies layout params. attachToParent true requires a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.pregnanttimepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PregnanttimepickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The first id checked is dateJs_layout, so it is reported whenever it is missing, whatever
      // else is missing too.
      id = R.id.dateJs_layout;
      LinearLayout dateJsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateJsLayout == null) {
        break missingId;
      }

      id = R.id.date_title;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.day;
      // The generic lookup is cast to the variable's type on assignment. A view with this id that
      // is not this library's NumberPicker throws ClassCastException instead of returning null.
      NumberPicker day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      NumberPicker hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.hour_unit;
      // hour_unit and min_unit must be BaseTextView from the project's view package; a plain
      // TextView with these ids fails the cast.
      BaseTextView hourUnit = ViewBindings.findChildViewById(rootView, id);
      if (hourUnit == null) {
        break missingId;
      }

      id = R.id.min;
      NumberPicker min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.min_unit;
      BaseTextView minUnit = ViewBindings.findChildViewById(rootView, id);
      if (minUnit == null) {
        break missingId;
      }

      id = R.id.month;
      NumberPicker month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      // timePicker1 is looked up as a child, so it must be a descendant of the root and cannot be
      // the root view itself.
      id = R.id.timePicker1;
      LinearLayout timePicker1 = ViewBindings.findChildViewById(rootView, id);
      if (timePicker1 == null) {
        break missingId;
      }

      id = R.id.year;
      NumberPicker year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException after every child was found.
      return new PregnanttimepickerBinding((LinearLayout) rootView, dateJsLayout, dateTitle, day,
          hour, hourUnit, min, minUnit, month, timePicker1, year);
    }
    // id holds the lookup that failed. If day is missing, the lookups stop there and the message
    // ends with the resource name of day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
