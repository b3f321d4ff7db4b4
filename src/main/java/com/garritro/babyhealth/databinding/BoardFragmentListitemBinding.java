/*
 * Binds one row of a board list: a LinearLayout root containing thirteen required children,
 * including an avatar image with frame and flag, nickname, praise, sequence, a separate
 * own-sequence area and a top notice. inflate creates the row and hands the root to bind. bind
 * resolves every child by id in a fixed order and builds the binding only when all are found.
 * Otherwise it throws a NullPointerException naming the first id missing in that order. Several
 * field names differ from their ids, so a maintainer renaming ids must follow the lookups in bind
 * rather than the field names.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CircleImageView;

public final class BoardFragmentListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view type may carry the bg id.
   */
  @NonNull
  public final View background;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final ImageView iconFrame;

  /**
   * Found through the image_view id, not an id matching this field's name.
   */
  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final FrameLayout leftView;

  @NonNull
  public final TextView myseq;

  @NonNull
  public final RelativeLayout myseqView;

  @NonNull
  public final TextView nickname;

  /**
   * Found through the parent id; this is a child RelativeLayout, not the ViewGroup passed to
   * inflate.
   */
  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final TextView praise;

  @NonNull
  public final TextView sequence;

  @NonNull
  public final TextView topNotice;

  /**
   * Private, with argument order matching the lookup order in bind; the fields are final, so these
   * references never change after construction.
   */
  private BoardFragmentListitemBinding(@NonNull LinearLayout rootView, @NonNull View background,
      @NonNull ImageView flagImage, @NonNull CircleImageView icon, @NonNull ImageView iconFrame,
      @NonNull FrameLayout imageContainer, @NonNull FrameLayout leftView, @NonNull TextView myseq,
      @NonNull RelativeLayout myseqView, @NonNull TextView nickname,
      @NonNull RelativeLayout parentView, @NonNull TextView praise, @NonNull TextView sequence,
      @NonNull TextView topNotice) {
    this.rootView = rootView;
    this.background = background;
    this.flagImage = flagImage;
    this.icon = icon;
    this.iconFrame = iconFrame;
    this.imageContainer = imageContainer;
    this.leftView = leftView;
    this.myseq = myseq;
    this.myseqView = myseqView;
    this.nickname = nickname;
    this.parentView = parentView;
    this.praise = praise;
    this.sequence = sequence;
    this.topNotice = topNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoardFragmentListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoardFragmentListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the row's own LinearLayout; if attaching happened
    // here, the call would return parent and the cast in bind would act on the wrong view.
    View root = inflater.inflate(R.layout.board_fragment_listitem, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardFragmentListitemBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run from bg to top_notice; the first null breaks out with id still set,
    // so later children are never checked.
    missingId: {
      // The id bg fills the field background.
      id = R.id.bg;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.flag_image;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.icon;
      CircleImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_frame;
      ImageView iconFrame = ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }

      // The id image_view fills the field imageContainer; a lookup that finds a view of another
      // type would fail with a ClassCastException, not the missing-id error.
      id = R.id.image_view;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.left_view;
      FrameLayout leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.myseq;
      TextView myseq = ViewBindings.findChildViewById(rootView, id);
      if (myseq == null) {
        break missingId;
      }

      id = R.id.myseq_view;
      RelativeLayout myseqView = ViewBindings.findChildViewById(rootView, id);
      if (myseqView == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // The id parent fills parentView. If this row lacks both parent and praise, the error names
      // parent, because it is looked up first.
      id = R.id.parent;
      RelativeLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.praise;
      TextView praise = ViewBindings.findChildViewById(rootView, id);
      if (praise == null) {
        break missingId;
      }

      id = R.id.sequence;
      TextView sequence = ViewBindings.findChildViewById(rootView, id);
      if (sequence == null) {
        break missingId;
      }

      id = R.id.top_notice;
      TextView topNotice = ViewBindings.findChildViewById(rootView, id);
      if (topNotice == null) {
        break missingId;
      }

      // The cast requires the row's top element to be a LinearLayout; only after all thirteen
      // children are found is a wrongly typed root detected here.
      return new BoardFragmentListitemBinding((LinearLayout) rootView, background, flagImage, icon,
          iconFrame, imageContainer, leftView, myseq, myseqView, nickname, parentView, praise,
          sequence, topNotice);
    }
    // id holds the lookup that failed, and getResourceName turns it into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
