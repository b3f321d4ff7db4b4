/*
 * Inflates or wraps the pay_type_item layout and keeps typed references to its root RelativeLayout
 * and three children: a CheckBox, an ImageView and a nested RelativeLayout. Both inflate overloads
 * end in bind, which resolves each child once. The fields are final and set only by the private
 * constructor, so a binding that is returned always holds every view; a missing child throws
 * instead.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class PayTypeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox payTypeItemCheck;

  @NonNull
  public final ImageView payTypeItemImage;

  @NonNull
  public final RelativeLayout payTypeItemLayout;

  private PayTypeItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox payTypeItemCheck,
      @NonNull ImageView payTypeItemImage, @NonNull RelativeLayout payTypeItemLayout) {
    this.rootView = rootView;
    this.payTypeItemCheck = payTypeItemCheck;
    this.payTypeItemImage = payTypeItemImage;
    this.payTypeItemLayout = payTypeItemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is attached nowhere, so
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root view, not the parent, while still using the
    // parent's layout params; attaching is done by hand below. If attachToParent is true with a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pay_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayTypeItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.pay_type_item_check;
      CheckBox payTypeItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (payTypeItemCheck == null) {
        break missingId;
      }

      id = R.id.pay_type_item_image;
      ImageView payTypeItemImage = ViewBindings.findChildViewById(rootView, id);
      if (payTypeItemImage == null) {
        break missingId;
      }

      id = R.id.pay_type_item_layout;
      RelativeLayout payTypeItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (payTypeItemLayout == null) {
        break missingId;
      }

      // The cast needs the bound view to be a RelativeLayout; any other type throws
      // ClassCastException here, after all three children were found.
      return new PayTypeItemBinding((RelativeLayout) rootView, payTypeItemCheck, payTypeItemImage,
          payTypeItemLayout);
    }
    // id still holds the lookup that failed. If the check box is found but the image is not, the
    // message ends with the full resource name of pay_type_item_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
