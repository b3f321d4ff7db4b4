/*
 * Binds the media_select_new layout, which puts an album list, a grid, a media preview and a
 * background view under a RelativeLayout root. Callers get the binding from inflate or from bind.
 * bind fetches the four children in the order album list, grid, preview, background. The first
 * missing child ends the lookup with a NullPointerException that carries its resource name.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.biz.video.widget.MediaPreview;
import com.garritro.lib.R;
import com.garritro.lib.ui.view.AlbumListView;

public final class MediaSelectNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AlbumListView albumsListView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final MediaPreview mediaPreview;

  /**
   * Typed only as View, so any view class with ID media_preview_bg satisfies the lookup.
   */
  @NonNull
  public final View mediaPreviewBg;

  private MediaSelectNewBinding(@NonNull RelativeLayout rootView,
      @NonNull AlbumListView albumsListView, @NonNull GridView gridView,
      @NonNull MediaPreview mediaPreview, @NonNull View mediaPreviewBg) {
    this.rootView = rootView;
    this.albumsListView = albumsListView;
    this.gridView = gridView;
    this.mediaPreview = mediaPreview;
    this.mediaPreviewBg = mediaPreviewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSelectNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSelectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.media_select_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSelectNewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.albums_list_view;
      AlbumListView albumsListView = ViewBindings.findChildViewById(rootView, id);
      if (albumsListView == null) {
        break missingId;
      }

      // The gridView field maps to ID grid, not to an ID derived from the field name.
      id = R.id.grid;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.media_preview;
      MediaPreview mediaPreview = ViewBindings.findChildViewById(rootView, id);
      if (mediaPreview == null) {
        break missingId;
      }

      id = R.id.media_preview_bg;
      View mediaPreviewBg = ViewBindings.findChildViewById(rootView, id);
      if (mediaPreviewBg == null) {
        break missingId;
      }

      // All four children were found by this point. The root itself must still be a RelativeLayout
      // for the cast to succeed.
      return new MediaSelectNewBinding((RelativeLayout) rootView, albumsListView, gridView,
          mediaPreview, mediaPreviewBg);
    }
    // id still holds the last ID tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
