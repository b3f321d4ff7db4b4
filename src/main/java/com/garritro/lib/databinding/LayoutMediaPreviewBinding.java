/*
 * Binds the layout_media_preview layout, whose only view is the preview widget itself. bind does
 * no child lookups, so the root and mediaSelectPreview are the same object.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garritro.babyhealth.biz.photo.widget.MediaSelectPreviewView;
import com.garritro.lib.R;

public final class LayoutMediaPreviewBinding implements ViewBinding {
  @NonNull
  private final MediaSelectPreviewView rootView;

  /**
   * Same object as the value getRoot() returns.
   */
  @NonNull
  public final MediaSelectPreviewView mediaSelectPreview;

  private LayoutMediaPreviewBinding(@NonNull MediaSelectPreviewView rootView,
      @NonNull MediaSelectPreviewView mediaSelectPreview) {
    this.rootView = rootView;
    this.mediaSelectPreview = mediaSelectPreview;
  }

  @Override
  @NonNull
  public MediaSelectPreviewView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the widget itself as the returned view. A true attachToParent needs a
    // non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.layout_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaPreviewBinding bind(@NonNull View rootView) {
    // bind makes no other check. A null root fails here with the message "rootView" rather than
    // failing later inside the cast or constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a MediaSelectPreviewView.
    MediaSelectPreviewView mediaSelectPreview = (MediaSelectPreviewView) rootView;

    return new LayoutMediaPreviewBinding((MediaSelectPreviewView) rootView, mediaSelectPreview);
  }
}
