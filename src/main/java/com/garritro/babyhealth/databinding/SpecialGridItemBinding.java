/*
 * Wraps one inflated item layout that holds two parallel sets of views: an image, a mask, a title,
 * a number and a RelativeLayout, with the second set's ids ending in _1. Callers either inflate
 * the layout through one of the two inflate methods or pass an already inflated view to bind, and
 * both routes end in bind. bind looks up all ten child views in a fixed order and passes them to
 * the private constructor. The object holds only final references, so it reflects the view tree as
 * it was at bind time and never queries it again.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class SpecialGridItemBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed as LinearLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView imageView;

  @NonNull
  public final RoundCornerImageView secondImageView;

  @NonNull
  public final View itemMask;

  @NonNull
  public final View secondItemMask;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView secondItemTitle;

  @NonNull
  public final TextView numberView;

  @NonNull
  public final TextView secondNumberView;

  @NonNull
  public final RelativeLayout twoLayout;

  @NonNull
  public final RelativeLayout secondTwoLayout;

  /**
   * Private, so every instance comes from bind, after each argument has been found in the tree.
   */
  private SpecialGridItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerImageView imageView, @NonNull RoundCornerImageView secondImageView,
      @NonNull View itemMask, @NonNull View secondItemMask, @NonNull TextView itemTitle,
      @NonNull TextView secondItemTitle, @NonNull TextView numberView,
      @NonNull TextView secondNumberView, @NonNull RelativeLayout twoLayout,
      @NonNull RelativeLayout secondTwoLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.secondImageView = secondImageView;
    this.itemMask = itemMask;
    this.secondItemMask = secondItemMask;
    this.itemTitle = itemTitle;
    this.secondItemTitle = secondItemTitle;
    this.numberView = numberView;
    this.secondNumberView = secondNumberView;
    this.twoLayout = twoLayout;
    this.secondTwoLayout = secondTwoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout's own root rather than
    // parent; a given parent still supplies layout params, and attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.special_grid_item, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialGridItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search, so after a break it names the lookup that failed. For example,
    // if item_mask is absent, the first two lookups pass and only item_mask is reported, even when
    // later ids are also missing.
    missingId: {
      id = R.id.img_view;
      RoundCornerImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_view_1;
      RoundCornerImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.item_mask;
      View itemMask = ViewBindings.findChildViewById(rootView, id);
      if (itemMask == null) {
        break missingId;
      }

      id = R.id.item_mask_1;
      View secondItemMask = ViewBindings.findChildViewById(rootView, id);
      if (secondItemMask == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_title_1;
      TextView secondItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondItemTitle == null) {
        break missingId;
      }

      id = R.id.number_view;
      TextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.number_view_1;
      TextView secondNumberView = ViewBindings.findChildViewById(rootView, id);
      if (secondNumberView == null) {
        break missingId;
      }

      id = R.id.two_layout;
      RelativeLayout twoLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoLayout == null) {
        break missingId;
      }

      id = R.id.two_layout_1;
      RelativeLayout secondTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondTwoLayout == null) {
        break missingId;
      }

      // The root of the bound view must be a LinearLayout, or this cast throws ClassCastException
      // after every lookup has passed.
      return new SpecialGridItemBinding((LinearLayout) rootView, imageView, secondImageView,
          itemMask, secondItemMask, itemTitle, secondItemTitle, numberView, secondNumberView,
          twoLayout, secondTwoLayout);
    }
    // getResourceName gives the full package:type/entry form of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
