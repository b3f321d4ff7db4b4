/*
 * Gives typed access to the additional_food_picker layout: three CustomTextPicker children, a
 * BaseTextView, and the LinearLayout root. inflate creates the layout and passes the root to bind.
 * bind searches below the root for each child in turn and stops at the first missing one,
 * reporting its resource name.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CustomTextPicker;

public final class AdditionalFoodPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final CustomTextPicker status;

  @NonNull
  public final BaseTextView text;

  @NonNull
  public final CustomTextPicker type;

  @NonNull
  public final CustomTextPicker weight;

  private AdditionalFoodPickerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull CustomTextPicker status, @NonNull BaseTextView text, @NonNull CustomTextPicker type,
      @NonNull CustomTextPicker weight) {
    this.rootView = rootView;
    this.layout = layout;
    this.status = status;
    this.text = text;
    this.type = type;
    this.weight = weight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalFoodPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalFoodPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; it is added to parent only on
    // request.
    View root = inflater.inflate(R.layout.additional_food_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalFoodPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout is the root itself, obtained by casting rather than by lookup, so no id is recorded
      // for it and it cannot trigger the missing-view error.
      LinearLayout layout = (LinearLayout) rootView;

      // Lookups run in the order status, text, type, weight; only the first missing one is
      // reported.
      id = R.id.status;
      CustomTextPicker status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.text;
      BaseTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.type;
      CustomTextPicker type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.weight;
      CustomTextPicker weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // rootView and layout are passed the same object.
      return new AdditionalFoodPickerBinding((LinearLayout) rootView, layout, status, text, type,
          weight);
    }
    // id still holds the last id tried, which is the one whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
