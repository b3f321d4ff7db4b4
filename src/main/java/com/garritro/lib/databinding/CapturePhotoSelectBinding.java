/*
 * Binds the capture_photo_select layout: an album list, a grid, a selection preview view, and
 * containers with finish and ok text views, all under a RelativeLayout root. inflate creates the
 * tree and routes it through bind, which searches for seven ids in declaration order. Only when
 * every one is present does bind build an instance. The first absent id stops the search and is
 * reported in a NullPointerException, so later ids are not checked.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.biz.photo.widget.ImageSelectPreviewView;
import com.garritro.lib.R;
import com.garritro.lib.ui.view.AlbumListView;

public final class CapturePhotoSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AlbumListView albumsListView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final RelativeLayout capturePhotoSelectOkLayout;

  @NonNull
  public final TextView finish;

  @NonNull
  public final GridView grid;

  @NonNull
  public final TextView ok;

  @NonNull
  public final ImageSelectPreviewView selectPreview;

  /**
   * Private, so instances come only from bind after every view has passed its null check.
   */
  private CapturePhotoSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull AlbumListView albumsListView, @NonNull RelativeLayout bottom,
      @NonNull RelativeLayout capturePhotoSelectOkLayout, @NonNull TextView finish,
      @NonNull GridView grid, @NonNull TextView ok, @NonNull ImageSelectPreviewView selectPreview) {
    this.rootView = rootView;
    this.albumsListView = albumsListView;
    this.bottom = bottom;
    this.capturePhotoSelectOkLayout = capturePhotoSelectOkLayout;
    this.finish = finish;
    this.grid = grid;
    this.ok = ok;
    this.selectPreview = selectPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CapturePhotoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CapturePhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent provides layout params only; attaching is left to the next step so root stays
    // the layout's own top view.
    View root = inflater.inflate(R.layout.capture_photo_select, parent, false);
    // When attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CapturePhotoSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order decides the error: with both bottom and grid absent, the break happens at
    // bottom, so only R.id.bottom is named.
    missingId: {
      id = R.id.albums_list_view;
      AlbumListView albumsListView = ViewBindings.findChildViewById(rootView, id);
      if (albumsListView == null) {
        break missingId;
      }

      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.capture_photo_select_ok_layout;
      RelativeLayout capturePhotoSelectOkLayout = ViewBindings.findChildViewById(rootView, id);
      if (capturePhotoSelectOkLayout == null) {
        break missingId;
      }

      id = R.id.finish;
      TextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.grid;
      GridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.select_preview;
      ImageSelectPreviewView selectPreview = ViewBindings.findChildViewById(rootView, id);
      if (selectPreview == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout as the layout's top element; any other root type
      // throws ClassCastException here.
      return new CapturePhotoSelectBinding((RelativeLayout) rootView, albumsListView, bottom,
          capturePhotoSelectOkLayout, finish, grid, ok, selectPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
