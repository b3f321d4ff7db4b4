/*
 * Binds the pay type item layout, keeping a RelativeLayout root, a check box, an image and an
 * inner RelativeLayout in final fields. inflate builds the layout and passes its root to bind.
 * bind looks up the three children by id and throws a NullPointerException naming the first one
 * that is missing.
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

public final class PayTypeItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout itemLayout;

  private PayTypeItem2Binding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView imageView, @NonNull RelativeLayout itemLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayTypeItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayTypeItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that the addView below is the only attach; a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.pay_type_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayTypeItem2Binding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.pay_type_item_check;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.pay_type_item_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pay_type_item_layout;
      // This view must be a descendant, since the root is not searched, so itemLayout and the root
      // are separate views.
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // The root cast comes last, after all three lookups succeed.
      return new PayTypeItem2Binding((RelativeLayout) rootView, checkBox, imageView, itemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
