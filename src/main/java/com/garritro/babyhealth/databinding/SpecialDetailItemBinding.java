/*
 * Binds the special_detail_item layout, whose RelativeLayout root holds a rounded image, two text
 * views and a mask view. inflate builds the tree and bind resolves the four children by id into
 * the holder. The specialDetailItem field is filled from the root rather than by a lookup, so it
 * refers to the same object as getRoot().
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
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class SpecialDetailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundCornerImageView imgView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView numberView;

  /**
   * The same object as rootView; see the assignment in bind.
   */
  @NonNull
  public final RelativeLayout specialDetailItem;

  @NonNull
  public final View specialDetailItemMask;

  /**
   * Private, so only bind creates instances, after every view has been checked as non-null.
   */
  private SpecialDetailItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundCornerImageView imgView, @NonNull TextView itemTitle,
      @NonNull TextView numberView, @NonNull RelativeLayout specialDetailItem,
      @NonNull View specialDetailItemMask) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.itemTitle = itemTitle;
    this.numberView = numberView;
    this.specialDetailItem = specialDetailItem;
    this.specialDetailItemMask = specialDetailItemMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the item root for bind; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.special_detail_item, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialDetailItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.img_view;
      RoundCornerImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.number_view;
      TextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      // findChildViewById searches only descendants of the root, so the root itself is used here
      // instead. If the root is not a RelativeLayout, this cast throws ClassCastException before
      // the mask id is checked.
      RelativeLayout specialDetailItem = (RelativeLayout) rootView;

      // Even a plain View child such as the mask is required; without it bind throws and no holder
      // is built.
      id = R.id.special_detail_item_mask;
      View specialDetailItemMask = ViewBindings.findChildViewById(rootView, id);
      if (specialDetailItemMask == null) {
        break missingId;
      }

      // rootView and specialDetailItem receive the same RelativeLayout.
      return new SpecialDetailItemBinding((RelativeLayout) rootView, imgView, itemTitle, numberView,
          specialDetailItem, specialDetailItemMask);
    }
    // id still holds the failing lookup's id, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
