/*
 * Binds the vip_welfare_item layout to typed fields for its nine required child views. Both
 * inflate overloads inflate detached and then call bind. bind looks up each ID in a fixed order
 * and builds the binding only if every view is found; otherwise it throws with the resource name
 * of the first missing ID. The root must be a LinearLayout, because bind casts it to one.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

/**
 * Holds final references only, so a binding stays tied to the one view tree it was built from.
 */
public final class VipWelfareItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot; callers attach or display this view, not a child.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView image;

  /**
   * Filled from the view with ID item_content_view.
   */
  @NonNull
  public final RelativeLayout itemContentView;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView rmb;

  @NonNull
  public final TextView title;

  /**
   * Filled from the view with ID to_get.
   */
  @NonNull
  public final TextView toGet;

  private VipWelfareItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView desc,
      @NonNull ImageView image, @NonNull RelativeLayout itemContentView,
      @NonNull TextView originalPrice, @NonNull TextView price, @NonNull LinearLayout priceLayout,
      @NonNull TextView rmb, @NonNull TextView title, @NonNull TextView toGet) {
    this.rootLayout = rootLayout;
    this.desc = desc;
    this.image = image;
    this.itemContentView = itemContentView;
    this.originalPrice = originalPrice;
    this.price = price;
    this.priceLayout = priceLayout;
    this.rmb = rmb;
    this.title = title;
    this.toGet = toGet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static VipWelfareItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving layout parameters unresolved and the view
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipWelfareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's root rather than the
    // parent, which bind needs as its search root.
    View root = inflater.inflate(R.layout.vip_welfare_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipWelfareItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // id records the ID being tried, so a break from this block leaves the failing ID in it for
    // the error message.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_content_view;
      RelativeLayout itemContentView = ViewBindings.findChildViewById(rootView, id);
      if (itemContentView == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.rmb;
      TextView rmb = ViewBindings.findChildViewById(rootView, id);
      if (rmb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_get;
      TextView toGet = ViewBindings.findChildViewById(rootView, id);
      if (toGet == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new VipWelfareItemBinding((LinearLayout) rootView, desc, image, itemContentView,
          originalPrice, price, priceLayout, rmb, title, toGet);
    }
    // For example, if the price view is missing, id equals R.id.price and getResourceName turns it
    // into its package-qualified name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
