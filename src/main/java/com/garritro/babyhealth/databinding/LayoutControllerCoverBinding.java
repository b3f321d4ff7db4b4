/*
 * Binds the layout_controller_cover layout, a RelativeLayout root holding fifteen required views.
 * These are top and bottom control bars, four ImageView controls, a SeekBar, three TextViews, a
 * cover image, a loading image, loading and pause RelativeLayouts, and a play_center View. inflate
 * builds the tree and passes its root to bind, which searches for each child by id in constructor
 * order. It stops at the first one missing and throws a NullPointerException with that id's
 * resource name, so a binding exists only when all fifteen views were found. The fields are final
 * and filled once.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class LayoutControllerCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout coverPlayerControllerBottomContainer;

  @NonNull
  public final ImageView coverPlayerControllerImageViewBackIcon;

  @NonNull
  public final ImageView coverPlayerControllerImageViewPlayState;

  @NonNull
  public final ImageView coverPlayerControllerImageViewSwitchScreen;

  @NonNull
  public final ImageView coverPlayerControllerImageViewVolume;

  @NonNull
  public final SeekBar coverPlayerControllerSeekBar;

  @NonNull
  public final TextView coverPlayerControllerTextViewCurrTime;

  @NonNull
  public final TextView coverPlayerControllerTextViewTotalTime;

  @NonNull
  public final TextView coverPlayerControllerTextViewVideoTitle;

  @NonNull
  public final LinearLayout coverPlayerControllerTopContainer;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ImageView loadingCenter;

  @NonNull
  public final RelativeLayout loadingCover;

  @NonNull
  public final RelativeLayout pauseCover;

  /**
   * playCenter is typed as a plain View, so any view class under play_center is accepted. Every
   * other field is checked against a specific class during bind.
   */
  @NonNull
  public final View playCenter;

  /**
   * The arguments are positional, and several share a type: four ImageViews besides imageCover and
   * loadingCenter, three TextViews, and two LinearLayouts. Swapping two of them still compiles but
   * wires a field to the wrong view, so the order must match the call in bind.
   */
  private LayoutControllerCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout coverPlayerControllerBottomContainer,
      @NonNull ImageView coverPlayerControllerImageViewBackIcon,
      @NonNull ImageView coverPlayerControllerImageViewPlayState,
      @NonNull ImageView coverPlayerControllerImageViewSwitchScreen,
      @NonNull ImageView coverPlayerControllerImageViewVolume,
      @NonNull SeekBar coverPlayerControllerSeekBar,
      @NonNull TextView coverPlayerControllerTextViewCurrTime,
      @NonNull TextView coverPlayerControllerTextViewTotalTime,
      @NonNull TextView coverPlayerControllerTextViewVideoTitle,
      @NonNull LinearLayout coverPlayerControllerTopContainer, @NonNull ImageView imageCover,
      @NonNull ImageView loadingCenter, @NonNull RelativeLayout loadingCover,
      @NonNull RelativeLayout pauseCover, @NonNull View playCenter) {
    this.rootView = rootView;
    this.coverPlayerControllerBottomContainer = coverPlayerControllerBottomContainer;
    this.coverPlayerControllerImageViewBackIcon = coverPlayerControllerImageViewBackIcon;
    this.coverPlayerControllerImageViewPlayState = coverPlayerControllerImageViewPlayState;
    this.coverPlayerControllerImageViewSwitchScreen = coverPlayerControllerImageViewSwitchScreen;
    this.coverPlayerControllerImageViewVolume = coverPlayerControllerImageViewVolume;
    this.coverPlayerControllerSeekBar = coverPlayerControllerSeekBar;
    this.coverPlayerControllerTextViewCurrTime = coverPlayerControllerTextViewCurrTime;
    this.coverPlayerControllerTextViewTotalTime = coverPlayerControllerTextViewTotalTime;
    this.coverPlayerControllerTextViewVideoTitle = coverPlayerControllerTextViewVideoTitle;
    this.coverPlayerControllerTopContainer = coverPlayerControllerTopContainer;
    this.imageCover = imageCover;
    this.loadingCenter = loadingCenter;
    this.loadingCover = loadingCover;
    this.pauseCover = pauseCover;
    this.playCenter = playCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutControllerCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutControllerCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; the addView that follows needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_controller_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutControllerCoverBinding bind(@NonNull View rootView) {
    // Records the id of the first missing view for the error message.
    int id;
    // Lookups run in the same order as the constructor arguments. For example, if the first
    // thirteen are found but pause_cover is missing, play_center is never searched and the message
    // ends in id/pause_cover. The error always names the earliest missing id, even when several
    // are absent.
    missingId: {
      // findChildViewById returns a generic type, so the cast to LinearLayout happens on this
      // assignment; a view of another class under this id throws ClassCastException rather than
      // the missing-view error.
      LinearLayout coverPlayerControllerBottomContainer = ViewBindings.findChildViewById(rootView, R.id.cover_player_controller_bottom_container);
      if (coverPlayerControllerBottomContainer == null) {
        id = R.id.cover_player_controller_bottom_container;
        break missingId;
      }

      // The four ImageView lookups (back icon, play state, switch screen, volume) are separate
      // checks. Any one of them that is missing stops the search before the SeekBar is reached.
      ImageView coverPlayerControllerImageViewBackIcon = ViewBindings.findChildViewById(rootView, R.id.cover_player_controller_image_view_back_icon);
      if (coverPlayerControllerImageViewBackIcon == null) {
        id = R.id.cover_player_controller_image_view_back_icon;
        break missingId;
      }

      ImageView coverPlayerControllerImageViewPlayState = ViewBindings.findChildViewById(rootView, R.id.cover_player_controller_image_view_play_state);
      if (coverPlayerControllerImageViewPlayState == null) {
        id = R.id.cover_player_controller_image_view_play_state;
        break missingId;
      }

      ImageView coverPlayerControllerImageViewSwitchScreen = ViewBindings.findChildViewById(rootView, R.id.cover_player_controller_image_view_switch_screen);
      if (coverPlayerControllerImageViewSwitchScreen == null) {
        id = R.id.cover_player_controller_image_view_switch_screen;
        break missingId;
      }

      ImageView coverPlayerControllerImageViewVolume = ViewBindings.findChildViewById(rootView, R.id.cover_player_controller_image_view_volume);
      if (coverPlayerControllerImageViewVolume == null) {
        id = R.id.cover_player_controller_image_view_volume;
        break missingId;
      }

      // The SeekBar type is checked by the cast on assignment, so the layout must use SeekBar or a
      // subclass of it under this id.
      SeekBar coverPlayerControllerSeekBar = ViewBindings.findChildViewById(rootView, R.id.cover_player_controller_seek_bar);
      if (coverPlayerControllerSeekBar == null) {
        id = R.id.cover_player_controller_seek_bar;
        break missingId;
      }

      // The current-time and total-time TextViews are found independently. If only total_time is
      // missing, the error names cover_player_controller_text_view_total_time after curr_time has
      // already been found.
      TextView coverPlayerControllerTextViewCurrTime = ViewBindings.findChildViewById(rootView, R.id.cover_player_controller_text_view_curr_time);
      if (coverPlayerControllerTextViewCurrTime == null) {
        id = R.id.cover_player_controller_text_view_curr_time;
        break missingId;
      }

      TextView coverPlayerControllerTextViewTotalTime = ViewBindings.findChildViewById(rootView, R.id.cover_player_controller_text_view_total_time);
      if (coverPlayerControllerTextViewTotalTime == null) {
        id = R.id.cover_player_controller_text_view_total_time;
        break missingId;
      }

      TextView coverPlayerControllerTextViewVideoTitle = ViewBindings.findChildViewById(rootView, R.id.cover_player_controller_text_view_video_title);
      if (coverPlayerControllerTextViewVideoTitle == null) {
        id = R.id.cover_player_controller_text_view_video_title;
        break missingId;
      }

      // The top container comes tenth in the order, so a missing top bar is reported only after
      // all the bottom-bar and control lookups above have succeeded.
      LinearLayout coverPlayerControllerTopContainer = ViewBindings.findChildViewById(rootView, R.id.cover_player_controller_top_container);
      if (coverPlayerControllerTopContainer == null) {
        id = R.id.cover_player_controller_top_container;
        break missingId;
      }

      // imageCover and loadingCenter are both ImageViews. Their ids must exist as ImageView
      // subclasses, or the cast on assignment fails.
      ImageView imageCover = ViewBindings.findChildViewById(rootView, R.id.image_cover);
      if (imageCover == null) {
        id = R.id.image_cover;
        break missingId;
      }

      ImageView loadingCenter = ViewBindings.findChildViewById(rootView, R.id.loading_center);
      if (loadingCenter == null) {
        id = R.id.loading_center;
        break missingId;
      }

      // loadingCover and pauseCover must both be RelativeLayouts; a different container class
      // under either id throws ClassCastException here.
      RelativeLayout loadingCover = ViewBindings.findChildViewById(rootView, R.id.loading_cover);
      if (loadingCover == null) {
        id = R.id.loading_cover;
        break missingId;
      }

      RelativeLayout pauseCover = ViewBindings.findChildViewById(rootView, R.id.pause_cover);
      if (pauseCover == null) {
        id = R.id.pause_cover;
        break missingId;
      }

      // playCenter is the last lookup, so it is reported missing only when all fourteen earlier
      // views were found.
      View playCenter = ViewBindings.findChildViewById(rootView, R.id.play_center);
      if (playCenter == null) {
        id = R.id.play_center;
        break missingId;
      }

      // The root must be a RelativeLayout for this cast. It is checked only after all fifteen
      // lookups, so a wrong root type still pays for the full search before throwing
      // ClassCastException.
      return new LayoutControllerCoverBinding((RelativeLayout) rootView,
          coverPlayerControllerBottomContainer, coverPlayerControllerImageViewBackIcon,
          coverPlayerControllerImageViewPlayState, coverPlayerControllerImageViewSwitchScreen,
          coverPlayerControllerImageViewVolume, coverPlayerControllerSeekBar,
          coverPlayerControllerTextViewCurrTime, coverPlayerControllerTextViewTotalTime,
          coverPlayerControllerTextViewVideoTitle, coverPlayerControllerTopContainer, imageCover,
          loadingCenter, loadingCover, pauseCover, playCenter);
    }
    // getResourceName turns the stored int back into a "package:type/entry" name, and it is joined
    // to a fixed prefix for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
