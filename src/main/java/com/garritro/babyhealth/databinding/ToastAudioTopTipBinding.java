/*
 * Gives typed access to the toast_audio_top_tip layout, made of a LinearLayout root and a single
 * TextView. inflate builds the tree and passes it to bind. bind requires the text view and uses
 * the root itself as the content layout. A missing text view gives a NullPointerException that
 * names its id.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class ToastAudioTopTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toastContent;

  /**
   * This is the same LinearLayout object as the root, not a separate child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  private ToastAudioTopTipBinding(@NonNull LinearLayout rootView, @NonNull TextView toastContent,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.toastContent = toastContent;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastAudioTopTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastAudioTopTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_audio_top_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastAudioTopTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toast_content;
      TextView toastContent = ViewBindings.findChildViewById(rootView, id);
      if (toastContent == null) {
        break missingId;
      }

      // The root doubles as the content layout, so no lookup and no id check are needed. A root of
      // another type throws a ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new ToastAudioTopTipBinding((LinearLayout) rootView, toastContent, contentLayout);
    }
    // Only the toast_content lookup can break out of the block, so this message always names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
