/*
 * Binds the item_selectorview layout: a RelativeLayout root with one required text view, reached
 * through inflate or bind.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class ItemSelectorviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.tv_label_item_wheel, so renaming that id in the layout makes bind throw.
   */
  @NonNull
  public final TextView labelText;

  /**
   * Private, so an instance always comes from bind after the label has been found.
   */
  private ItemSelectorviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectorviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectorviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view. attachToParent set to true adds it by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_selectorview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectorviewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block early happens only when tv_label_item_wheel is absent.
    missingId: {
      id = R.id.tv_label_item_wheel;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemSelectorviewBinding((RelativeLayout) rootView, labelText);
    }
    // Resolves the single checked id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
