/*
 * Gives typed access to the single_text_picker layout: a RelativeLayout root holding a
 * CustomTextPicker. inflate builds the tree, attaches it to a parent if asked, and then calls
 * bind. bind casts the root into the container field and finds the picker by the id value. If the
 * picker is not found it throws, naming that id.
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
import com.garritro.lib.ui.view.CustomTextPicker;

public final class SingleTextPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view itself, held a second time under this name.
   */
  @NonNull
  public final RelativeLayout singleTextPickerContainer;

  /**
   * Found by the same short id, value, that the single picker layout uses for its own picker.
   */
  @NonNull
  public final CustomTextPicker singleTextPickerValue;

  private SingleTextPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout singleTextPickerContainer,
      @NonNull CustomTextPicker singleTextPickerValue) {
    this.rootView = rootView;
    this.singleTextPickerContainer = singleTextPickerContainer;
    this.singleTextPickerValue = singleTextPickerValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTextPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; addView below
    // handles attaching.
    View root = inflater.inflate(R.layout.single_text_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Cast before the lookup: a root of another type fails with ClassCastException, not the
      // missing-view message.
      RelativeLayout singleTextPickerContainer = (RelativeLayout) rootView;

      // Only one lookup, so a failure can only name the id value.
      id = R.id.value;
      CustomTextPicker singleTextPickerValue = ViewBindings.findChildViewById(rootView, id);
      if (singleTextPickerValue == null) {
        break missingId;
      }

      return new SingleTextPickerBinding((RelativeLayout) rootView, singleTextPickerContainer,
          singleTextPickerValue);
    }
    // The exception message names the missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
