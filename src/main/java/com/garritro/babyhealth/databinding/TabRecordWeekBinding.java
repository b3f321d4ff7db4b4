/*
 * Binds the tab_record_week layout, whose BaseRelativeLayout root is exposed twice, through
 * getRoot and as layout, together with two ImageViews, a WeekHorizontalView and a TextView found
 * inside it. inflate creates the tree and hands it to bind, which resolves each child by id in a
 * fixed order and throws if any is absent, so a returned holder has every field set.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.record.fragment.WeekHorizontalView;
import com.garritro.lib.ui.view.BaseRelativeLayout;

public final class TabRecordWeekBinding implements ViewBinding {
  @NonNull
  private final BaseRelativeLayout rootView;

  @NonNull
  public final ImageView nextDay;

  @NonNull
  public final ImageView prevDay;

  @NonNull
  public final WeekHorizontalView strip;

  /**
   * Same object as rootView: bind assigns the cast root to both, so this public field exposes the
   * root under its concrete type alongside getRoot.
   */
  @NonNull
  public final BaseRelativeLayout layout;

  @NonNull
  public final TextView weekToToday;

  private TabRecordWeekBinding(@NonNull BaseRelativeLayout rootView, @NonNull ImageView nextDay,
      @NonNull ImageView prevDay, @NonNull WeekHorizontalView strip,
      @NonNull BaseRelativeLayout layout, @NonNull TextView weekToToday) {
    this.rootView = rootView;
    this.nextDay = nextDay;
    this.prevDay = prevDay;
    this.strip = strip;
    this.layout = layout;
    this.weekToToday = weekToToday;
  }

  @Override
  @NonNull
  public BaseRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabRecordWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabRecordWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops LayoutInflater from returning the parent in place of the layout root; the parent
    // still provides layout params, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.tab_record_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabRecordWeekBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Order is next_day, prev_day, strip, week_to_today; a layout missing both arrow views reports
    // next_day, since its check runs first.
    missingId: {
      id = R.id.next_day;
      ImageView nextDay = ViewBindings.findChildViewById(rootView, id);
      if (nextDay == null) {
        break missingId;
      }

      id = R.id.prev_day;
      ImageView prevDay = ViewBindings.findChildViewById(rootView, id);
      if (prevDay == null) {
        break missingId;
      }

      id = R.id.strip;
      WeekHorizontalView strip = ViewBindings.findChildViewById(rootView, id);
      if (strip == null) {
        break missingId;
      }

      // The root needs no lookup because it is the layout's top element. This cast runs before
      // week_to_today is checked, so a wrong root type throws ClassCastException even if a child
      // is also missing.
      BaseRelativeLayout layout = (BaseRelativeLayout) rootView;

      id = R.id.week_to_today;
      TextView weekToToday = ViewBindings.findChildViewById(rootView, id);
      if (weekToToday == null) {
        break missingId;
      }

      return new TabRecordWeekBinding((BaseRelativeLayout) rootView, nextDay, prevDay, strip,
          layout, weekToToday);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
