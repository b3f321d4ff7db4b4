/*
 * View binding for ad_banner_mine_item that ties the root RelativeLayout to its image and text
 * children. Both inflate overloads finish in bind, which looks up each required child by id. If
 * any child is absent, bind throws at once instead of returning a partial binding.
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
import com.garritro.lib.ui.view.CustomSpecialView;

public final class AdBannerMineItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomSpecialView mineBannerImage;

  @NonNull
  public final TextView mineBannerTextTag;

  private AdBannerMineItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomSpecialView mineBannerImage, @NonNull TextView mineBannerTextTag) {
    this.rootView = rootView;
    this.mineBannerImage = mineBannerImage;
    this.mineBannerTextTag = mineBannerTextTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdBannerMineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached hierarchy; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdBannerMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off, so the parent only supplies layout params. The view is added
    // explicitly afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ad_banner_mine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdBannerMineItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.mine_banner_image;
      CustomSpecialView mineBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (mineBannerImage == null) {
        break missingId;
      }

      id = R.id.mine_banner_text_tag;
      TextView mineBannerTextTag = ViewBindings.findChildViewById(rootView, id);
      if (mineBannerTextTag == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type raises
      // ClassCastException.
      return new AdBannerMineItemBinding((RelativeLayout) rootView, mineBannerImage,
          mineBannerTextTag);
    }
    // Converts the numeric id into its resource name, so the exception names the missing view
    // instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
