/*
 * Binds the mine_count_item_view layout, a LinearLayout root with a single TextView child, to
 * typed, final fields. inflate inflates without attaching, optionally adds the root to the parent,
 * and then calls bind. bind finds the child by id and either builds the binding or throws, naming
 * the missing id.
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

public final class MineCountItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countView;

  private MineCountItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView countView) {
    this.rootView = rootView;
    this.countView = countView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineCountItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineCountItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_count_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineCountItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    // This block holds only one lookup, but the same break-out shape sends the failure to the
    // shared error path below.
    missingId: {
      id = R.id.count_view;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      // Reached only when count_view exists, so countView is never null in a built binding; a root
      // that is not a LinearLayout throws ClassCastException instead.
      return new MineCountItemViewBinding((LinearLayout) rootView, countView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name, so a missing count_view shows up by
    // name and not as a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
