/*
 * Wraps a title item layout whose only referenced view is its root LinearLayout, so bind needs no
 * child lookups.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garritro.babyhealth.R;

public final class PregnantMotherChangeTitleChangeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PregnantMotherChangeTitleChangeItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PregnantMotherChangeTitleChangeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PregnantMotherChangeTitleChangeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; with attachToParent true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.pregnant_mother_change_title_change_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PregnantMotherChangeTitleChangeItemBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with a NullPointerException whose message is
    // "rootView"; a root of another view type fails at the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PregnantMotherChangeTitleChangeItemBinding((LinearLayout) rootView);
  }
}
