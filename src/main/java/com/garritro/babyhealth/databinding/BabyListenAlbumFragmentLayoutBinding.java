/*
 * Binds the baby_listen_album_fragment_layout layout, whose FrameLayout root holds a LinearLayout
 * floating_view_holder and a BaseRefreshListView. bind finds the two children in that order and
 * uses the root itself as rootContainer. It either returns a binding with all three set or throws
 * naming the first id it could not find.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRefreshListView;

public final class BabyListenAlbumFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout floatingViewHolder;

  /**
   * Same object as rootView: bind casts the root rather than looking up a child.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final BaseRefreshListView pullRefreshList;

  private BabyListenAlbumFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout floatingViewHolder, @NonNull FrameLayout rootContainer,
      @NonNull BaseRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.floatingViewHolder = floatingViewHolder;
    this.rootContainer = rootContainer;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyListenAlbumFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root with no parent and no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyListenAlbumFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.baby_listen_album_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyListenAlbumFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so a break reports this id when the holder is absent.
      id = R.id.floating_view_holder;
      LinearLayout floatingViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (floatingViewHolder == null) {
        break missingId;
      }

      // Cast before the list lookup; a root that is not a FrameLayout throws ClassCastException
      // even if both children exist.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.pull_refresh_list;
      BaseRefreshListView pullRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as rootContainer.
      return new BabyListenAlbumFragmentLayoutBinding((FrameLayout) rootView, floatingViewHolder,
          rootContainer, pullRefreshList);
    }
    // Example: if the holder exists but pull_refresh_list does not, id was moved on to
    // pull_refresh_list, and that name goes in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
