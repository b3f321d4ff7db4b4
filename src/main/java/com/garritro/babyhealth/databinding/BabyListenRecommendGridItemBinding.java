/*
 * Wraps one inflated recommendation grid item whose root is a RelativeLayout, exposing its five
 * child views as final fields so callers never look them up again. Both inflate overloads end in
 * bind, which finds each child by id in a fixed order and builds the object only when all five
 * exist; otherwise it throws naming the first id it could not find.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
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

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class BabyListenRecommendGridItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout albumInfoView;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final ImageView ttAlbumInd;

  @NonNull
  public final TextView ttAlbumView;

  @NonNull
  public final RoundCornerImageView ttCover;

  @NonNull
  private final RelativeLayout root;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private BabyListenRecommendGridItemBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout albumInfoView, @NonNull TextView albumName,
      @NonNull ImageView ttAlbumInd, @NonNull TextView ttAlbumView,
      @NonNull RoundCornerImageView ttCover) {
    this.root = root;
    this.albumInfoView = albumInfoView;
    this.albumName = albumName;
    this.ttAlbumInd = ttAlbumInd;
    this.ttAlbumView = ttAlbumView;
    this.ttCover = ttCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to bind, which is the item's top-level view.
    return root;
  }

  @NonNull
  public static BabyListenRecommendGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyListenRecommendGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching; attaching is done below so bind always gets the layout's own root, because
    // inflating with attach set to true would return parent instead.
    View root = inflater.inflate(R.layout.baby_listen_recommend_grid_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyListenRecommendGridItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the view being
    // sought, so only the first missing view, in this order, is reported.
    missingId: {
      id = R.id.album_info_view;
      LinearLayout albumInfoView = ViewBindings.findChildViewById(rootView, id);
      if (albumInfoView == null) {
        break missingId;
      }

      id = R.id.album_name;
      TextView albumName = ViewBindings.findChildViewById(rootView, id);
      if (albumName == null) {
        break missingId;
      }

      id = R.id.tt_album_ind;
      ImageView ttAlbumInd = ViewBindings.findChildViewById(rootView, id);
      if (ttAlbumInd == null) {
        break missingId;
      }

      id = R.id.tt_album_view;
      TextView ttAlbumView = ViewBindings.findChildViewById(rootView, id);
      if (ttAlbumView == null) {
        break missingId;
      }

      id = R.id.tt_cover;
      RoundCornerImageView ttCover = ViewBindings.findChildViewById(rootView, id);
      if (ttCover == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other type fails
      // here with ClassCastException.
      return new BabyListenRecommendGridItemBinding((RelativeLayout) rootView, albumInfoView,
          albumName, ttAlbumInd, ttAlbumView, ttCover);
    }
    // getResourceName turns the numeric id back into its resource name, so a missing album_name
    // view is reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
