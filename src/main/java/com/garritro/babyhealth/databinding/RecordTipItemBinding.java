/*
 * Gives typed access to the record_tip_item layout, with a RelativeLayout root. bind, which both
 * inflate methods end in, finds indicator, line, right_indicator and title and keeps them in
 * public final fields. The first absent one ends binding with a NullPointerException naming its
 * id.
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

public final class RecordTipItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View indicator;

  /**
   * line and the two indicators are plain Views, so bind checks only that they exist, not their
   * class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View rightIndicator;

  @NonNull
  public final TextView title;

  private RecordTipItemBinding(@NonNull RelativeLayout rootView, @NonNull View indicator,
      @NonNull View line, @NonNull View rightIndicator, @NonNull TextView title) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.line = line;
    this.rightIndicator = rightIndicator;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordTipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordTipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here; addView below does any attaching.
    View root = inflater.inflate(R.layout.record_tip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordTipItemBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.right_indicator;
      View rightIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rightIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      // title is the only TextView; a view of another type at this id throws ClassCastException at
      // this assignment.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast.
      return new RecordTipItemBinding((RelativeLayout) rootView, indicator, line, rightIndicator,
          title);
    }
    // Only a break leads here; id is the last one assigned before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
