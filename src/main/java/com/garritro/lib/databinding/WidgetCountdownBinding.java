/*
 * Binds the countdown layout's root LinearLayout and its eleven named child views into one object
 * with final fields, so callers reach each day, hour, minute and second view without their own
 * lookups. Both inflate overloads funnel into bind, which fetches every child by id in a fixed
 * order and fails with a NullPointerException naming the first id it cannot find. Once an instance
 * exists, every field holds a non-null view from the same inflated tree, and getRoot returns the
 * view that bind was given.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class WidgetCountdownBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract returns the layout root
   * typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final ImageView dayDivider;

  @NonNull
  public final LinearLayout dayHourMinuteLayout;

  @NonNull
  public final RelativeLayout dayLayout;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final ImageView hourDivider;

  @NonNull
  public final RelativeLayout hourLayout;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final RelativeLayout minuteLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final LinearLayout secondLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private WidgetCountdownBinding(@NonNull LinearLayout rootView, @NonNull TextView dayText,
      @NonNull ImageView dayDivider, @NonNull LinearLayout dayHourMinuteLayout,
      @NonNull RelativeLayout dayLayout, @NonNull TextView hourText, @NonNull ImageView hourDivider,
      @NonNull RelativeLayout hourLayout, @NonNull TextView minuteText,
      @NonNull RelativeLayout minuteLayout, @NonNull TextView secondText,
      @NonNull LinearLayout secondLayout) {
    this.rootView = rootView;
    this.dayText = dayText;
    this.dayDivider = dayDivider;
    this.dayHourMinuteLayout = dayHourMinuteLayout;
    this.dayLayout = dayLayout;
    this.hourText = hourText;
    this.hourDivider = hourDivider;
    this.hourLayout = hourLayout;
    this.minuteText = minuteText;
    this.minuteLayout = minuteLayout;
    this.secondText = secondText;
    this.secondLayout = secondLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params derived from a container, and it is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are built from it; attaching is always left to
    // the next step rather than to the inflater.
    View root = inflater.inflate(R.layout.widget_countdown, parent, false);
    // A true attachToParent needs a non-null parent, because parent.addView runs on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCountdownBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    // The return at the end of this labeled block is the only normal exit, so the code after the
    // block runs only when a break leaves it with id set to the view that was not found.
    missingId: {
      // Lookups run in field order and stop at the first miss; if both countdown_day and
      // countdown_hour are absent, only countdown_day is reported.
      id = R.id.countdown_day;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.countdown_day_divider;
      ImageView dayDivider = ViewBindings.findChildViewById(rootView, id);
      if (dayDivider == null) {
        break missingId;
      }

      id = R.id.countdown_day_hour_minute_layout;
      LinearLayout dayHourMinuteLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayHourMinuteLayout == null) {
        break missingId;
      }

      id = R.id.countdown_day_layout;
      RelativeLayout dayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayLayout == null) {
        break missingId;
      }

      id = R.id.countdown_hour;
      TextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.countdown_hour_divider;
      ImageView hourDivider = ViewBindings.findChildViewById(rootView, id);
      if (hourDivider == null) {
        break missingId;
      }

      id = R.id.countdown_hour_layout;
      RelativeLayout hourLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourLayout == null) {
        break missingId;
      }

      id = R.id.countdown_minute;
      TextView minuteText = ViewBindings.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      id = R.id.countdown_minute_layout;
      RelativeLayout minuteLayout = ViewBindings.findChildViewById(rootView, id);
      if (minuteLayout == null) {
        break missingId;
      }

      id = R.id.countdown_second;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.countdown_second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // The cast assumes the inflated layout's root is a LinearLayout; binding any other root type
      // throws ClassCastException here after all lookups have succeeded.
      return new WidgetCountdownBinding((LinearLayout) rootView, dayText, dayDivider,
          dayHourMinuteLayout, dayLayout, hourText, hourDivider, hourLayout, minuteText,
          minuteLayout, secondText, secondLayout);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so a missing hour
    // view is reported with a name ending in id/countdown_hour.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
