/*
 * Binds the prenatal_examination_sub_item layout, a RelativeLayout root holding three TextViews:
 * item_name, item_value and tip_view. inflate creates the tree and bind resolves the three
 * children in order. bind returns a binding only when all three are present.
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

public final class PrenatalExaminationSubItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemValue;

  @NonNull
  public final TextView tipView;

  private PrenatalExaminationSubItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemName, @NonNull TextView itemValue, @NonNull TextView tipView) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemValue = itemValue;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrenatalExaminationSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrenatalExaminationSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root that bind needs; attaching
    // is controlled by attachToParent.
    View root = inflater.inflate(R.layout.prenatal_examination_sub_item, parent, false);
    // This needs a non-null parent; with a null one, addView fails before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrenatalExaminationSubItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_value;
      TextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      // Since all three children are TextViews, a view with one of these IDs but another type
      // fails the assignment rather than the null check.
      id = R.id.tip_view;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three lookups succeed.
      return new PrenatalExaminationSubItemBinding((RelativeLayout) rootView, itemName, itemValue,
          tipView);
    }
    // If item_name and item_value are found but tip_view is not, id holds R.id.tip_view and
    // getResourceName gives a name ending in id/tip_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
