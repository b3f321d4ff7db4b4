/*
 * Binds the vip_surprise_item layout to nine required child views plus its LinearLayout root. The
 * inflate overloads inflate the layout without letting the inflater attach it, optionally add it
 * to the parent, and pass the root to bind. bind looks each id up in a fixed order from desc to
 * to_get. It then either hands all views to the private constructor or throws with the name of the
 * first absent id, so a returned binding never holds a null field.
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

public final class VipSurpriseItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the view passed to bind, after a cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout itemContentLayout;

  @NonNull
  public final TextView originalPriceView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView rmbView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView toGetView;

  /**
   * Private, so instances come only through bind, after every reference has been checked against
   * null.
   */
  private VipSurpriseItemBinding(@NonNull LinearLayout rootView, @NonNull TextView descView,
      @NonNull ImageView imageView, @NonNull RelativeLayout itemContentLayout,
      @NonNull TextView originalPriceView, @NonNull TextView priceView,
      @NonNull LinearLayout priceLayout, @NonNull TextView rmbView, @NonNull TextView titleView,
      @NonNull TextView toGetView) {
    this.rootView = rootView;
    this.descView = descView;
    this.imageView = imageView;
    this.itemContentLayout = itemContentLayout;
    this.originalPriceView = originalPriceView;
    this.priceView = priceView;
    this.priceLayout = priceLayout;
    this.rmbView = rmbView;
    this.titleView = titleView;
    this.toGetView = toGetView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipSurpriseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from the inflater; the caller provides
    // them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipSurpriseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_surprise_item, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException, so parent is
    // required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipSurpriseItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run desc, image, item_content_view, original_price, price, price_layout, rmb, title,
    // to_get; if only price and title are absent, the price id is the one reported.
    missingId: {
      id = R.id.desc;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.item_content_view;
      RelativeLayout itemContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemContentLayout == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPriceView = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceView == null) {
        break missingId;
      }

      id = R.id.price;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.rmb;
      TextView rmbView = ViewBindings.findChildViewById(rootView, id);
      if (rmbView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.to_get;
      TextView toGetView = ViewBindings.findChildViewById(rootView, id);
      if (toGetView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new VipSurpriseItemBinding((LinearLayout) rootView, descView, imageView,
          itemContentLayout, originalPriceView, priceView, priceLayout, rmbView, titleView,
          toGetView);
    }
    // id still holds the last id tried, which is the missing one, and is rendered as
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
