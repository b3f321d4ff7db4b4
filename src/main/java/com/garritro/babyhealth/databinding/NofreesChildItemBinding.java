/*
 * Gives typed access to a nofrees_child_item row: a LinearLayout root, an inner mainLayout found
 * by id, and four BaseTextView children named line, name, number and status. inflate builds the
 * row and passes it to bind. bind finds the five children in order and stops at the first missing
 * one, throwing a NullPointerException with its resource name.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;

public final class NofreesChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView lineView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final BaseTextView nameView;

  @NonNull
  public final BaseTextView numberView;

  @NonNull
  public final BaseTextView statusView;

  private NofreesChildItemBinding(@NonNull LinearLayout rootView, @NonNull BaseTextView lineView,
      @NonNull LinearLayout mainLayout, @NonNull BaseTextView nameView,
      @NonNull BaseTextView numberView, @NonNull BaseTextView statusView) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.mainLayout = mainLayout;
    this.nameView = nameView;
    this.numberView = numberView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NofreesChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NofreesChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nofrees_child_item, parent, false);
    // The row is inflated detached and added only when asked. A null parent together with
    // attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NofreesChildItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the break always leaves it holding the id of the child
    // that could not be found.
    missingId: {
      id = R.id.line;
      BaseTextView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // Unlike the praise view binding, mainLayout here is a separate child looked up by id and is
      // not the root.
      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.name;
      BaseTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.number;
      BaseTextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.status;
      BaseTextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // This line is reached only when all five children were found, so every field in the new
      // object is non-null.
      return new NofreesChildItemBinding((LinearLayout) rootView, lineView, mainLayout, nameView,
          numberView, statusView);
    }
    // The error is built from the resource name of the first id that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
