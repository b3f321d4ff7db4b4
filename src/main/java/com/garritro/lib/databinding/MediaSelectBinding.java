/*
 * Binds the media_select layout, whose FrameLayout root holds a hint layout, a directory view, a
 * select view and an included preview layout. Both inflate methods lead to bind, which looks up
 * the children in order and throws, naming the first absent ID. The included preview is found as a
 * plain View and then passed to LayoutMediaPreviewBinding.bind, so this binding exposes a nested
 * binding for it rather than a raw view.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.biz.photo.widget.MediaDirectoryView;
import com.garritro.babyhealth.biz.photo.widget.MediaSelectWithTitleView;
import com.garritro.lib.R;

public final class MediaSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout hintLayout;

  @NonNull
  public final MediaDirectoryView mediaDirectoryView;

  /**
   * Nested binding for the included preview layout; its root is the view with ID
   * media_preview_view.
   */
  @NonNull
  public final LayoutMediaPreviewBinding mediaPreviewView;

  @NonNull
  public final MediaSelectWithTitleView mediaSelectView;

  private MediaSelectBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout hintLayout,
      @NonNull MediaDirectoryView mediaDirectoryView,
      @NonNull LayoutMediaPreviewBinding mediaPreviewView,
      @NonNull MediaSelectWithTitleView mediaSelectView) {
    this.rootView = rootView;
    this.hintLayout = hintLayout;
    this.mediaDirectoryView = mediaDirectoryView;
    this.mediaPreviewView = mediaPreviewView;
    this.mediaSelectView = mediaSelectView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.media_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSelectBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      // The field named hintLayout is looked up under ID ll_hint. The names differ, so search by
      // the ID when editing the layout.
      id = R.id.ll_hint;
      LinearLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.media_directory_view;
      MediaDirectoryView mediaDirectoryView = ViewBindings.findChildViewById(rootView, id);
      if (mediaDirectoryView == null) {
        break missingId;
      }

      id = R.id.media_preview_view;
      View mediaPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (mediaPreviewView == null) {
        break missingId;
      }
      // The nested bind runs before the select view is looked up, so it is called even when
      // media_select_view later turns out to be missing.
      LayoutMediaPreviewBinding binding_mediaPreviewView = LayoutMediaPreviewBinding.bind(mediaPreviewView);

      id = R.id.media_select_view;
      MediaSelectWithTitleView mediaSelectView = ViewBindings.findChildViewById(rootView, id);
      if (mediaSelectView == null) {
        break missingId;
      }

      return new MediaSelectBinding((FrameLayout) rootView, hintLayout, mediaDirectoryView,
          binding_mediaPreviewView, mediaSelectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
