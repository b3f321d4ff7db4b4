/*
 * Binds the one_second_time_select_dialog layout: a RelativeLayout root containing two text views,
 * two plain View lines and a CustomTextPicker found under the id value. bind checks each child id
 * in order and throws a NullPointerException naming the first one missing. The root itself doubles
 * as timeSelectContainer, so the same object is reachable through getRoot and through that field.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CustomTextPicker;

public final class OneSecondTimeSelectDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final View lineView;

  /**
   * The same object as the root, exposed under a second name and never looked up.
   */
  @NonNull
  public final RelativeLayout timeSelectContainer;

  @NonNull
  public final TextView sureView;

  /**
   * The field name differs from its id. The picker is found under R.id.value, so that is the id
   * the layout must keep.
   */
  @NonNull
  public final CustomTextPicker valuePicker;

  private OneSecondTimeSelectDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLineView, @NonNull TextView cancelView, @NonNull View lineView,
      @NonNull RelativeLayout timeSelectContainer, @NonNull TextView sureView,
      @NonNull CustomTextPicker valuePicker) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.cancelView = cancelView;
    this.lineView = lineView;
    this.timeSelectContainer = timeSelectContainer;
    this.sureView = sureView;
    this.valuePicker = valuePicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneSecondTimeSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneSecondTimeSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_second_time_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneSecondTimeSelectDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_line_view;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast rather than looked up among the children.
      // Because no lookup happens, id keeps line_view here, and a wrong root type throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout timeSelectContainer = (RelativeLayout) rootView;

      id = R.id.sure_view;
      TextView sureView = ViewBindings.findChildViewById(rootView, id);
      if (sureView == null) {
        break missingId;
      }

      // The last lookup. A layout lacking the value id reports value in the message, not
      // valuePicker.
      id = R.id.value;
      CustomTextPicker valuePicker = ViewBindings.findChildViewById(rootView, id);
      if (valuePicker == null) {
        break missingId;
      }

      // timeSelectContainer and the first argument are the same reference.
      return new OneSecondTimeSelectDialogBinding((RelativeLayout) rootView, bottomLineView,
          cancelView, lineView, timeSelectContainer, sureView, valuePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
