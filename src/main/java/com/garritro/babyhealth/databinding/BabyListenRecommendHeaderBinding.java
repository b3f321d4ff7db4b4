/*
 * Binds the recommendation header layout, a LinearLayout root holding seven required child views
 * that include an ad view, banner area, icon row and two labelled sections. Callers use inflate to
 * create the views, or bind on a view inflated elsewhere. Either way, the bind step checks every
 * child before it builds the object, so a binding never holds a null field. A layout missing any
 * of these ids fails at bind time with a NullPointerException that names the id, not later when a
 * field is used.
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
import com.garritro.lib.ui.view.CustomSpecialView;

public final class BabyListenRecommendHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomSpecialView babyListenAdView;

  @NonNull
  public final LinearLayout babyListenRecommendIcons;

  @NonNull
  public final LinearLayout bannerAreaView;

  @NonNull
  public final TextView sameAgeTextView;

  @NonNull
  public final LinearLayout sameAgeView;

  @NonNull
  public final TextView todayTopTextView;

  @NonNull
  public final LinearLayout topAlbumView;

  /**
   * Takes every view already resolved; the fields are final, so the binding keeps pointing at the
   * same views for its whole life.
   */
  private BabyListenRecommendHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomSpecialView babyListenAdView,
      @NonNull LinearLayout babyListenRecommendIcons, @NonNull LinearLayout bannerAreaView,
      @NonNull TextView sameAgeTextView, @NonNull LinearLayout sameAgeView,
      @NonNull TextView todayTopTextView, @NonNull LinearLayout topAlbumView) {
    this.rootView = rootView;
    this.babyListenAdView = babyListenAdView;
    this.babyListenRecommendIcons = babyListenRecommendIcons;
    this.bannerAreaView = bannerAreaView;
    this.sameAgeTextView = sameAgeTextView;
    this.sameAgeView = sameAgeView;
    this.todayTopTextView = todayTopTextView;
    this.topAlbumView = topAlbumView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyListenRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the returned root
    // has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyListenRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching is wanted, because an attaching inflate
    // returns parent, and bind needs the header's own LinearLayout root.
    View root = inflater.inflate(R.layout.baby_listen_recommend_header, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null or addView fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyListenRecommendHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from baby_listen_ad_view to top_album_view. If both the ad view and the icons
    // row are missing, the break happens at the ad view, and only that id reaches the error
    // message.
    missingId: {
      id = R.id.baby_listen_ad_view;
      CustomSpecialView babyListenAdView = ViewBindings.findChildViewById(rootView, id);
      if (babyListenAdView == null) {
        break missingId;
      }

      id = R.id.baby_listen_recommend_icons;
      LinearLayout babyListenRecommendIcons = ViewBindings.findChildViewById(rootView, id);
      if (babyListenRecommendIcons == null) {
        break missingId;
      }

      id = R.id.banner_area_view;
      LinearLayout bannerAreaView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAreaView == null) {
        break missingId;
      }

      id = R.id.same_age_text_view;
      TextView sameAgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (sameAgeTextView == null) {
        break missingId;
      }

      id = R.id.same_age_view;
      LinearLayout sameAgeView = ViewBindings.findChildViewById(rootView, id);
      if (sameAgeView == null) {
        break missingId;
      }

      id = R.id.today_top_text_view;
      TextView todayTopTextView = ViewBindings.findChildViewById(rootView, id);
      if (todayTopTextView == null) {
        break missingId;
      }

      id = R.id.top_album_view;
      LinearLayout topAlbumView = ViewBindings.findChildViewById(rootView, id);
      if (topAlbumView == null) {
        break missingId;
      }

      // The cast assumes the header's top element is a LinearLayout; a different root type throws
      // ClassCastException even after every child was found.
      return new BabyListenRecommendHeaderBinding((LinearLayout) rootView, babyListenAdView,
          babyListenRecommendIcons, bannerAreaView, sameAgeTextView, sameAgeView, todayTopTextView,
          topAlbumView);
    }
    // id still holds the lookup that failed, so its resource name identifies exactly which
    // required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
