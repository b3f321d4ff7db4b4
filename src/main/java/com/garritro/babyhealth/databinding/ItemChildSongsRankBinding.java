/*
 * Binds a ranking row for child songs: a RelativeLayout root holding the rank number area, an
 * icon, a title, a play count, an album count and play images. Rows come from
 * item_child_songs_rank through inflate, or from an existing tree through bind. bind checks nine
 * children in a fixed order and hands them to the private constructor, so every public field is
 * non-null once an instance exists. getRoot returns the row's root so it can be added to a list or
 * container.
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

public final class ItemChildSongsRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rankingNumRl;

  @NonNull
  public final ImageView songsAlbumCountIv;

  @NonNull
  public final TextView songsAlbumCountTv;

  @NonNull
  public final ImageView songsAlbumPlayIv;

  @NonNull
  public final ImageView songsIconIv;

  @NonNull
  public final TextView songsPlayCountTv;

  /**
   * Every field, this one included, must exist in the layout; bind treats no view as optional.
   */
  @NonNull
  public final ImageView songsRankIv;

  @NonNull
  public final TextView songsTitleTv;

  @NonNull
  public final TextView sortTv;

  private ItemChildSongsRankBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rankingNumRl, @NonNull ImageView songsAlbumCountIv,
      @NonNull TextView songsAlbumCountTv, @NonNull ImageView songsAlbumPlayIv,
      @NonNull ImageView songsIconIv, @NonNull TextView songsPlayCountTv,
      @NonNull ImageView songsRankIv, @NonNull TextView songsTitleTv, @NonNull TextView sortTv) {
    this.rootView = rootView;
    this.rankingNumRl = rankingNumRl;
    this.songsAlbumCountIv = songsAlbumCountIv;
    this.songsAlbumCountTv = songsAlbumCountTv;
    this.songsAlbumPlayIv = songsAlbumPlayIv;
    this.songsIconIv = songsIconIv;
    this.songsPlayCountTv = songsPlayCountTv;
    this.songsRankIv = songsRankIv;
    this.songsTitleTv = songsTitleTv;
    this.sortTv = sortTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildSongsRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the row is created detached, and its root layout_*
    // attributes have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildSongsRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_child_songs_rank, parent, false);
    // parent is dereferenced only when attachToParent is true. A null parent is accepted for
    // detached inflation but throws NullPointerException if attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildSongsRankBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // All nine lookups share one id variable, and each step overwrites it just before searching;
    // this is what lets the single throw after the block name the failed view. If songs_icon_iv is
    // missing, id stops at R.id.songs_icon_iv and the four views already found are discarded.
    missingId: {
      id = R.id.ranking_num_rl;
      RelativeLayout rankingNumRl = ViewBindings.findChildViewById(rootView, id);
      if (rankingNumRl == null) {
        break missingId;
      }

      id = R.id.songs_album_count_iv;
      ImageView songsAlbumCountIv = ViewBindings.findChildViewById(rootView, id);
      if (songsAlbumCountIv == null) {
        break missingId;
      }

      id = R.id.songs_album_count_tv;
      TextView songsAlbumCountTv = ViewBindings.findChildViewById(rootView, id);
      if (songsAlbumCountTv == null) {
        break missingId;
      }

      id = R.id.songs_album_play_iv;
      ImageView songsAlbumPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (songsAlbumPlayIv == null) {
        break missingId;
      }

      id = R.id.songs_icon_iv;
      ImageView songsIconIv = ViewBindings.findChildViewById(rootView, id);
      if (songsIconIv == null) {
        break missingId;
      }

      id = R.id.songs_play_count_tv;
      TextView songsPlayCountTv = ViewBindings.findChildViewById(rootView, id);
      if (songsPlayCountTv == null) {
        break missingId;
      }

      id = R.id.songs_rank_iv;
      ImageView songsRankIv = ViewBindings.findChildViewById(rootView, id);
      if (songsRankIv == null) {
        break missingId;
      }

      id = R.id.songs_title_tv;
      TextView songsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (songsTitleTv == null) {
        break missingId;
      }

      id = R.id.sort_tv;
      TextView sortTv = ViewBindings.findChildViewById(rootView, id);
      if (sortTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views. The RelativeLayout cast throws
      // ClassCastException if the layout's root is another type.
      return new ItemChildSongsRankBinding((RelativeLayout) rootView, rankingNumRl,
          songsAlbumCountIv, songsAlbumCountTv, songsAlbumPlayIv, songsIconIv, songsPlayCountTv,
          songsRankIv, songsTitleTv, sortTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
