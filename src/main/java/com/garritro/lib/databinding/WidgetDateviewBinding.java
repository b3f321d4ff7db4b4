/*
 * Binds a RelativeLayout root and its three children, a day TextView, a divider and a year-month
 * TextView, as non-null final fields. Inflation always goes through bind, which finds each child
 * by id in that order and throws a NullPointerException naming the first one missing. The divider
 * is held as a plain View, so its layout element may be of any view type.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class WidgetDateviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView yearMonthText;

  private WidgetDateviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView dayText,
                                @NonNull View divider, @NonNull TextView yearMonthText) {
    this.rootView = rootView;
    this.dayText = dayText;
    this.divider = divider;
    this.yearMonthText = yearMonthText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDateviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDateviewBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here lets the inflater build layout params for the root while still
    // leaving it unattached.
    View root = inflater.inflate(R.layout.widget_dateview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDateviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    // The id variable tracks the lookup in progress, so on a break it names exactly the child that
    // was not found.
    missingId: {
      id = R.id.dateview_day;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.dateview_divider;
      // Typed as View rather than a subclass, so this lookup succeeds whatever widget carries
      // dateview_divider.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dateview_year_month;
      TextView yearMonthText = ViewBindings.findChildViewById(rootView, id);
      if (yearMonthText == null) {
        break missingId;
      }

      return new WidgetDateviewBinding((RelativeLayout) rootView, dayText, divider, yearMonthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
