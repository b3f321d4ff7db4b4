/*
 * Collects the views of the babyhealth_actionbar layout, whose root is a BabyHealthActionBar.
 * inflate creates the layout and passes the root to bind. bind performs eleven child lookups in a
 * fixed order and takes the root itself by a cast in between. The first child that is not found
 * ends the labelled block, and a NullPointerException names its resource. The finished holder
 * stores the root twice, as rootView and as actionBar.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BabyHealthActionBar;
import com.garritro.lib.ui.view.BaseButton;
import com.garritro.lib.ui.view.BaseTextView;

/**
 * Exposes the buttons, frames, middle layout and title text below the custom action bar root, none
 * of which may be null.
 */
public final class BabyhealthActionbarBinding implements ViewBinding {
  @NonNull
  private final BabyHealthActionBar rootView;

  @NonNull
  public final BaseButton actionBarLeft2;

  /**
   * Holds the same object as rootView, since bind fills it by casting the root rather than by
   * looking it up.
   */
  @NonNull
  public final BabyHealthActionBar actionBar;

  @NonNull
  public final FrameLayout actionbarTitleLayout;

  @NonNull
  public final BaseButton btnLeft;

  @NonNull
  public final BaseButton btnRight;

  @NonNull
  public final BaseButton btnShare;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final BaseButton ivUnreadIndicateLeft;

  @NonNull
  public final BaseButton ivUnreadIndicateRight;

  @NonNull
  public final RelativeLayout rlMiddle;

  @NonNull
  public final BaseTextView tvTitle;

  private BabyhealthActionbarBinding(@NonNull BabyHealthActionBar rootView,
      @NonNull BaseButton actionBarLeft2, @NonNull BabyHealthActionBar actionBar,
      @NonNull FrameLayout actionbarTitleLayout, @NonNull BaseButton btnLeft,
      @NonNull BaseButton btnRight, @NonNull BaseButton btnShare, @NonNull FrameLayout flLeft,
      @NonNull FrameLayout flRight, @NonNull BaseButton ivUnreadIndicateLeft,
      @NonNull BaseButton ivUnreadIndicateRight, @NonNull RelativeLayout rlMiddle,
      @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.actionBarLeft2 = actionBarLeft2;
    this.actionBar = actionBar;
    this.actionbarTitleLayout = actionbarTitleLayout;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.btnShare = btnShare;
    this.flLeft = flLeft;
    this.flRight = flRight;
    this.ivUnreadIndicateLeft = ivUnreadIndicateLeft;
    this.ivUnreadIndicateRight = ivUnreadIndicateRight;
    this.rlMiddle = rlMiddle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BabyHealthActionBar getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyhealthActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyhealthActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the BabyHealthActionBar root; it is attached to
    // parent only on request.
    View root = inflater.inflate(R.layout.babyhealth_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyhealthActionbarBinding bind(@NonNull View rootView) {
    // Holds the id being searched. Every lookup sets it first, so the error message names the view
    // that failed.
    int id;
    missingId: {
      // Lookups run in this order: action_bar_left2, actionbar_title_layout, btn_left, btn_right,
      // btn_share, fl_left, fl_right, the two unread indicators, rl_middle, tv_title. With several
      // views missing, only the first in this order is reported.
      id = R.id.action_bar_left2;
      BaseButton actionBarLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLeft2 == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so this step never breaks to the error path. A root
      // of another type throws ClassCastException here, after action_bar_left2 has already been
      // found.
      BabyHealthActionBar actionBar = (BabyHealthActionBar) rootView;

      id = R.id.actionbar_title_layout;
      FrameLayout actionbarTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitleLayout == null) {
        break missingId;
      }

      id = R.id.btn_left;
      BaseButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      BaseButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btn_share;
      BaseButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.fl_left;
      FrameLayout flLeft = ViewBindings.findChildViewById(rootView, id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.fl_right;
      FrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.iv_unread_indicate_left;
      BaseButton ivUnreadIndicateLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivUnreadIndicateLeft == null) {
        break missingId;
      }

      id = R.id.iv_unread_indicate_right;
      BaseButton ivUnreadIndicateRight = ViewBindings.findChildViewById(rootView, id);
      if (ivUnreadIndicateRight == null) {
        break missingId;
      }

      id = R.id.rl_middle;
      RelativeLayout rlMiddle = ViewBindings.findChildViewById(rootView, id);
      if (rlMiddle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and again as actionBar.
      return new BabyhealthActionbarBinding((BabyHealthActionBar) rootView, actionBarLeft2,
          actionBar, actionbarTitleLayout, btnLeft, btnRight, btnShare, flLeft, flRight,
          ivUnreadIndicateLeft, ivUnreadIndicateRight, rlMiddle, tvTitle);
    }
    // id holds the last id tried. For example, if fl_right is absent, btn_share and every earlier
    // lookup succeeded, and the message names fl_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
