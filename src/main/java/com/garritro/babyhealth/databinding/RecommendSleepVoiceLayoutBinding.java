/*
 * Holds typed references to the recommend_sleep_voice_layout views: a RecommendVoiceLayout for the
 * albums, two TextViews and the root RelativeLayout. The inflate overloads inflate the layout
 * unattached, optionally add it to the parent and pass the root to bind. bind checks the three
 * children in order and throws a NullPointerException naming the first missing ID. It exposes the
 * root twice, privately through getRoot and publicly as the root field, and both refer to the same
 * object.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.tool.widget.RecommendVoiceLayout;

public final class RecommendSleepVoiceLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecommendVoiceLayout albumsLayout;

  @NonNull
  public final TextView moreAlbumRecommendTv;

  @NonNull
  public final TextView moreAlbumTitleTv;

  /**
   * Same object as rootView, because bind passes the cast root view for both.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Private, so every instance comes from bind with all three children present.
   */
  private RecommendSleepVoiceLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecommendVoiceLayout albumsLayout, @NonNull TextView moreAlbumRecommendTv,
      @NonNull TextView moreAlbumTitleTv, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.albumsLayout = albumsLayout;
    this.moreAlbumRecommendTv = moreAlbumRecommendTv;
    this.moreAlbumTitleTv = moreAlbumTitleTv;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendSleepVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendSleepVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and is done separately below, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.recommend_sleep_voice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendSleepVoiceLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.albums_layout;
      // The lookup is typed to RecommendVoiceLayout, so the view with this ID must be that class
      // or a subclass.
      RecommendVoiceLayout albumsLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumsLayout == null) {
        break missingId;
      }

      id = R.id.more_album_recommend_tv;
      TextView moreAlbumRecommendTv = ViewBindings.findChildViewById(rootView, id);
      if (moreAlbumRecommendTv == null) {
        break missingId;
      }

      id = R.id.more_album_title_tv;
      TextView moreAlbumTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (moreAlbumTitleTv == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing; only its type matters, and a
      // non-RelativeLayout root throws ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      // Passes the same cast root twice, once as rootView and once as root.
      return new RecommendSleepVoiceLayoutBinding((RelativeLayout) rootView, albumsLayout,
          moreAlbumRecommendTv, moreAlbumTitleTv, root);
    }
    // id holds the ID of the failed lookup; for example, if albums_layout is found but
    // more_album_recommend_tv is not, the latter is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
