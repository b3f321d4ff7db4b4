/*
 * Binds ranking_list_item, a RelativeLayout with nine required children: four TextViews, a
 * CircleImageView, two ImageViews and two RelativeLayouts. It is used on its own through inflate,
 * and it is also nested, since RankingHeaderLayoutBinding binds its included row through bind
 * here. Every id must resolve before the private constructor runs, so a constructed instance never
 * has a null view field.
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
import com.garritro.lib.ui.view.CircleImageView;

public final class RankingListItemBinding implements ViewBinding {
  /**
   * Typed as a RelativeLayout so getRoot can return it without a cast; bind performs that cast
   * once.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView favourHintTv;

  @NonNull
  public final TextView favourNumTv;

  /**
   * CircleImageView comes from the shared UI library package; the typed lookup in bind assigns the
   * found view to this type, so a head_iv of another class fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView headIv;

  @NonNull
  public final RelativeLayout headRl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView rankingNumIv;

  @NonNull
  public final RelativeLayout rankingNumRl;

  @NonNull
  public final TextView sortTv;

  @NonNull
  public final ImageView talentIv;

  private RankingListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView favourHintTv,
      @NonNull TextView favourNumTv, @NonNull CircleImageView headIv,
      @NonNull RelativeLayout headRl, @NonNull TextView nameTv, @NonNull ImageView rankingNumIv,
      @NonNull RelativeLayout rankingNumRl, @NonNull TextView sortTv,
      @NonNull ImageView talentIv) {
    this.rootView = rootView;
    this.favourHintTv = favourHintTv;
    this.favourNumTv = favourNumTv;
    this.headIv = headIv;
    this.headRl = headRl;
    this.nameTv = nameTv;
    this.rankingNumIv = rankingNumIv;
    this.rankingNumRl = rankingNumRl;
    this.sortTv = sortTv;
    this.talentIv = talentIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When reached through inflate(inflater), parent is null, so the row gets no layout params
    // from a container until something adds it.
    View root = inflater.inflate(R.layout.ranking_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingListItemBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in the same order as the fields. For a row whose talent_iv is absent, all
    // eight earlier views are found, then id is left on R.id.talent_iv and the break skips the
    // constructor.
    missingId: {
      id = R.id.favour_hint_tv;
      TextView favourHintTv = ViewBindings.findChildViewById(rootView, id);
      if (favourHintTv == null) {
        break missingId;
      }

      id = R.id.favour_num_tv;
      TextView favourNumTv = ViewBindings.findChildViewById(rootView, id);
      if (favourNumTv == null) {
        break missingId;
      }

      id = R.id.head_iv;
      CircleImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.head_rl;
      RelativeLayout headRl = ViewBindings.findChildViewById(rootView, id);
      if (headRl == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.ranking_num_iv;
      ImageView rankingNumIv = ViewBindings.findChildViewById(rootView, id);
      if (rankingNumIv == null) {
        break missingId;
      }

      id = R.id.ranking_num_rl;
      RelativeLayout rankingNumRl = ViewBindings.findChildViewById(rootView, id);
      if (rankingNumRl == null) {
        break missingId;
      }

      id = R.id.sort_tv;
      TextView sortTv = ViewBindings.findChildViewById(rootView, id);
      if (sortTv == null) {
        break missingId;
      }

      id = R.id.talent_iv;
      ImageView talentIv = ViewBindings.findChildViewById(rootView, id);
      if (talentIv == null) {
        break missingId;
      }

      // All nine references are non-null at this point, which is what the NonNull annotations on
      // the fields rely on.
      return new RankingListItemBinding((RelativeLayout) rootView, favourHintTv, favourNumTv,
          headIv, headRl, nameTv, rankingNumIv, rankingNumRl, sortTv, talentIv);
    }
    // Builds the message from the resource name of the id the block stopped on, for example
    // talent_iv in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
