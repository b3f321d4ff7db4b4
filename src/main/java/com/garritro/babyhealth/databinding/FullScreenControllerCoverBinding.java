/*
 * Declares the typed view fields for a full-screen video controller cover: image, pause and
 * loading covers, a top bar with back icon and title, a bottom bar with seek bar, play state,
 * times, volume and screen switch, and a user info view. Instances come from a generated subclass.
 * Every inflate and bind overload ends in ViewDataBinding's internal inflate or bind with the
 * full_screen_controller_cover layout, and the overloads without a component substitute
 * DataBindingUtil's default component. No binding variables are declared, so the class only
 * exposes views.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.coup.view.video.CoupVideoUserInfoView;

public abstract class FullScreenControllerCoverBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final TextView currTime;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ImageView loadingCenter;

  @NonNull
  public final RelativeLayout loadingCover;

  @NonNull
  public final RelativeLayout pauseCover;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View playCenter;

  @NonNull
  public final ImageView playState;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView switchScreen;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final CoupVideoUserInfoView userInfoView;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final ImageView volume;

  protected FullScreenControllerCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, RelativeLayout bottomContainer, TextView currTime, ImageView imageCover,
      ImageView loadingCenter, RelativeLayout loadingCover, RelativeLayout pauseCover,
      View playCenter, ImageView playState, SeekBar seekBar, ImageView switchScreen,
      LinearLayout topContainer, TextView totalTime, CoupVideoUserInfoView userInfoView,
      TextView videoTitle, ImageView volume) {
    // _localFieldCount tells the base class how many observable fields to track; the generated
    // subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.bottomContainer = bottomContainer;
    this.currTime = currTime;
    this.imageCover = imageCover;
    this.loadingCenter = loadingCenter;
    this.loadingCover = loadingCover;
    this.pauseCover = pauseCover;
    this.playCenter = playCenter;
    this.playState = playState;
    this.seekBar = seekBar;
    this.switchScreen = switchScreen;
    this.topContainer = topContainer;
    this.totalTime = totalTime;
    this.userInfoView = userInfoView;
    this.videoTitle = videoTitle;
    this.volume = volume;
  }

  @NonNull
  public static FullScreenControllerCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FullScreenControllerCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FullScreenControllerCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against the given root and attach flag and returns the
    // binding created for this layout ID.
    return ViewDataBinding.inflateInternal(inflater, R.layout.full_screen_controller_cover, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FullScreenControllerCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.full_screen_controller_cover, null, false, component);
  }

  public static FullScreenControllerCoverBinding bind(@NonNull View view) {
    // The view must be the root inflated from full_screen_controller_cover.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FullScreenControllerCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding chosen by layout ID, so this cast relies on
    // that ID mapping to this class.
    return (FullScreenControllerCoverBinding)bind(component, view, R.layout.full_screen_controller_cover);
  }
}
