/*
 * Holds typed references to a close ImageView and an AdvertisementView in the record_ad_item
 * layout, whose root is a RelativeLayout. The inflate overloads inflate the layout unattached, add
 * it to the parent on request and hand the root to bind. bind returns the holder only if both
 * children are found, and otherwise throws a NullPointerException with the missing ID's resource
 * name.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView;

public final class RecordAdItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adClose;

  @NonNull
  public final AdvertisementView adLayout;

  /**
   * Private, so a holder exists only after bind has found both views.
   */
  private RecordAdItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adClose,
      @NonNull AdvertisementView adLayout) {
    this.rootView = rootView;
    this.adClose = adClose;
    this.adLayout = adLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so container layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added on the next line; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.record_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordAdItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.ad_close;
      // The close button is checked before the ad view, so if both are missing, ad_close is the
      // one reported.
      ImageView adClose = ViewBindings.findChildViewById(rootView, id);
      if (adClose == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      // Typed lookup: the view with this ID must be an AdvertisementView.
      AdvertisementView adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, or ClassCastException is thrown.
      return new RecordAdItemBinding((RelativeLayout) rootView, adClose, adLayout);
    }
    // Reached only by a break, with id set to whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
