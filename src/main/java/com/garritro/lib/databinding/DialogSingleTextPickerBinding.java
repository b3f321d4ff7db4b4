/*
 * Binds the dialog_single_text_picker layout: a CustomTextPicker, OK and cancel buttons, and a
 * RelativeLayout, all under a LinearLayout root. inflate delegates to bind, which searches for the
 * four ids in order. bind then either calls the private constructor or throws NullPointerException
 * with the resource name of the first missing id.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.CustomTextPicker;

public final class DialogSingleTextPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout dialogSingleTextPickerButtonLayout;

  @NonNull
  public final Button dialogSingleTextPickerCancel;

  @NonNull
  public final Button dialogSingleTextPickerOk;

  @NonNull
  public final CustomTextPicker dialogSingleTextPickerPicker;

  private DialogSingleTextPickerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout dialogSingleTextPickerButtonLayout,
      @NonNull Button dialogSingleTextPickerCancel, @NonNull Button dialogSingleTextPickerOk,
      @NonNull CustomTextPicker dialogSingleTextPickerPicker) {
    this.rootView = rootView;
    this.dialogSingleTextPickerButtonLayout = dialogSingleTextPickerButtonLayout;
    this.dialogSingleTextPickerCancel = dialogSingleTextPickerCancel;
    this.dialogSingleTextPickerOk = dialogSingleTextPickerOk;
    this.dialogSingleTextPickerPicker = dialogSingleTextPickerPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the placement of getRoot to the caller.
   */
  @NonNull
  public static DialogSingleTextPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleTextPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to LayoutInflater while still giving it parent keeps the parent's layout
    // params but leaves adding the view to the explicit addView below. That call requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_single_text_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleTextPickerBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, if the labeled block is left by break, the code
    // after it can name exactly that view.
    int id;
    missingId: {
      id = R.id.dialog_single_text_picker_button_layout;
      RelativeLayout dialogSingleTextPickerButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogSingleTextPickerButtonLayout == null) {
        break missingId;
      }

      id = R.id.dialog_single_text_picker_cancel;
      Button dialogSingleTextPickerCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogSingleTextPickerCancel == null) {
        break missingId;
      }

      id = R.id.dialog_single_text_picker_ok;
      Button dialogSingleTextPickerOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogSingleTextPickerOk == null) {
        break missingId;
      }

      id = R.id.dialog_single_text_picker_picker;
      CustomTextPicker dialogSingleTextPickerPicker = ViewBindings.findChildViewById(rootView, id);
      if (dialogSingleTextPickerPicker == null) {
        break missingId;
      }

      // All four lookups succeeded. The cast requires the layout's root to be a LinearLayout; any
      // other root fails with ClassCastException.
      return new DialogSingleTextPickerBinding((LinearLayout) rootView,
          dialogSingleTextPickerButtonLayout, dialogSingleTextPickerCancel, dialogSingleTextPickerOk, dialogSingleTextPickerPicker);
    }
    // For a layout missing both buttons, cancel is checked first, so the message names
    // dialog_single_text_picker_cancel and the OK button is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
