/*
 * Binds the date_picker_view_animator layout, whose root is itself the only bound view, so bind
 * makes no child lookups. Both inflate overloads funnel into bind. dateAnimator and getRoot return
 * the same AccessibleDateAnimator instance.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garritro.lib.R;
import com.fourmob.datetimepicker.date.AccessibleDateAnimator;

public final class DatePickerViewAnimatorBinding implements ViewBinding {
  @NonNull
  private final AccessibleDateAnimator rootView;

  @NonNull
  public final AccessibleDateAnimator dateAnimator;

  private DatePickerViewAnimatorBinding(@NonNull AccessibleDateAnimator rootView,
      @NonNull AccessibleDateAnimator dateAnimator) {
    this.rootView = rootView;
    this.dateAnimator = dateAnimator;
  }

  @Override
  @NonNull
  public AccessibleDateAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerViewAnimatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerViewAnimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_picker_view_animator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerViewAnimatorBinding bind(@NonNull View rootView) {
    // Guards the cast below, so a null root fails here with the message rootView instead of being
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException, so the layout's root must be an
    // AccessibleDateAnimator.
    AccessibleDateAnimator dateAnimator = (AccessibleDateAnimator) rootView;

    return new DatePickerViewAnimatorBinding((AccessibleDateAnimator) rootView, dateAnimator);
  }
}
