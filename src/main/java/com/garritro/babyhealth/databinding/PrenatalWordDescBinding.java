/*
 * Binds R.layout.prenatal_word_desc, a LinearLayout root with two ImageViews (close, image), a
 * ScrollView (content_view) and two TextViews (msg, title). The inflate overloads build the view
 * tree and delegate to bind. bind checks each child in order close, content_view, image, msg,
 * title, and builds the binding only when all five exist.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class PrenatalWordDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Holding the ScrollView lets callers control scrolling of the content area directly.
   */
  @NonNull
  public final ScrollView contentView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to build an instance, and every argument has passed a null
   * check.
   */
  private PrenatalWordDescBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull ScrollView contentView, @NonNull ImageView image, @NonNull TextView msg,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.contentView = contentView;
    this.image = image;
    this.msg = msg;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrenatalWordDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrenatalWordDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives this layout's root, never the parent.
    // Attaching, when requested, is done by addView below.
    View root = inflater.inflate(R.layout.prenatal_word_desc, parent, false);
    // Requires a non-null parent; with a null parent, addView cannot be called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrenatalWordDescBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_view;
      ScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.title;
      // R.id.title is also used by the title-item layout. The lookup searches only below this
      // rootView, so the shared id resolves to this layout's own view.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PrenatalWordDescBinding((LinearLayout) rootView, close, contentView, image, msg,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With close and msg both missing, the message names close, the first in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
