/*
 * Binds a small layout with a RelativeLayout root and two required LinearLayout children, one
 * holding icons and one a search area. inflate creates the views and passes the root to bind. bind
 * resolves both children by id, icons first, then search. It builds the binding only if both are
 * present and otherwise throws a NullPointerException with the missing id's name.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class BabyListenRecommendSameageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout babyListenRecommendIcons;

  @NonNull
  public final LinearLayout babyListenRecommendSearch;

  /**
   * Reachable only through bind, so both children are known to be non-null here.
   */
  private BabyListenRecommendSameageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout babyListenRecommendIcons,
      @NonNull LinearLayout babyListenRecommendSearch) {
    this.rootView = rootView;
    this.babyListenRecommendIcons = babyListenRecommendIcons;
    this.babyListenRecommendSearch = babyListenRecommendSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyListenRecommendSameageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyListenRecommendSameageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root; attaching, if asked
    // for, happens on the next lines.
    View root = inflater.inflate(R.layout.baby_listen_recommend_sameage, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyListenRecommendSameageBinding bind(@NonNull View rootView) {
    int id;
    // If the icons view is missing, the block exits before the search lookup runs, so the message
    // names the icons id even when both are absent.
    missingId: {
      id = R.id.baby_listen_recommend_icons;
      LinearLayout babyListenRecommendIcons = ViewBindings.findChildViewById(rootView, id);
      if (babyListenRecommendIcons == null) {
        break missingId;
      }

      id = R.id.baby_listen_recommend_search;
      LinearLayout babyListenRecommendSearch = ViewBindings.findChildViewById(rootView, id);
      if (babyListenRecommendSearch == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top element is not a RelativeLayout.
      return new BabyListenRecommendSameageBinding((RelativeLayout) rootView,
          babyListenRecommendIcons, babyListenRecommendSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
