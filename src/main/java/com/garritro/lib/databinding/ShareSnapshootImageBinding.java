/*
 * Gives typed access to the share_snapshoot_image layout, a LinearLayout root holding an ImageView
 * and a QRCodeLogoView. The inflate overloads produce the view tree and hand its root to bind.
 * bind finds the two children by id, casts the root into its own field and returns the binding, or
 * throws naming the first missing view.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.QRCodeLogoView;

public final class ShareSnapshootImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shareSnapshootImageImage;

  @NonNull
  public final LinearLayout shareSnapshootImageLayout;

  /**
   * Typed as the library's own QRCodeLogoView, so the view with this id in the layout must be that
   * class for the lookup's result to fit.
   */
  @NonNull
  public final QRCodeLogoView shareSnapshootImageQrcode;

  private ShareSnapshootImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView shareSnapshootImageImage,
      @NonNull LinearLayout shareSnapshootImageLayout,
      @NonNull QRCodeLogoView shareSnapshootImageQrcode) {
    this.rootView = rootView;
    this.shareSnapshootImageImage = shareSnapshootImageImage;
    this.shareSnapshootImageLayout = shareSnapshootImageLayout;
    this.shareSnapshootImageQrcode = shareSnapshootImageQrcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareSnapshootImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareSnapshootImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false still lets the parent supply layout params, and
    // makes inflate return the layout root instead of parent.
    View root = inflater.inflate(R.layout.share_snapshoot_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareSnapshootImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.share_snapshoot_image_image;
      ImageView shareSnapshootImageImage = ViewBindings.findChildViewById(rootView, id);
      if (shareSnapshootImageImage == null) {
        break missingId;
      }

      // The root doubles as shareSnapshootImageLayout; a root of another type throws
      // ClassCastException here.
      LinearLayout shareSnapshootImageLayout = (LinearLayout) rootView;

      // Reached only after the image lookup succeeded, so a failure here reports
      // share_snapshoot_image_qrcode.
      id = R.id.share_snapshoot_image_qrcode;
      QRCodeLogoView shareSnapshootImageQrcode = ViewBindings.findChildViewById(rootView, id);
      if (shareSnapshootImageQrcode == null) {
        break missingId;
      }

      return new ShareSnapshootImageBinding((LinearLayout) rootView, shareSnapshootImageImage,
          shareSnapshootImageLayout, shareSnapshootImageQrcode);
    }
    // id still holds the last value assigned before the break, which is the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
