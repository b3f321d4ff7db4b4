/*
 * Binds the baby_listen_fav layout, whose only referenced child is a FrameLayout with ID body
 * under a LinearLayout root. inflate inflates the layout detached, adds it to the parent if asked,
 * and then calls bind, which throws if body is absent.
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

public final class BabyListenFavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout body;

  private BabyListenFavBinding(@NonNull LinearLayout root, @NonNull FrameLayout body) {
    this.root = root;
    this.body = body;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BabyListenFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyListenFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets the layout root. Adding to the parent afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.baby_listen_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyListenFavBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If body is missing, the exception message names this ID.
      id = R.id.body;
      FrameLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new BabyListenFavBinding((LinearLayout) rootView, body);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
