/*
 * Holds typed references to the views of the baby_listen_album_header_tab layout, so callers can
 * reach its two tabs, their underline views and the track play controls without repeated lookups.
 * Callers get an instance either from inflate, which inflates the layout and passes its root to
 * bind, or by calling bind on a view that is already inflated. bind looks up every required child
 * by ID before it builds the binding, and all fields are final after that. If any child is absent,
 * bind throws rather than return a partly filled binding.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class BabyListenAlbumHeaderTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout albumIntroTab;

  @NonNull
  public final TextView albumList;

  @NonNull
  public final RelativeLayout albumListTab;

  @NonNull
  public final View albumListUnder;

  @NonNull
  public final LinearLayout albumTabView;

  @NonNull
  public final LinearLayout albumTrackPlayControl;

  @NonNull
  public final ImageView albumTrackPlayStatus;

  @NonNull
  public final TextView albumTrackPlaying;

  @NonNull
  public final TextView intro;

  @NonNull
  public final View introUnder;

  private BabyListenAlbumHeaderTabBinding(@NonNull LinearLayout root,
      @NonNull RelativeLayout albumIntroTab, @NonNull TextView albumList,
      @NonNull RelativeLayout albumListTab, @NonNull View albumListUnder,
      @NonNull LinearLayout albumTabView, @NonNull LinearLayout albumTrackPlayControl,
      @NonNull ImageView albumTrackPlayStatus, @NonNull TextView albumTrackPlaying,
      @NonNull TextView intro, @NonNull View introUnder) {
    this.root = root;
    this.albumIntroTab = albumIntroTab;
    this.albumList = albumList;
    this.albumListTab = albumListTab;
    this.albumListUnder = albumListUnder;
    this.albumTabView = albumTabView;
    this.albumTrackPlayControl = albumTrackPlayControl;
    this.albumTrackPlayStatus = albumTrackPlayStatus;
    this.albumTrackPlaying = albumTrackPlaying;
    this.intro = intro;
    this.introUnder = introUnder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BabyListenAlbumHeaderTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build parent-specific layout params, so the layout_
    // attributes on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyListenAlbumHeaderTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view by hand, because inflating with attach set to
    // true returns the parent, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.baby_listen_album_header_tab, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyListenAlbumHeaderTabBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the code after the labeled block can name the view that was
    // missing.
    int id;
    // Each lookup breaks out of this block on null, and only when all ten views are found does the
    // method return. Because the lookups run in this order, the first absent ID in the sequence is
    // the one reported when several are missing.
    missingId: {
      id = R.id.album_intro_tab;
      RelativeLayout albumIntroTab = ViewBindings.findChildViewById(rootView, id);
      if (albumIntroTab == null) {
        break missingId;
      }

      id = R.id.album_list;
      TextView albumList = ViewBindings.findChildViewById(rootView, id);
      if (albumList == null) {
        break missingId;
      }

      id = R.id.album_list_tab;
      RelativeLayout albumListTab = ViewBindings.findChildViewById(rootView, id);
      if (albumListTab == null) {
        break missingId;
      }

      id = R.id.album_list_under;
      View albumListUnder = ViewBindings.findChildViewById(rootView, id);
      if (albumListUnder == null) {
        break missingId;
      }

      id = R.id.album_tab_view;
      LinearLayout albumTabView = ViewBindings.findChildViewById(rootView, id);
      if (albumTabView == null) {
        break missingId;
      }

      id = R.id.album_track_play_control;
      LinearLayout albumTrackPlayControl = ViewBindings.findChildViewById(rootView, id);
      if (albumTrackPlayControl == null) {
        break missingId;
      }

      id = R.id.album_track_play_status;
      ImageView albumTrackPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (albumTrackPlayStatus == null) {
        break missingId;
      }

      id = R.id.album_track_playing;
      TextView albumTrackPlaying = ViewBindings.findChildViewById(rootView, id);
      if (albumTrackPlaying == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.intro_under;
      View introUnder = ViewBindings.findChildViewById(rootView, id);
      if (introUnder == null) {
        break missingId;
      }

      // The root view itself becomes the root field; it is not looked up by ID.
      return new BabyListenAlbumHeaderTabBinding((LinearLayout) rootView, albumIntroTab, albumList,
          albumListTab, albumListUnder, albumTabView, albumTrackPlayControl, albumTrackPlayStatus,
          albumTrackPlaying, intro, introUnder);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
