/*
 * Binds ranking_header_layout, a LinearLayout holding three TextViews and an included row that is
 * wrapped in its own RankingListItemBinding. bind resolves the ids in order and, for the include,
 * delegates to RankingListItemBinding.bind, so the nested binding's views are checked while this
 * one is being built. A missing view at either level aborts with a NullPointerException naming it.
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

public final class RankingHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView recentlyTv;

  /**
   * A nested binding rather than a raw view, so the included row's children are reached as
   * userLayout.nameTv and similar.
   */
  @NonNull
  public final RankingListItemBinding userLayout;

  @NonNull
  public final TextView yesterdayTv;

  private RankingHeaderLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView hintTv,
      @NonNull TextView recentlyTv, @NonNull RankingListItemBinding userLayout,
      @NonNull TextView yesterdayTv) {
    this.rootView = rootView;
    this.hintTv = hintTv;
    this.recentlyTv = recentlyTv;
    this.userLayout = userLayout;
    this.yesterdayTv = yesterdayTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ranking_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hint_tv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.recently_tv;
      TextView recentlyTv = ViewBindings.findChildViewById(rootView, id);
      if (recentlyTv == null) {
        break missingId;
      }

      id = R.id.user_layout;
      // Fetched as a plain View because it is only a container handed to
      // RankingListItemBinding.bind, which casts it to RelativeLayout itself.
      View userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }
      // If a view inside the include is absent, RankingListItemBinding.bind throws its own
      // NullPointerException here, before yesterday_tv is ever looked up.
      RankingListItemBinding binding_userLayout = RankingListItemBinding.bind(userLayout);

      id = R.id.yesterday_tv;
      TextView yesterdayTv = ViewBindings.findChildViewById(rootView, id);
      if (yesterdayTv == null) {
        break missingId;
      }

      return new RankingHeaderLayoutBinding((LinearLayout) rootView, hintTv, recentlyTv,
          binding_userLayout, yesterdayTv);
    }
    // Reachable only from a break inside the block above; id then names the first of hint_tv,
    // recently_tv, user_layout or yesterday_tv that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
