/*
 * Holds the cancel and ok texts, an inner root layout and a CustomTextPicker from the
 * dialog_timeset layout under an outer LinearLayout. inflate creates the layout and defers to
 * bind, and bind also wraps a view inflated elsewhere. bind checks each child before the private
 * constructor runs, so no field is null. Nothing more about CustomTextPicker is relied on here
 * than that it is found by its id.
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
import com.garritro.lib.ui.view.CustomTextPicker;

public final class DialogTimesetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView okView;

  @NonNull
  public final LinearLayout timesetRootView;

  @NonNull
  public final CustomTextPicker valuePicker;

  private DialogTimesetBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelView,
      @NonNull TextView okView, @NonNull LinearLayout timesetRootView,
      @NonNull CustomTextPicker valuePicker) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.okView = okView;
    this.timesetRootView = timesetRootView;
    this.valuePicker = valuePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimesetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters to the inflater; when attachToParent is true the
   * root is added with addView, which needs a non-null parent.
   */
  @NonNull
  public static DialogTimesetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_timeset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimesetBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported.
    int id;
    // Checks run in the order cancel, ok, timeset_dialog_root and value. If value alone is
    // missing, the first three are found and the exception names value.
    missingId: {
      id = R.id.cancel;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView okView = ViewBindings.findChildViewById(rootView, id);
      if (okView == null) {
        break missingId;
      }

      id = R.id.timeset_dialog_root;
      LinearLayout timesetRootView = ViewBindings.findChildViewById(rootView, id);
      if (timesetRootView == null) {
        break missingId;
      }

      id = R.id.value;
      CustomTextPicker valuePicker = ViewBindings.findChildViewById(rootView, id);
      if (valuePicker == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the outer root is not a LinearLayout;
      // timesetRootView is a separate child found by its own id.
      return new DialogTimesetBinding((LinearLayout) rootView, cancelView, okView,
          timesetRootView, valuePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
