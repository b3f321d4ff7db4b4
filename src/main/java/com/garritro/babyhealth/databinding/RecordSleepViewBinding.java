/*
 * Binds the record_sleep_view layout, whose root is a RecordInputAndTimerView. bind looks up nine
 * children by id in a fixed order, from edit through the sleep views to timer. It wraps
 * sleep_end_time in a TextItemBinding and exposes the root both through getRoot and as timerView.
 * The first missing id stops the walk with a NullPointerException naming it, and no binding is
 * returned.
 */
package com.garritro.babyhealth.databinding;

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

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.record.widget.RecordInputAndTimerView;

public final class RecordSleepViewBinding implements ViewBinding {
  @NonNull
  private final RecordInputAndTimerView rootView;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final LinearLayout sleepEditView;

  @NonNull
  public final ImageView sleepEnd;

  /**
   * Holds a nested binding rather than a view; the item's own views are reached through it.
   */
  @NonNull
  public final TextItemBinding sleepEndTime;

  @NonNull
  public final RelativeLayout sleepEndView;

  @NonNull
  public final RelativeLayout sleepStartView;

  @NonNull
  public final TextView sleepTime;

  @NonNull
  public final TextView sleepTitle;

  /**
   * Same object as rootView, set by a cast with no id lookup.
   */
  @NonNull
  public final RecordInputAndTimerView timerView;

  /**
   * The ImageView found under id timer, distinct from timerView, which is the root itself.
   */
  @NonNull
  public final ImageView timer;

  private RecordSleepViewBinding(@NonNull RecordInputAndTimerView rootView, @NonNull ImageView edit,
      @NonNull LinearLayout sleepEditView, @NonNull ImageView sleepEnd,
      @NonNull TextItemBinding sleepEndTime, @NonNull RelativeLayout sleepEndView,
      @NonNull RelativeLayout sleepStartView, @NonNull TextView sleepTime,
      @NonNull TextView sleepTitle, @NonNull RecordInputAndTimerView timerView,
      @NonNull ImageView timer) {
    this.rootView = rootView;
    this.edit = edit;
    this.sleepEditView = sleepEditView;
    this.sleepEnd = sleepEnd;
    this.sleepEndTime = sleepEndTime;
    this.sleepEndView = sleepEndView;
    this.sleepStartView = sleepStartView;
    this.sleepTime = sleepTime;
    this.sleepTitle = sleepTitle;
    this.timerView = timerView;
    this.timer = timer;
  }

  @Override
  @NonNull
  public RecordInputAndTimerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordSleepViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies only layout params. The root is added by hand when attachToParent is true,
   * which then needs a non-null parent.
   */
  @NonNull
  public static RecordSleepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_sleep_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordSleepViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.sleep_edit_view;
      LinearLayout sleepEditView = ViewBindings.findChildViewById(rootView, id);
      if (sleepEditView == null) {
        break missingId;
      }

      id = R.id.sleep_end;
      ImageView sleepEnd = ViewBindings.findChildViewById(rootView, id);
      if (sleepEnd == null) {
        break missingId;
      }

      id = R.id.sleep_end_time;
      View sleepEndTime = ViewBindings.findChildViewById(rootView, id);
      if (sleepEndTime == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Anything it throws therefore leaves
      // this method before sleep_end_view and the ids after it are checked.
      TextItemBinding binding_sleepEndTime = TextItemBinding.bind(sleepEndTime);

      id = R.id.sleep_end_view;
      RelativeLayout sleepEndView = ViewBindings.findChildViewById(rootView, id);
      if (sleepEndView == null) {
        break missingId;
      }

      id = R.id.sleep_start_view;
      RelativeLayout sleepStartView = ViewBindings.findChildViewById(rootView, id);
      if (sleepStartView == null) {
        break missingId;
      }

      id = R.id.sleep_time;
      TextView sleepTime = ViewBindings.findChildViewById(rootView, id);
      if (sleepTime == null) {
        break missingId;
      }

      id = R.id.sleep_title;
      TextView sleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (sleepTitle == null) {
        break missingId;
      }

      // A root of another class throws ClassCastException here, before timer is looked up. The
      // cast does not touch id, so a missing timer is still the id reported.
      RecordInputAndTimerView timerView = (RecordInputAndTimerView) rootView;

      id = R.id.timer;
      ImageView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as timerView, so both fields refer to
      // the same view.
      return new RecordSleepViewBinding((RecordInputAndTimerView) rootView, edit, sleepEditView,
          sleepEnd, binding_sleepEndTime, sleepEndView, sleepStartView, sleepTime, sleepTitle,
          timerView, timer);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message; it
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
