/*
 * Binds the bottom_favorite_share layout, exposing its favorite and share buttons and the btm_left
 * image as typed fields over a RelativeLayout root. Both inflate overloads end in bind, which
 * checks btm_favorite, btm_left and btm_share in that order. A binding is returned only when all
 * three exist; otherwise a NullPointerException names the first missing id.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class BottomFavoriteShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btmFavorite;

  @NonNull
  public final ImageView btmLeft;

  @NonNull
  public final Button btmShare;

  private BottomFavoriteShareBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btmFavorite, @NonNull ImageView btmLeft, @NonNull Button btmShare) {
    this.rootView = rootView;
    this.btmFavorite = btmFavorite;
    this.btmLeft = btmLeft;
    this.btmShare = btmShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomFavoriteShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomFavoriteShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach off, root stays the layout's own top view; a given parent still passes its
    // layout params to it.
    View root = inflater.inflate(R.layout.bottom_favorite_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomFavoriteShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup overwrites id before searching, so after a break id holds exactly the view that
    // failed; e.g. a tree lacking only btm_share reports that name.
    missingId: {
      id = R.id.btm_favorite;
      Button btmFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btmFavorite == null) {
        break missingId;
      }

      id = R.id.btm_left;
      ImageView btmLeft = ViewBindings.findChildViewById(rootView, id);
      if (btmLeft == null) {
        break missingId;
      }

      id = R.id.btm_share;
      Button btmShare = ViewBindings.findChildViewById(rootView, id);
      if (btmShare == null) {
        break missingId;
      }

      return new BottomFavoriteShareBinding((RelativeLayout) rootView, btmFavorite, btmLeft,
          btmShare);
    }
    // getResourceName converts the int id to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
