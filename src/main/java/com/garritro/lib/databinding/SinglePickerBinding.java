/*
 * Gives typed access to the single_picker layout, a RelativeLayout root holding a BaseTextView
 * label and a NumberPicker from the fourmob date-time picker library. The inflate overloads build
 * the tree and pass its root to bind. bind casts the root into the container field, then finds the
 * label and the picker by id. It throws naming the first id it cannot find.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.fourmob.datetimepicker.date.NumberPicker;

public final class SinglePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view itself, held a second time under this name.
   */
  @NonNull
  public final RelativeLayout singlePickerContainer;

  @NonNull
  public final BaseTextView singlePickerText;

  /**
   * NumberPicker comes from the com.fourmob.datetimepicker library, not the platform widget of the
   * same simple name.
   */
  @NonNull
  public final NumberPicker singlePickerValue;

  private SinglePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout singlePickerContainer, @NonNull BaseTextView singlePickerText,
      @NonNull NumberPicker singlePickerValue) {
    this.rootView = rootView;
    this.singlePickerContainer = singlePickerContainer;
    this.singlePickerText = singlePickerText;
    this.singlePickerValue = singlePickerValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind needs for its cast.
    View root = inflater.inflate(R.layout.single_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any id is checked.
      RelativeLayout singlePickerContainer = (RelativeLayout) rootView;

      // The ids are the short names text and value, so the message for a missing view names one of
      // these.
      id = R.id.text;
      BaseTextView singlePickerText = ViewBindings.findChildViewById(rootView, id);
      if (singlePickerText == null) {
        break missingId;
      }

      id = R.id.value;
      NumberPicker singlePickerValue = ViewBindings.findChildViewById(rootView, id);
      if (singlePickerValue == null) {
        break missingId;
      }

      return new SinglePickerBinding((RelativeLayout) rootView, singlePickerContainer,
          singlePickerText, singlePickerValue);
    }
    // id holds whichever of text or value failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
