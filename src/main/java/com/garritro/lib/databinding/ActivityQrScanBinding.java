/*
 * Binds the eight required child views of the activity_qr_scan layout into one holder, among them
 * a SurfaceView and a ViewfinderView; its fields never change once it is built. inflate creates
 * the view tree detached and passes it to bind. bind checks each child in a fixed order and either
 * returns the complete holder or throws, naming the first id it could not find. getRoot returns
 * the RelativeLayout that bind casts the root to.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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

import com.garritro.lib.R;
import com.garritro.lib.third.zxing.client.view.ViewfinderView;

public final class ActivityQrScanBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the inflated root to RelativeLayout, so
   * any other root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView albumView;

  @NonNull
  public final LinearLayout albumLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView flashLightView;

  @NonNull
  public final LinearLayout flashLightLayout;

  @NonNull
  public final TextView flashLightLabel;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityQrScanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView albumView,
      @NonNull LinearLayout albumLayout, @NonNull LinearLayout bottomLayout,
      @NonNull ImageView flashLightView, @NonNull LinearLayout flashLightLayout,
      @NonNull TextView flashLightLabel, @NonNull SurfaceView previewView,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.albumView = albumView;
    this.albumLayout = albumLayout;
    this.bottomLayout = bottomLayout;
    this.flashLightView = flashLightView;
    this.flashLightLayout = flashLightLayout;
    this.flashLightLabel = flashLightLabel;
    this.previewView = previewView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so parent only provides layout params; the root is added by
    // hand below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qr_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrScanBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view was not found; id holds its resource id.
    int id;
    missingId: {
      // Lookups run in field order and id is overwritten before each one, so the failure message
      // names the first missing child; a layout lacking both flashLightTv and viewfinder_view
      // reports flashLightTv.
      id = R.id.albumIv;
      ImageView albumView = ViewBindings.findChildViewById(rootView, id);
      if (albumView == null) {
        break missingId;
      }

      id = R.id.albumLayout;
      LinearLayout albumLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.flashLightIv;
      ImageView flashLightView = ViewBindings.findChildViewById(rootView, id);
      if (flashLightView == null) {
        break missingId;
      }

      id = R.id.flashLightLayout;
      LinearLayout flashLightLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashLightLayout == null) {
        break missingId;
      }

      id = R.id.flashLightTv;
      TextView flashLightLabel = ViewBindings.findChildViewById(rootView, id);
      if (flashLightLabel == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The root cast happens only after all eight children are found, so a missing child is
      // reported before a wrong root type.
      return new ActivityQrScanBinding((RelativeLayout) rootView, albumView, albumLayout,
          bottomLayout, flashLightView, flashLightLayout, flashLightLabel, previewView,
          viewfinderView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
