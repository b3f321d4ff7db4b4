/*
 * Binds the prenatal_exam_list_item layout, a LinearLayout root holding a CompleteGridView and the
 * week_info TextView. The inflate overloads create the tree and call bind. bind requires both
 * children and fails on the first absent one.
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
import com.garritro.lib.ui.view.CompleteGridView;

public final class PrenatalExamListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CompleteGridView grid;

  @NonNull
  public final TextView weekInfo;

  private PrenatalExamListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CompleteGridView grid, @NonNull TextView weekInfo) {
    this.rootView = rootView;
    this.grid = grid;
    this.weekInfo = weekInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrenatalExamListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrenatalExamListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here leaves that choice to the caller, which is useful when the root is
    // returned to a list container that adds it itself.
    View root = inflater.inflate(R.layout.prenatal_exam_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrenatalExamListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.grid;
      CompleteGridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.week_info;
      TextView weekInfo = ViewBindings.findChildViewById(rootView, id);
      if (weekInfo == null) {
        break missingId;
      }

      // Both lookups have passed by this point; the cast then requires a LinearLayout root.
      return new PrenatalExamListItemBinding((LinearLayout) rootView, grid, weekInfo);
    }
    // With grid present but week_info absent, the second check breaks out, id is R.id.week_info,
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
