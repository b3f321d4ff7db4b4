/*
 * Binds the slotmachine_item layout. inflate builds the view tree, and bind looks up its image
 * child and returns a holder exposing that image and the LinearLayout root, or throws when the
 * image id is absent.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class SlotmachineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView slotmachineItemImg;

  private SlotmachineItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView slotmachineItemImg) {
    this.rootView = rootView;
    this.slotmachineItemImg = slotmachineItemImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotmachineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so placing getRoot() into a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotmachineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false here so that inflate returns the item root itself; addView below
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.slotmachine_item, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotmachineItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.slotmachine_item_img;
      ImageView slotmachineItemImg = ViewBindings.findChildViewById(rootView, id);
      if (slotmachineItemImg == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new SlotmachineItemBinding((LinearLayout) rootView, slotmachineItemImg);
    }
    // Reached only through the break, with id still holding the image id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
