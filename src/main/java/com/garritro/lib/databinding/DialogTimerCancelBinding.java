/*
 * Binds the dialog_timer_cancel layout: title and message text, OK and cancel buttons, a
 * LinearLayout button row and two divider Views. inflate hands the inflated root to bind, which
 * searches the seven ids in a fixed order. bind builds the instance only if none is missing, and
 * otherwise throws with the first missing id.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class DialogTimerCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View, like dialogLayoutDivider, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View buttonDivider;

  @NonNull
  public final Button cancel;

  @NonNull
  public final LinearLayout dialogButtonLayout;

  @NonNull
  public final View dialogLayoutDivider;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView msgtitle;

  @NonNull
  public final Button ok;

  private DialogTimerCancelBinding(@NonNull LinearLayout rootView, @NonNull View buttonDivider,
      @NonNull Button cancel, @NonNull LinearLayout dialogButtonLayout,
      @NonNull View dialogLayoutDivider, @NonNull TextView msg, @NonNull TextView msgtitle,
      @NonNull Button ok) {
    this.rootView = rootView;
    this.buttonDivider = buttonDivider;
    this.cancel = cancel;
    this.dialogButtonLayout = dialogButtonLayout;
    this.dialogLayoutDivider = dialogLayoutDivider;
    this.msg = msg;
    this.msgtitle = msgtitle;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimerCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimerCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added afterwards with addView, so
    // a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_timer_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimerCancelBinding bind(@NonNull View rootView) {
    int id;
    // The checks run from button_divider to ok. The first null breaks out of this block with id
    // set to that view's id, and later views are not searched.
    missingId: {
      id = R.id.button_divider;
      View buttonDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonDivider == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dialog_button_layout;
      LinearLayout dialogButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonLayout == null) {
        break missingId;
      }

      id = R.id.dialog_layout_divider;
      View dialogLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayoutDivider == null) {
        break missingId;
      }

      // R.id.msg and R.id.ok are also used by the dialog_simple_center_btn binding.
      // findChildViewById only searches under rootView, so each binding picks up the views of its
      // own layout.
      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.msgtitle;
      TextView msgtitle = ViewBindings.findChildViewById(rootView, id);
      if (msgtitle == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout; any other type fails the cast with
      // ClassCastException.
      return new DialogTimerCancelBinding((LinearLayout) rootView, buttonDivider, cancel,
          dialogButtonLayout, dialogLayoutDivider, msg, msgtitle, ok);
    }
    // Example: a layout with button_divider but no cancel button passes the first lookup, breaks
    // on the second, and reports the cancel resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
