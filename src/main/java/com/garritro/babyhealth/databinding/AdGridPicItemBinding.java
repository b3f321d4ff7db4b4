/*
 * View binding for ad_grid_pic_item, whose only required child is an AdvertisementGridView under a
 * LinearLayout root. Inflation always routes through bind, which throws a NullPointerException
 * naming grid_pic_view if that child is absent.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementGridView;

public final class AdGridPicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdvertisementGridView gridPicView;

  private AdGridPicItemBinding(@NonNull LinearLayout rootView,
      @NonNull AdvertisementGridView gridPicView) {
    this.rootView = rootView;
    this.gridPicView = gridPicView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdGridPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached hierarchy with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdGridPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.ad_grid_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdGridPicItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the error path can only ever name grid_pic_view.
      id = R.id.grid_pic_view;
      AdvertisementGridView gridPicView = ViewBindings.findChildViewById(rootView, id);
      if (gridPicView == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayout; any other root type raises
      // ClassCastException.
      return new AdGridPicItemBinding((LinearLayout) rootView, gridPicView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
