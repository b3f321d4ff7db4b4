/*
 * Gives typed, non-null access to the grid, related and tip views of the dynamic_related layout,
 * whose root is a LinearLayout. inflate loads the layout and passes its root to bind.
 * DynamicHeaderBinding also calls bind directly on its related_header view, so that view must meet
 * the same rules: it must be a LinearLayout with all three children, or bind throws.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class DynamicRelatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView grid;

  @NonNull
  public final RelativeLayout related;

  @NonNull
  public final TextView tip;

  private DynamicRelatedBinding(@NonNull LinearLayout rootView, @NonNull GridView grid,
      @NonNull RelativeLayout related, @NonNull TextView tip) {
    this.rootView = rootView;
    this.grid = grid;
    this.related = related;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the root itself for bind, while the parent still supplies its
    // layout parameters.
    View root = inflater.inflate(R.layout.dynamic_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing child raises a NullPointerException naming its id. A root that is not a LinearLayout
   * raises ClassCastException at the constructor call, after all three lookups.
   */
  @NonNull
  public static DynamicRelatedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by the exception below.
    int id;
    missingId: {
      id = R.id.grid;
      GridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.related;
      RelativeLayout related = ViewBindings.findChildViewById(rootView, id);
      if (related == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      return new DynamicRelatedBinding((LinearLayout) rootView, grid, related, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
