/*
 * Binds the baby_listen_album_detail layout, a LinearLayout root holding one FrameLayout child
 * called body. inflate creates the view tree, and bind returns a binding only when body is found
 * under the root.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class BabyListenAlbumDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout body;

  /**
   * Only bind calls this, after body has been found.
   */
  private BabyListenAlbumDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout body) {
    this.rootView = rootView;
    this.body = body;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyListenAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyListenAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here; the addView below does that
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.baby_listen_album_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyListenAlbumDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.body;
      // Searches only below rootView; the root itself is never matched.
      FrameLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check.
      return new BabyListenAlbumDetailBinding((LinearLayout) rootView, body);
    }
    // The only break in this block follows the body lookup, so a failure always names body.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
