/*
 * Binds the layout_advertise_grid layout, a BaseRelativeLayout root holding three TextViews and a
 * RoundCornerImageView. Whether reached from inflate or called directly, bind finds the four
 * children by id in a fixed order (count, desc, img, price_red) and either builds the binding or
 * throws a NullPointerException with the resource name of the first child it could not find.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class LayoutAdvertiseGridBinding implements ViewBinding {
  @NonNull
  private final BaseRelativeLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView desc;

  /**
   * img is typed as the library's RoundCornerImageView, so a plain ImageView under the img id
   * would fail the cast during bind.
   */
  @NonNull
  public final RoundCornerImageView img;

  @NonNull
  public final TextView priceRed;

  private LayoutAdvertiseGridBinding(@NonNull BaseRelativeLayout rootView, @NonNull TextView count,
      @NonNull TextView desc, @NonNull RoundCornerImageView img, @NonNull TextView priceRed) {
    this.rootView = rootView;
    this.count = count;
    this.desc = desc;
    this.img = img;
    this.priceRed = priceRed;
  }

  @Override
  @NonNull
  public BaseRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdvertiseGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdvertiseGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation so parent only shapes the layout params; the explicit
    // addView needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_advertise_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdvertiseGridBinding bind(@NonNull View rootView) {
    // Records the id of the first missing view for the error message.
    int id;
    // For example, if count and desc are found but img is missing, price_red is never searched and
    // the message ends in id/img. This holds even when price_red is missing as well.
    missingId: {
      TextView count = ViewBindings.findChildViewById(rootView, R.id.count);
      if (count == null) {
        id = R.id.count;
        break missingId;
      }

      TextView desc = ViewBindings.findChildViewById(rootView, R.id.desc);
      if (desc == null) {
        id = R.id.desc;
        break missingId;
      }

      // The generic return of findChildViewById means the cast to RoundCornerImageView happens on
      // this assignment, so a wrong view class throws ClassCastException rather than the
      // missing-view error.
      RoundCornerImageView img = ViewBindings.findChildViewById(rootView, R.id.img);
      if (img == null) {
        id = R.id.img;
        break missingId;
      }

      TextView priceRed = ViewBindings.findChildViewById(rootView, R.id.price_red);
      if (priceRed == null) {
        id = R.id.price_red;
        break missingId;
      }

      // The root must be a BaseRelativeLayout for this cast; another root type throws
      // ClassCastException after all four lookups have passed.
      return new LayoutAdvertiseGridBinding((BaseRelativeLayout) rootView, count, desc, img,
          priceRed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
