/*
 * Binds the slotmachine_user_item layout, whose root is a RelativeLayout holding a text child.
 * inflate creates the tree, and bind resolves the text view and returns the holder, or throws an
 * exception naming the id when the text view is absent.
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

public final class SlotmachineUserItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView slotmachineUserItemText;

  private SlotmachineUserItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView slotmachineUserItemText) {
    this.rootView = rootView;
    this.slotmachineUserItemText = slotmachineUserItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotmachineUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller decides where getRoot()
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotmachineUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the item root rather than the parent, while the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.slotmachine_user_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotmachineUserItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.slotmachine_user_item_text;
      TextView slotmachineUserItemText = ViewBindings.findChildViewById(rootView, id);
      if (slotmachineUserItemText == null) {
        break missingId;
      }

      // The root is cast unchecked; a root that is not a RelativeLayout throws ClassCastException.
      return new SlotmachineUserItemBinding((RelativeLayout) rootView, slotmachineUserItemText);
    }
    // The message carries the resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
