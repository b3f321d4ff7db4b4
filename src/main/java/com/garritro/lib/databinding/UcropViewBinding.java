/*
 * Binds the ucrop_view layout into an existing parent and exposes its crop image view and overlay.
 * Unlike the detached inflate-then-bind pattern, inflate here attaches the layout's content
 * directly into the given parent. It then binds against the parent, so getRoot() returns the
 * caller's container. Both children must be present or bind throws with the missing id.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.imagecrop.view.GestureCropImageView;
import com.imagecrop.view.OverlayView;

/**
 * A view binding for {@code ucrop_view}.
 */
public final class UcropViewBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final GestureCropImageView cropImageView;

  @NonNull
  public final OverlayView overlayView;

  private UcropViewBinding(@NonNull View root, @NonNull GestureCropImageView cropImageView,
      @NonNull OverlayView overlayView) {
    this.root = root;
    this.cropImageView = cropImageView;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Only the two-argument form exists, because the content is always inflated straight into a
   * parent.
   */
  @NonNull
  public static UcropViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check enforces the @NonNull contract at run time, failing with the message "parent"
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the lookups below find
    // the children inside parent.
    inflater.inflate(R.layout.ucrop_view, parent);
    // bind receives parent, not the inflated result, which is why root is typed as a plain View:
    // it is whatever container the caller supplied.
    return bind(parent);
  }

  @NonNull
  public static UcropViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view_crop;
      GestureCropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      OverlayView overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      return new UcropViewBinding(rootView, cropImageView, overlayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
