/*
 * Gives typed access to thirteen named views of the splash layout. getRoot returns a FrameLayout.
 * Callers either inflate or call bind on an existing tree. bind resolves six ImageViews, five
 * RelativeLayouts, a CircleProgressBar and a PlayerBaseVideoView by id in a fixed order, and
 * throws naming the first id not found. Only a complete set of views produces an instance.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CircleProgressBar;
import com.garritro.lib.ui.view.PlayerBaseVideoView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView splashAd;

  @NonNull
  public final ImageView splashAdButton;

  @NonNull
  public final RelativeLayout splashAdLayout;

  @NonNull
  public final ImageView splashBg;

  /**
   * Typed as ImageView despite its name, because bind casts the view with this id to ImageView.
   */
  @NonNull
  public final ImageView splashBottomLayout;

  @NonNull
  public final RelativeLayout splashBottomRl;

  @NonNull
  public final RelativeLayout splashH5;

  @NonNull
  public final RelativeLayout splashNormalView;

  @NonNull
  public final ImageView splashOver;

  @NonNull
  public final ImageView splashPermissionHintImg;

  @NonNull
  public final RelativeLayout splashPermissionHintLayout;

  @NonNull
  public final CircleProgressBar splashProgressbar;

  /**
   * bind casts to PlayerBaseVideoView, so the layout's view with this id must be that class or a
   * subclass of it.
   */
  @NonNull
  public final PlayerBaseVideoView splashVideoview;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView splashAd,
      @NonNull ImageView splashAdButton, @NonNull RelativeLayout splashAdLayout,
      @NonNull ImageView splashBg, @NonNull ImageView splashBottomLayout,
      @NonNull RelativeLayout splashBottomRl, @NonNull RelativeLayout splashH5,
      @NonNull RelativeLayout splashNormalView, @NonNull ImageView splashOver,
      @NonNull ImageView splashPermissionHintImg, @NonNull RelativeLayout splashPermissionHintLayout,
      @NonNull CircleProgressBar splashProgressbar, @NonNull PlayerBaseVideoView splashVideoview) {
    this.rootView = rootView;
    this.splashAd = splashAd;
    this.splashAdButton = splashAdButton;
    this.splashAdLayout = splashAdLayout;
    this.splashBg = splashBg;
    this.splashBottomLayout = splashBottomLayout;
    this.splashBottomRl = splashBottomRl;
    this.splashH5 = splashH5;
    this.splashNormalView = splashNormalView;
    this.splashOver = splashOver;
    this.splashPermissionHintImg = splashPermissionHintImg;
    this.splashPermissionHintLayout = splashPermissionHintLayout;
    this.splashProgressbar = splashProgressbar;
    this.splashVideoview = splashVideoview;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent for layout params, and the caller adds the root where
    // it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the FrameLayout root that bind casts. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.splash_ad;
      // The assignment's type drives the generic cast. A view found under this id but of another
      // class throws ClassCastException, and no missing-id message is produced.
      ImageView splashAd = ViewBindings.findChildViewById(rootView, id);
      if (splashAd == null) {
        break missingId;
      }

      id = R.id.splash_ad_button;
      ImageView splashAdButton = ViewBindings.findChildViewById(rootView, id);
      if (splashAdButton == null) {
        break missingId;
      }

      id = R.id.splash_ad_layout;
      RelativeLayout splashAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (splashAdLayout == null) {
        break missingId;
      }

      id = R.id.splash_bg;
      ImageView splashBg = ViewBindings.findChildViewById(rootView, id);
      if (splashBg == null) {
        break missingId;
      }

      id = R.id.splash_bottom_layout;
      ImageView splashBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (splashBottomLayout == null) {
        break missingId;
      }

      id = R.id.splash_bottom_rl;
      RelativeLayout splashBottomRl = ViewBindings.findChildViewById(rootView, id);
      if (splashBottomRl == null) {
        break missingId;
      }

      id = R.id.splash_h5;
      RelativeLayout splashH5 = ViewBindings.findChildViewById(rootView, id);
      if (splashH5 == null) {
        break missingId;
      }

      id = R.id.splash_normal_view;
      RelativeLayout splashNormalView = ViewBindings.findChildViewById(rootView, id);
      if (splashNormalView == null) {
        break missingId;
      }

      id = R.id.splash_over;
      ImageView splashOver = ViewBindings.findChildViewById(rootView, id);
      if (splashOver == null) {
        break missingId;
      }

      id = R.id.splash_permission_hint_img;
      ImageView splashPermissionHintImg = ViewBindings.findChildViewById(rootView, id);
      if (splashPermissionHintImg == null) {
        break missingId;
      }

      id = R.id.splash_permission_hint_layout;
      RelativeLayout splashPermissionHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (splashPermissionHintLayout == null) {
        break missingId;
      }

      id = R.id.splash_progressbar;
      // CircleProgressBar and PlayerBaseVideoView are checked last, after the eleven ImageView and
      // RelativeLayout lookups. A missing view earlier in the order hides any problem with these
      // two.
      CircleProgressBar splashProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (splashProgressbar == null) {
        break missingId;
      }

      id = R.id.splash_videoview;
      PlayerBaseVideoView splashVideoview = ViewBindings.findChildViewById(rootView, id);
      if (splashVideoview == null) {
        break missingId;
      }

      // Cast to FrameLayout. A root of any other type fails here with ClassCastException after all
      // lookups have passed. Argument order mirrors the constructor, where many neighbours share a
      // type.
      return new ActivitySplashBinding((FrameLayout) rootView, splashAd, splashAdButton,
          splashAdLayout, splashBg, splashBottomLayout, splashBottomRl, splashH5, splashNormalView,
          splashOver, splashPermissionHintImg, splashPermissionHintLayout, splashProgressbar,
          splashVideoview);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns it
    // into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
