/*
 * Declares the data-binding type for the baby_listen_album_header layout and holds final
 * references to its twenty views. The views cover the album info block, the intro and list tabs
 * with their underlines, and the playback control row. It builds none of them itself. Every
 * inflate and bind method goes through ViewDataBinding with layout id
 * R.layout.baby_listen_album_header, and a subclass constructor supplies the views. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(), so all four inflate paths and
 * both bind paths collapse into two calls.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseImageView;
import com.garritro.lib.ui.view.RoundCornerImageView;

public abstract class BabyListenAlbumHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView albumCountView;

  @NonNull
  public final RoundCornerImageView albumCover;

  @NonNull
  public final TextView albumDesc;

  @NonNull
  public final ImageView albumFavorite;

  @NonNull
  public final View albumFloatingDivider;

  @NonNull
  public final LinearLayout albumFloatingView;

  @NonNull
  public final BaseImageView albumInd;

  @NonNull
  public final RelativeLayout albumInfoView;

  @NonNull
  public final RelativeLayout albumIntroTab;

  @NonNull
  public final TextView albumList;

  @NonNull
  public final RelativeLayout albumListTab;

  @NonNull
  public final View albumListUnder;

  @NonNull
  public final TextView albumName;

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

  /**
   * The layout's root RelativeLayout, passed to the constructor fourth, between albumDesc and
   * albumFavorite.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Parameter order differs from field order: root comes after albumDesc, so a subclass must pass
   * views in exactly this sequence or fields receive the wrong views.
   */
  protected BabyListenAlbumHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView albumCountView, RoundCornerImageView albumCover, TextView albumDesc,
      RelativeLayout root, ImageView albumFavorite, View albumFloatingDivider,
      LinearLayout albumFloatingView, BaseImageView albumInd, RelativeLayout albumInfoView,
      RelativeLayout albumIntroTab, TextView albumList, RelativeLayout albumListTab,
      View albumListUnder, TextView albumName, LinearLayout albumTabView,
      LinearLayout albumTrackPlayControl, ImageView albumTrackPlayStatus, TextView albumTrackPlaying,
      TextView intro, View introUnder) {
    // _localFieldCount is the number of observable fields the subclass tracks; the view references
    // are set after this call.
    super(_bindingComponent, _root, _localFieldCount);
    this.albumCountView = albumCountView;
    this.albumCover = albumCover;
    this.albumDesc = albumDesc;
    this.root = root;
    this.albumFavorite = albumFavorite;
    this.albumFloatingDivider = albumFloatingDivider;
    this.albumFloatingView = albumFloatingView;
    this.albumInd = albumInd;
    this.albumInfoView = albumInfoView;
    this.albumIntroTab = albumIntroTab;
    this.albumList = albumList;
    this.albumListTab = albumListTab;
    this.albumListUnder = albumListUnder;
    this.albumName = albumName;
    this.albumTabView = albumTabView;
    this.albumTrackPlayControl = albumTrackPlayControl;
    this.albumTrackPlayStatus = albumTrackPlayStatus;
    this.albumTrackPlaying = albumTrackPlaying;
    this.intro = intro;
    this.introUnder = introUnder;
  }

  @NonNull
  public static BabyListenAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the component overload with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BabyListenAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component and forwards to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BabyListenAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, which picks the binding class
    // registered for this layout id. root and attachToRoot keep their usual LayoutInflater
    // meaning.
    return ViewDataBinding.inflateInternal(inflater, R.layout.baby_listen_album_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BabyListenAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the overload above with a null root and no attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.baby_listen_album_header, null, false, component);
  }

  /**
   * Binds a view that already holds this layout, using the default component.
   */
  public static BabyListenAlbumHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BabyListenAlbumHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id and the view; the result is
    // cast to this type.
    return (BabyListenAlbumHeaderBinding)ViewDataBinding.bind(component, view, R.layout.baby_listen_album_header);
  }
}
