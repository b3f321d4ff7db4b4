/*
 * Holds typed references to the views of the uc_timer_header_view layout so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind,
 * which finds each required child by ID and builds the binding. bind can also wrap a view tree
 * that was inflated elsewhere. A missing child stops the lookup chain and surfaces as a
 * NullPointerException naming the missing ID, and the root must be a RelativeLayout for the cast
 * in bind to succeed. Every field is final and set once in the private constructor.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class UcTimerHeaderViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as a
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView endButtonView;

  @NonNull
  public final LinearLayout endLayout;

  @NonNull
  public final TextView intervalTimeView;

  @NonNull
  public final LinearLayout leftStartTimeLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView startTimeView;

  @NonNull
  public final RelativeLayout timeHeaderLayout;

  @NonNull
  public final RelativeLayout ucEndLayout;

  @NonNull
  public final RelativeLayout ucStartLayout;

  @NonNull
  public final TextView ucStartTipView;

  @NonNull
  public final LinearLayout ucTimerRunLayout;

  @NonNull
  public final LinearLayout ucTimerStartLayout;

  private UcTimerHeaderViewBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView endButtonView, @NonNull LinearLayout endLayout,
      @NonNull TextView intervalTimeView, @NonNull LinearLayout leftStartTimeLayout,
      @NonNull View lineView, @NonNull TextView startTimeView,
      @NonNull RelativeLayout timeHeaderLayout, @NonNull RelativeLayout ucEndLayout,
      @NonNull RelativeLayout ucStartLayout, @NonNull TextView ucStartTipView,
      @NonNull LinearLayout ucTimerRunLayout, @NonNull LinearLayout ucTimerStartLayout) {
    this.rootLayout = rootLayout;
    this.endButtonView = endButtonView;
    this.endLayout = endLayout;
    this.intervalTimeView = intervalTimeView;
    this.leftStartTimeLayout = leftStartTimeLayout;
    this.lineView = lineView;
    this.startTimeView = startTimeView;
    this.timeHeaderLayout = timeHeaderLayout;
    this.ucEndLayout = ucEndLayout;
    this.ucStartLayout = ucStartLayout;
    this.ucStartTipView = ucStartTipView;
    this.ucTimerRunLayout = ucTimerRunLayout;
    this.ucTimerStartLayout = ucTimerStartLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until
   * something adds it.
   */
  @NonNull
  public static UcTimerHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcTimerHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the parent supply layout parameters,
    // while the add below happens only on request; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.uc_timer_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcTimerHeaderViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the missing view.
    int id;
    // The labeled block lets any failed lookup break straight past the return to the throw below,
    // with id still holding the ID that failed. Lookups run in the listed order, so only the first
    // missing view is reported: if end_button_view exists but end_layout does not, id is
    // R.id.end_layout when the block ends.
    missingId: {
      id = R.id.end_button_view;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      TextView endButtonView = ViewBindings.findChildViewById(rootView, id);
      if (endButtonView == null) {
        break missingId;
      }

      id = R.id.end_layout;
      LinearLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.interval_time_view;
      TextView intervalTimeView = ViewBindings.findChildViewById(rootView, id);
      if (intervalTimeView == null) {
        break missingId;
      }

      id = R.id.left_start_time_layout;
      LinearLayout leftStartTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftStartTimeLayout == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.start_time_view;
      TextView startTimeView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeView == null) {
        break missingId;
      }

      id = R.id.time_header_layout;
      RelativeLayout timeHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeHeaderLayout == null) {
        break missingId;
      }

      id = R.id.uc_end_layout;
      RelativeLayout ucEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (ucEndLayout == null) {
        break missingId;
      }

      id = R.id.uc_start_layout;
      RelativeLayout ucStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (ucStartLayout == null) {
        break missingId;
      }

      id = R.id.uc_start_tip_view;
      TextView ucStartTipView = ViewBindings.findChildViewById(rootView, id);
      if (ucStartTipView == null) {
        break missingId;
      }

      id = R.id.uc_timer_run_layout;
      LinearLayout ucTimerRunLayout = ViewBindings.findChildViewById(rootView, id);
      if (ucTimerRunLayout == null) {
        break missingId;
      }

      id = R.id.uc_timer_start_layout;
      LinearLayout ucTimerStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (ucTimerStartLayout == null) {
        break missingId;
      }

      // Reached only when all twelve children were found, so the constructor never receives a null
      // view.
      return new UcTimerHeaderViewBinding((RelativeLayout) rootView, endButtonView, endLayout,
          intervalTimeView, leftStartTimeLayout, lineView, startTimeView, timeHeaderLayout,
          ucEndLayout, ucStartLayout, ucStartTipView, ucTimerRunLayout, ucTimerStartLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
