/*
 * Holds typed references to five views of the recommend_sleep_voice_item layout under a
 * RelativeLayout root: two images, two texts and a nested RelativeLayout. The inflate overloads
 * inflate the layout without attaching, add it to the parent when asked, then call bind. bind
 * looks up the children in a fixed order and stops at the first one that is missing. That ID's
 * resource name then goes into a NullPointerException, so a holder never carries null view fields.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class RecommendSleepVoiceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView albumBgIv;

  @NonNull
  public final ImageView albumIconIv;

  @NonNull
  public final TextView albumNameTv;

  @NonNull
  public final RelativeLayout albumRl;

  @NonNull
  public final TextView moreAlbumTitleTv;

  /**
   * Private, so every instance comes from bind after all five lookups succeeded.
   */
  private RecommendSleepVoiceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView albumBgIv, @NonNull ImageView albumIconIv, @NonNull TextView albumNameTv,
      @NonNull RelativeLayout albumRl, @NonNull TextView moreAlbumTitleTv) {
    this.rootView = rootView;
    this.albumBgIv = albumBgIv;
    this.albumIconIv = albumIconIv;
    this.albumNameTv = albumNameTv;
    this.albumRl = albumRl;
    this.moreAlbumTitleTv = moreAlbumTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendSleepVoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendSleepVoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false; the parent, if any, only shapes layout params, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.recommend_sleep_voice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendSleepVoiceItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in field order, which decides the ID reported when several views are missing.
      id = R.id.album_bg_iv;
      ImageView albumBgIv = ViewBindings.findChildViewById(rootView, id);
      if (albumBgIv == null) {
        break missingId;
      }

      id = R.id.album_icon_iv;
      ImageView albumIconIv = ViewBindings.findChildViewById(rootView, id);
      if (albumIconIv == null) {
        break missingId;
      }

      id = R.id.album_name_tv;
      TextView albumNameTv = ViewBindings.findChildViewById(rootView, id);
      if (albumNameTv == null) {
        break missingId;
      }

      id = R.id.album_rl;
      // The nested RelativeLayout is looked up by its own ID and is a different view from the root
      // passed in.
      RelativeLayout albumRl = ViewBindings.findChildViewById(rootView, id);
      if (albumRl == null) {
        break missingId;
      }

      id = R.id.more_album_title_tv;
      TextView moreAlbumTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (moreAlbumTitleTv == null) {
        break missingId;
      }

      // Casting the root requires it to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new RecommendSleepVoiceItemBinding((RelativeLayout) rootView, albumBgIv, albumIconIv,
          albumNameTv, albumRl, moreAlbumTitleTv);
    }
    // id holds the ID of the failed lookup; for example, if both images are found but
    // album_name_tv is not, that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
